/*
 * Shows a continue prompt with a countdown over the game once the game is over. Director events
 * 399 and 400 turn the prompt on and off. A delay action calls onCallBack at CONTROL_INTERVAL, and
 * onCallBack lowers the countdown while the prompt shows, the game is over and continues remain.
 * When the countdown expires, the layer hides the prompt itself and sends event 111. Each frame,
 * draw reads showContinue, countDown and the continue count, so it reflects changes made by both
 * paths.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sceneControls.ControlButtonSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class LevelContinueLayer extends Layer implements ActorEventObserver, ActionCallBack {
   /** Font characters. */
   static final char chars[] = new char[100];
   /** Font text string builder. */
   static final StringBuilder textStringBuilder = new StringBuilder(100);   

   /**
    * Seconds between onCallBack ticks, so each countdown step lasts 1.5 seconds.
    */
   private static final float CONTROL_INTERVAL = 1.5f;

   private static final String FONT_FILE_SMALL = "data/fonts/EduFontSmall.fnt";
   private static final String FONT_IMAGE_SMALL = "data/fonts/EduFontSmall.png";

   private static final String FONT_FILE_LARGE = "data/fonts/EduFont.fnt";
   private static final String FONT_IMAGE_LARGE = "data/fonts/EduFont.png";
      
   /**
    * Set by event 399 and cleared by event 400 or by the countdown expiring; it gates both drawing
    * and counting.
    */
   private boolean showContinue;
   
   private int countDown;
   
   private BitmapFont smallFont;
   private BitmapFont largeFont;
   
   public LevelContinueLayer(float width, float height) {
      this.width = width;
      this.height = height;
      
      buildElements();
   }

   /**
    * Build layer elements.
    */  
   private void buildElements() {
      showContinue = false;
      
      // Starting value of the countdown; onCallBack and event 399 restore the same 10.
      countDown = 10;
      
      smallFont = new BitmapFont(Gdx.files.internal(FONT_FILE_SMALL), Gdx.files.internal(FONT_IMAGE_SMALL), false);
      largeFont = new BitmapFont(Gdx.files.internal(FONT_FILE_LARGE), Gdx.files.internal(FONT_IMAGE_LARGE), false);
      
      // Call back pause.
      CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
      // The action is built with count -1 and calls this layer's onCallBack.
      action(callBackDelay);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.action.ActionCallBack#onCallBack()
    */
   @Override
   public void onCallBack() {
      // Counting happens only while all three conditions hold, so with zero continues the number
      // stays frozen. Starting from 10, ten ticks bring it to 0 and an eleventh expires it, about
      // 16.5 seconds.
      if (showContinue && GameStates.gameOver) {
         if ( GameStats.getContinues() > 0 ) {
            if ( countDown > 0 ) {
               countDown -= 1;
            }
            else {
               // Reset countdown.
               countDown = 10;
               
               showContinue = false;
               
               // The shared stats flag is cleared together with the local flag, so code reading
               // GameStats sees the prompt gone.
               GameStats.setContinueShowing(false);
               
               Director.instance().sendEvent(111, null);
            }
         }         
      }      
   }
   
   @Override
   public void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
      if (showContinue) {
         // The three lines are stacked 80 units apart around the vertical centre, with the count
         // between the question and the remaining continues.
         String word = GameProperties.instance().properties.getProperty("continueQuestion");
         writeText(spriteBatch, word, 2f*width/7f, height/2f + 80f, largeFont);
               
         word = String.valueOf(countDown);
         writeText(spriteBatch, word, width/2f - 20f, height/2f, largeFont);
         
         word = GameProperties.instance().properties.getProperty("continues") + " : " + GameStats.getContinues();
         writeText(spriteBatch, word, 2f*width/6f, height/2f - 80f, smallFont);
      }
   }
   
   
   protected ControlButtonSprite newStatsPanel() {
      // Create control button.
      TextureCache textureCache = TextureCache.instance();

      TextureDefinition definition = textureCache.getDefinition("levelStatsPanel.png");
      TextureRegion textureRegion = textureCache.getTexture(definition);

      ControlButtonSprite sprite = new ControlButtonSprite(textureRegion, definition.getRows(), definition.getCols(), 0.2f);

      return sprite;
   }

   /**
    * Write text to screen.
    *
    * @param spriteBatch
    * @param msg
    * @param x
    * @param y
    * @param font
    */
   private void writeText(SpriteBatch spriteBatch, String msg, float x, float y, BitmapFont font) {
      // Clearing first stops the previous message from staying in front of this one.
      textStringBuilder.setLength(0);
      textStringBuilder.append(msg);
      textStringBuilder.getChars(0, textStringBuilder.length(), chars, 0);
      font.draw(spriteBatch, textStringBuilder, x, y);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.scene.Layer#enter()
    */
   @Override
   public void enter() {
      // Without this registration, events 399 and 400 never reach handleEvent.
      Director.instance().registerEventHandler(this);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.scene.Layer#exit()
    */
   @Override
   public void exit() {
      // Actors are marked before deregistering, so the layer stops receiving events only after its
      // cleanup.
      cleanup();
      Director.instance().deregisterEventHandler(this);
   }

   /**
    * Clean up actors.
    */
   private void cleanup() {
      List<Actor> actors = getActors();

      for (Actor actor : actors) {
         actor.markToRemove(true);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ixderix.libgdx.event.ActorEventObserver#handleEvent()
    */
   @Override
   public boolean handleEvent(ActorEvent actorEvent) {
      boolean handled = false;

      switch (actorEvent.getId()) {
      case 399:
         GameStats.setContinueShowing(true);
         showContinue = true;
         // Resetting here makes every showing start from 10, even if an earlier one stopped
         // partway through.
         countDown = 10;
         
         handled = true;
         break;
         
      case 400:
         GameStats.setContinueShowing(false);
         showContinue = false;
         
         handled = true;
         break;

      default:
         break;
      }

      // Returns true only for 399 and 400, and every other id is reported as unhandled.
      return handled;
   }
}
