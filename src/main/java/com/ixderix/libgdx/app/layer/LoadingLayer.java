/*
 * Shows a logo while it loads textures, sounds and localized properties, then times the move to
 * the next step. All loading runs synchronously in the constructor. A delay action then calls
 * onCallBack once a second; onCallBack counts ticks, sends event 438 on the second tick and sends
 * event 2 when the count equals the given seconds. The nested HiloLoading thread times the same
 * kind of sequence by sleeping. Registration for events follows enter and exit.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.GameTestController;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.GeneralSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.sound.SoundCache;
import com.ixderix.libgdx.texture.TextureCache;

import java.util.Locale;

public class LoadingLayer extends Layer implements ActorEventObserver, ActionCallBack {

   /** Control interval. */
   private float CONTROL_INTERVAL = 1f;

   private Director director;
   
   private int callbackCounter;
   
   /**
    * Tick count at which event 2 is sent. The first tick makes the counter 1, so a value below 1
    * is never matched.
    */
   private int segundos;
   
   Thread hilo;
   
   public LoadingLayer(Stage stage, int _segundos) {

      // Layer size needs to match screen for touch event.
      this.width = stage.width();
      this.height = stage.height();

      // Save references.
      this.director = Director.instance();
      callbackCounter = 0;
      segundos = _segundos;
      
      // Create call back action.
      CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

      action(callBackDelay);

      // Logo

      try {
          Texture tLoading = new Texture(Gdx.files.internal("data/edbeLogo.png"));
          TextureRegion trLoading = new TextureRegion(tLoading);
          // The sprite is placed 64 left and 32 below the layer's centre.
          GeneralSprite fruit = new GeneralSprite(trLoading, 1, 4,width/2f- 64, height/2f-32, false, 0.2f);
          addActor(fruit); 
          
      }
      catch(Exception e) {
    	  // A logo that fails to load is only logged, and loading goes on without it.
    	  System.out.println(e.getMessage());
      }

      // Loading.
      Texture.setEnforcePotImages(false);

      // Load textures.
      TextureCache.instance().load();
      
      // Load sounds.
      SoundCache.instance().load();
      
         // Load properties.
      GameProperties.setLanguage(Locale.getDefault().getLanguage().toUpperCase());
      // The upper-cased device language (for example "es" becomes "ES") is set before reading, and
      // Android and desktop read the properties through different methods.
      if (Gdx.app.getType() == Application.ApplicationType.Android) {
    	  GameProperties.instance().readProperties();
      }
      else {
    	  GameProperties.instance().readPropertiesDesktop();
      }
      
      
      // Reset last record.
      GameStats.resetLastRecord();
      
      
      // Reset Test Controller.
      GameTestController.running = true;
   }


   
   public class HiloLoading extends Thread {
	   /**
	    * The thread's own copy of the delay, separate from the outer field.
	    */
	   int segundos;
	   String mensaje;
	   
	    public HiloLoading( String msg, int sec ) {
	        super( msg );
	        this.segundos = sec;
	    } 
	   
	   
		   @Override
		   public void run() {
	
			   try {
				   // Sleeps one second, sends 426, then sleeps the given seconds; for example, sec
				   // 3 sends event 2 after about 4 seconds.
				   Thread.sleep(1000);
				   Director.instance().sendEvent(426, null);
				   Thread.sleep(this.segundos * 1000);
			   } catch (InterruptedException e) {
				   e.printStackTrace();
			   }
			   // This sits after the catch, so event 2 is still sent if a sleep is interrupted.
			   Director.instance().sendEvent(2, null);
			   
			   
			}
	   
		   public void setMensaje( String msj) {
		        mensaje = msj;
		    }
	   
		}


   @Override
   public void onCallBack() {
			   
		this.callbackCounter++;
		
        // With segundos equal to 2, both events go out on the same tick, 438 first.
        if (callbackCounter == 2) {
            Director.instance().sendEvent(438, null);
        }

		if (callbackCounter == this.segundos) {
			Director.instance().sendEvent(2, null);
		}
	   	
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.scene.Layer#enter()
    */
   @Override
   public void enter() {
      director.registerEventHandler(this);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.scene.Layer#exit()
    */
   @Override
   public void exit() {
      director.deregisterEventHandler(this);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.event.ActorEventObserver#handleEvent()
    */
   @Override
   public boolean handleEvent(ActorEvent actorEvent) {
      boolean handled;

      handled = false;

      // Always returns false, so no event is handled here.
      return handled;
   }

}
