/*
 * Moves a mine along one of several paths and checks it for collisions as it goes. Each run method
 * places the sprite, builds a tween timeline for its path, and attaches it along with a
 * CallBackDelayAction that calls onCallBack for collision checks. A hit on a ShipSprite of type
 * SHIP or on a PulseSprite sends events through the shared Director, and the hit found in
 * onCallBack removes the mine. When a timeline ends, onEvent either starts another leg toward the
 * ship (END, counted down by minaPerseguidora) or sends type-specific events and removes the mine
 * (COMPLETE). removeActor returns the sprite to its pool, and fields such as type, delay and
 * minaPerseguidora keep their last values across reuse.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class MineSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
  /**
   * Callback interval.
   */
  private static final float CALLBACK_INTERVAL = 0.02f;

  private Director director = Director.instance();

  private Pool<MineSprite> pool;

  /**
   * Number of extra legs toward the ship; handleComplete2 decrements it and chases again while it
   * stays above zero.
   */
  private int minaPerseguidora;
  private int xDesp;
  private int yDesp;
  /**
   * Selects which events handleComplete and destroyMine send; a type neither tests sends only the
   * default event or none at all.
   */
  private GameConstants.mineType type;
  
  /**
   * Pause before the zigzag in sequences 2 and 3 of runMineSequence; no other path reads it.
   */
  private int delay;

  /**
   * @return the xDesp
   */
  public int getxDesp()
  {
    return xDesp;
  }

  /**
   * @param x the xDesp to set
   */
  public void setxDesp(int x)
  {
    this.xDesp = x;
  }
  
  /**
   * @param x the type to set
   */
  public void setType(GameConstants.mineType x)
  {
    this.type = x;
  }
  
  /**
   * @param x the delay to set
   */
  public void setDelay(int x)
  {
    this.delay = x;
  }  

  /**
   * @return the yDesp
   */
  public int getyDesp()
  {
    return yDesp;
  }

  /**
   * @param x the yDesp to set
   */
  public void setyDesp(int x)
  {
    this.yDesp = x;
  }
  
  /**
   * @param _x the minaPerseguidora to set
   */
  public void setMinaPerseguidora(int _x)
  {
    this.minaPerseguidora = _x;
  }
  
  /**
   * Mine sprite.
   * 
   * @param textureRegion
   * @param rows
   * @param cols
   * @param frameDuration
   * @param pool
   */
  public MineSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration, Pool<MineSprite> pool)
  {
    super(textureRegion, rows, cols, frameDuration);

    // Kept so removeActor can hand this instance back; a null pool leaves the sprite outside any
    // pool.
    this.pool = pool;

    this.originX = width / 2.0f;
    this.originY = height / 2.0f;
  }

  /**
   * Free object back to pool.
   */
  @Override
  public void removeActor(Actor actor)
  {
    // The sprite is detached before it is freed, so an instance the pool hands out again is no
    // longer attached to its old parent.
    super.removeActor(actor);

    if (pool != null)
    {
      pool.free(this);
    }
  }

  /**
   * Run iteration.
   */
  public void run(int duration)
  {
    float screenwidth = Director.instance().getWidth();
    float screenheight = Director.instance().getHeight();
    
    // Random start column in [0, screenwidth); the mine starts 20 above the top edge and falls
    // straight down to y = -50.
    float positionX = (float) (Math.random() * screenwidth);

    this.x = positionX;
    this.y = screenheight + 20;

    Timeline timeline = Timeline.createParallel().beginParallel()
        .beginSequence()
            .push(Tween.to(this, 1, duration).target(x, -50))
        .end()
        .end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
    // Runs alongside the timeline, so collision checks cover the whole path.
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
    action(callBackDelay);
  }
  
  public void run(float _x, int duration)
  {
    float screenheight = Director.instance().getHeight();
	    
    this.x = _x;
    // Starts one sprite height above the top and ends one height below the bottom (y = -height),
    // so the mine enters and leaves fully off-screen.
    this.y = screenheight + this.height;

    Timeline timeline = Timeline.createParallel().beginParallel()
        .beginSequence()
            .push(Tween.to(this, 1, duration).target(x, -this.height))
        .end()
        .end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
    action(callBackDelay);
  }
  
  /**
   * Run iteration.
   */
  public void runHorizontal(float _x1, float _x2, float _y, int duration)
  {
    this.x = _x1;
    this.y = _y;

    // y stays at _y for the whole tween while x travels from _x1 to _x2.
    Timeline timeline = Timeline.createParallel().beginParallel()
        .beginSequence()
            .push(Tween.to(this, 1, duration).target(_x2, _y))
        .end()
        .end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
    action(callBackDelay);
  }  
  
  /**
   * Run iteration.
   */
  public void runWithExplosion(float _x, float _y1, float _y2, int duration)
  {    
    this.x = _x;
    this.y = _y1;

    // Straight move from _y1 to _y2 at a fixed x; the five-argument overload adds a pause and a
    // final drop below the screen.
    Timeline timeline = Timeline.createParallel().beginParallel()
        .beginSequence()
        	.push(Tween.to(this, 1, duration).target(_x, _y2))
        .end()
        .end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
    action(callBackDelay);
  }  

  /**
   * Run iteration.
   */
  public void runWithExplosion(float _x, float _y1, float _y2, int duration, int pause)
  {	    
	this.x = _x;
	this.y = _y1;
	
	// Three steps in order: descend to _y2, wait pause, then descend over the same duration to
	// -height; COMPLETE fires only after the last step.
	Timeline timeline = Timeline.createParallel().beginParallel()
	    .beginSequence()
	    	.push(Tween.to(this, 1, duration).target(_x, _y2))
	    	.pushPause(pause)
	    	.push(Tween.to(this, 1, duration).target(_x, -this.height))
	    .end()
	    .end()
	    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
	
	// Set as action.
	TimelineAction timelineAction = TimelineAction.$(timeline);
	action(timelineAction);
	CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
	action(callBackDelay);
  }
  
  /**
   * Run iteration.
   */
  public void runMineSequence(int _sequence, int _iterator)
  {
	  Timeline timeline;
	  
	  float screenwidth = Director.instance().getWidth();
	  float screenheight = Director.instance().getHeight();
	 
	  // Sequence 1 registers END instead of COMPLETE, so after the approach and the wait the mine
	  // keeps chasing the ship through handleComplete2 until minaPerseguidora reaches zero.
	  if(_sequence == 1){
		  // Iterators 1 to 4 and the fallback park the mine at a quarter, half or three-quarter
		  // column at 3/5 or 4/5 height, with longer waits for later iterators (2000, 4000, 5000,
		  // 6000, 7000), so mines of one wave leave for the ship one after another.
		  if(_iterator == 1){
			  	this.x = -this.width;
			  	this.y = 3*screenheight/5;
		
				// The GameStats ship coordinates are read when the timeline is built, so the leg
				// heads to where the ship was at that moment.
				timeline = Timeline.createParallel()
			    	.beginParallel()
			    	.beginSequence()
			    		.push(Tween.to(this, 1, 2000).target( (screenwidth/4) - (this.width/2), 3*screenheight/5))
			    		.pushPause(2000)
			    		.push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()) )
				    .end()
				    .end()
				    .addCallback(TweenCallback.EventType.END, this).start();
		  }
		  else if(_iterator == 2){
			  	this.x = -this.width;
			  	this.y = this.height + screenheight;
		
				timeline = Timeline.createParallel()
				   .beginParallel()
				   .beginSequence()
				   		.push(Tween.to(this, 1, 2000).target( (screenwidth/4) - (this.width/2), 4*screenheight/5))
				   		.pushPause(4000)
				   		.push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()) )
				   .end()
				   .end()
				   .addCallback(TweenCallback.EventType.END, this).start();
		  	}
		  	else if(_iterator == 3){
			  	this.x = (screenwidth/2) - (this.width/2);
			  	this.y = this.height + screenheight;
		
				timeline = Timeline.createParallel()
				   .beginParallel()
				   .beginSequence()
				   		.push(Tween.to(this, 1, 2000).target( (screenwidth/2) - (this.width/2), 4*screenheight/5))
				   		.pushPause(5000)
				   		.push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()) )
				   .end()
				   .end()
				   .addCallback(TweenCallback.EventType.END, this).start();		  		
		  	}
		  	else if(_iterator == 4){
			  	this.x = this.width + screenwidth;
			  	this.y = this.height + screenheight;
		
				timeline = Timeline.createParallel()
					.beginParallel()
					.beginSequence()
					   .push(Tween.to(this, 1, 2000).target( (screenwidth*3/4) - (this.width/2), 4*screenheight/5))
					   .pushPause(6000)
					   .push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()) )
					.end()
					.end()
					.addCallback(TweenCallback.EventType.END, this).start();
		  	}
		  	else{
			  	this.x = this.width + screenwidth;
			  	this.y = 3*screenheight/5;
		  	
				timeline = Timeline.createParallel()
					.beginParallel()
					.beginSequence()
						.push(Tween.to(this, 1, 2000).target( (screenwidth*3/4) - (this.width/2), 3*screenheight/5))
						.pushPause(7000)
						.push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()) )
					.end()
					.end()
					.addCallback(TweenCallback.EventType.END, this).start();		    
		  	}
	  }
	  else if (_sequence == 2){  
		  // Zigzag from the top left: after delay, x alternates between screenwidth - width and
		  // width while y drops one fifth of the screen per step; with screenheight 800 the y
		  // targets are 640, 480, 320, 160 and then -height.
		  this.x = -this.width;
		  this.y = this.height + screenheight;
		  
		  timeline = Timeline.createParallel()
	        	.beginParallel()
	        	.beginSequence()	        		
	    			.pushPause(delay)
	    			.push(Tween.to(this, 1, 1000).target( (screenwidth-this.width), 4*screenheight/5))
	    			.push(Tween.to(this, 1, 1000).target( this.width, 3*screenheight/5))
	    			.push(Tween.to(this, 1, 1000).target( (screenwidth-this.width), 2*screenheight/5))
	    			.push(Tween.to(this, 1, 1000).target( this.width, 1*screenheight/5))
	    			.push(Tween.to(this, 1, 1000).target( (screenwidth-this.width), -this.height))	    			
	    		.end()
	    		.end()
	    		.addCallback(TweenCallback.EventType.COMPLETE, this).start();	  		  
	  }
	  else if (_sequence == 3){	  	
	  	// Mirror of sequence 2: it starts at the right edge and swings left first.
	  	this.x = (screenwidth - this.width);
	  	this.y = this.height + screenheight;
	  
		timeline = Timeline.createParallel()
	  		.beginParallel()
	  		.beginSequence()
	  			.pushPause(delay)
	  			.push(Tween.to(this, 1, 1000).target( this.width, 4*screenheight/5))
	  			.push(Tween.to(this, 1, 1000).target( (screenwidth-this.width), 3*screenheight/5))
	  			.push(Tween.to(this, 1, 1000).target( this.width, 2*screenheight/5))
	  			.push(Tween.to(this, 1, 1000).target( (screenwidth-this.width), 1*screenheight/5))
	  			.push(Tween.to(this, 1, 1000).target( this.width, -this.height))	      
	  		.end()
	  		.end()
	  		.addCallback(TweenCallback.EventType.COMPLETE, this).start();
	  }		  
	  else if (_iterator == 0){
		  	// Reached for any _sequence other than 1, 2 or 3, where _iterator alone picks the
		  	// path; iterators 0 to 3 enter from a side at 1/5 or 3/5 height, park at a quarter
		  	// column, wait 7000 and cross to the opposite side off-screen.
		  	this.x = -this.width;
		  	this.y = screenheight/5;
		  	
			timeline = Timeline.createParallel()
				.beginParallel()
				.beginSequence()
					.push(Tween.to(this, 1, 2000).target( (screenwidth/4) - (this.width/2), screenheight/5))
					.pushPause(7000)
					.push(Tween.to(this, 1, 3000).target( this.width + screenwidth, screenheight/5))
				.end()
				.end()
				.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else if (_iterator == 1){
		  	this.x = this.width + screenwidth;
		  	this.y = screenheight/5;
		  	
			timeline = Timeline.createParallel()
				.beginParallel()
				.beginSequence()
					.push(Tween.to(this, 1, 2000).target( (screenwidth*3/4) - (this.width/2), screenheight/5))
					.pushPause(7000)
					.push(Tween.to(this, 1, 3000).target(-this.width, screenheight/5))
				.end()
				.end()
				.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else if (_iterator == 2){
		  	this.x = -this.width;
		  	this.y = 3*screenheight/5;
		  	
			timeline = Timeline.createParallel()
				.beginParallel()
				.beginSequence()
					.push(Tween.to(this, 1, 2000).target( (screenwidth/4) - (this.width/2), 3*screenheight/5))
					.pushPause(7000)
					.push(Tween.to(this, 1, 3000).target( this.width + screenwidth, 3*screenheight/5))
				.end()
				.end()
				.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else if (_iterator == 3){
		  	this.x = this.width + screenwidth;
		  	this.y = 3*screenheight/5;
		  	
			timeline = Timeline.createParallel()
				.beginParallel()
				.beginSequence()
					.push(Tween.to(this, 1, 2000).target( (screenwidth*3/4) - (this.width/2), 3*screenheight/5))
					.pushPause(7000)
					.push(Tween.to(this, 1, 3000).target(-this.width, 3*screenheight/5))
				.end()
				.end()
				.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else if (_iterator == 4){
		  	// Iterator 4, iterator 5 and the fallback drop straight down the centre, 1/8 and 7/8
		  	// columns; the first waits 1500, the others 4000.
		  	this.x = (screenwidth/2) - (this.width/2);
		  	this.y = this.height + screenheight;
		  	
			timeline = Timeline.createParallel()
				.beginParallel()
				.beginSequence()
					.pushPause(1500)
					.push(Tween.to(this, 1, 5000).target( (screenwidth/2) - (this.width/2), -this.height))
				.end()
				.end()
				.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else if (_iterator == 5){
		  	this.x = (screenwidth/8) - (this.width/2);
	  		this.y = this.height + screenheight;
	  	
	  		timeline = Timeline.createParallel()
	  			.beginParallel()
	  			.beginSequence()
	  				.pushPause(4000)
	  				.push(Tween.to(this, 1, 5000).target( (screenwidth/8) - (this.width/2), -this.height))
	  			.end()
	  			.end()
	  			.addCallback(TweenCallback.EventType.COMPLETE, this).start();				  
		  }
	  else{
	  		this.x = (7*screenwidth/8) - (this.width/2);
	  		this.y = this.height + screenheight;
	
	  		timeline = Timeline.createParallel()
	  			.beginParallel()
	  			.beginSequence()
	  				.pushPause(4000)
	  				.push(Tween.to(this, 1, 5000).target( (7*screenwidth/8) - (this.width/2), -this.height))
	  			.end()
	  			.end()
	  			.addCallback(TweenCallback.EventType.COMPLETE, this).start();      
		  }  
	  
	  
    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
    CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
    action(callBackDelay);
  }  

  /**
   * Periodic collision check.
   */
  @Override
  public void onCallBack()
  {
    // Collision check.
    handleCheck();
    
    // This is a second test after handleCheck: a hit here sends event 255 and removes the mine, on
    // top of whatever handleCheck already sent.
    Actor temp = collisionCheck();
        
    if(temp != null){    	
    	director.sendEvent(255, this);
    	this.remove();
    }
  }

  /**
   * React to tween animation events.
   * 
   * @param eventType
   */
  @Override
  public void onEvent(EventType eventType, BaseTween baseEvent)
  {
    // END comes only from the sequence-1 chase legs and from handleComplete2 while legs remain;
    // every other timeline here registers COMPLETE.
    switch (eventType)
    {   
      case END:

          handleComplete2();

          break;
          
      case COMPLETE:

        handleComplete();

        break;

      default:

        break;
    }
  }

  /**
   * Chase the ship again; the last leg ends with COMPLETE instead of END.
   */
  private void handleComplete2()
  {
	  Timeline timeline;  
	  minaPerseguidora--;
	  // Each leg is slower than the one before: starting from minaPerseguidora = 3, the legs take
	  // 750, 1000 and 1250, and the last one, at zero, registers COMPLETE so handleComplete ends
	  // the chase. Starting from 0 gives -1, a 1500 leg and COMPLETE straight away.
	  int duration = 1250 - minaPerseguidora * 250;
	  TweenCallback.EventType _event;
	  
	  if (minaPerseguidora > 0){
		  _event = TweenCallback.EventType.END;
	  }else{
		  _event = TweenCallback.EventType.COMPLETE;
	  }  
	  
	  timeline = Timeline.createParallel()
			.beginParallel()
			.beginSequence()
				.push(Tween.to(this, 1, duration).target(GameStats.getXShip(), GameStats.getYShip()) )
			.end()
			.end()
			.addCallback(_event, this).start();

	   // Set as action.
	   TimelineAction timelineAction = TimelineAction.$(timeline);
	
	   action(timelineAction);	    
  }
    
  private void handleComplete()
  {
	  // Only TYPE2 to TYPE7 send events; any other type, null included, just removes the mine.
	  // TYPE4 to TYPE7 each send 255 before their own event.
	  if(type == GameConstants.mineType.TYPE2){    		
		  Director.instance().sendEvent(324, this);
	  }
	  else if(type == GameConstants.mineType.TYPE3){
		  Director.instance().sendEvent(183, this);
	  }
	  else if(type == GameConstants.mineType.TYPE4){    		
		  Director.instance().sendEvent(255, this);
		  Director.instance().sendEvent(223, this);
	  }
	  else if(type == GameConstants.mineType.TYPE5){    		
		  Director.instance().sendEvent(255, this);
		  Director.instance().sendEvent(225, this);
	  }
	  else if(type == GameConstants.mineType.TYPE6){    		
		  Director.instance().sendEvent(255, this);
		  Director.instance().sendEvent(226, this);
	  }
	  else if(type == GameConstants.mineType.TYPE7){    		
		  Director.instance().sendEvent(255, this);
		  Director.instance().sendEvent(227, this);
	  }
	  
	  this.remove();
  }

  private void handleCheck()
  {
	  Actor collidedActor = collisionCheck();
      
      if(collidedActor != null){
    	  
    	  // A ship hit always calls destroyMine, but event 22 is sent only while
    	  // GameStates.shipSpriteBusy is false; a pulse hit sends 74, and onCallBack then removes
    	  // the mine.
    	  if(collidedActor instanceof ShipSprite){
    		  if(!GameStates.shipSpriteBusy){
    			  this.director.sendEvent(22, collidedActor);
    		  }
    			  
    		  destroyMine();
    	  }
    	  else if(collidedActor instanceof PulseSprite){    		
    		  this.director.sendEvent(74, collidedActor);
    	  }   	  
        
      }
  }
  
  /**
   * Collision check.
   * 
   */
  private Actor collisionCheck()
  {
    Actor collidedActor = null;

    // Collision check.
    Stage stage = getStage();

    // Off the stage nothing can collide, so null is returned.
    if (stage != null)
    {
    	 
      // Find actor
      collidedActor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ShipSprite.class);
      
      if(collidedActor != null){
    	  if(((ShipSprite)collidedActor).getType() != GameConstants.shipSpriteTypes.SHIP){
    		  collidedActor = null;
    	  }
      }     

      if(collidedActor == null){
    	  collidedActor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), PulseSprite.class);
      }
    }

    return collidedActor;
  }  

  /**
   * Hit test against the sprite bounds.
   */
  @Override
  public Actor hit(float x, float y)
  {
    // The bounds are exclusive: points on an edge, such as x = 0 or x = width, miss.
    return (x > 0 && x < width && y > 0 && y < height) ? this : null;
  }
  
  /**
   * Destroy mine.
   */
  private void destroyMine()
  {
    // VERTICAL and HORIZONTAL mines send their own events; every other type, null included, sends
    // 255.
    if(type == GameConstants.mineType.VERTICAL){
  		director.sendEvent(398, this);
  	}
  	else if(type == GameConstants.mineType.HORIZONTAL){
  		director.sendEvent(397, this);
  	}
  	else{
  		director.sendEvent(255, this);
  	}  		  
  }

}
