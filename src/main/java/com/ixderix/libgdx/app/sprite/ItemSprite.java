/*
 * A pickup item that falls from the spot where an actor was to below the screen. While it falls, a
 * repeating callback checks whether it overlaps a ShipSprite on the stage. On contact it sends a
 * set of Director events chosen by its item type and removes itself. If it reaches the end of its
 * fall untouched, the timeline's COMPLETE event removes it instead.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class ItemSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
	/**
	 * Fetched once at construction and used for every pickup event.
	 */
	private Director director = Director.instance();	
	
	/**
	 * Turns start height into fall duration: duration = startY * 0.004 * 2000, or startY * 8.
	 */
	private static final float PIXELS_PER_SEC_FACTOR = 0.004f;
	private static final float CALLBACK_INTERVAL = 0.040f;
	
	private GameConstants.itemType type; 	    

    public void setType(GameConstants.itemType x) { type = x; }
	public GameConstants.itemType getType() { return type; }
	
	public GameConstants.itemType getTypeLive() { return GameConstants.itemType.TYPE_LIVE; }
	public GameConstants.itemType getTypePowerPulse() { return GameConstants.itemType.TYPE_POWER_PULSE; }
	/**
	 * Returns TYPE_EXPLOSION whatever the type field holds.
	 */
	public GameConstants.itemType getTypeCoin() { return GameConstants.itemType.TYPE_EXPLOSION; }
		
	public ItemSprite(TextureRegion activeImage, int rows, int cols, GameConstants.itemType _type, float frameDuration, Pool<ItemSprite> pool)
	{
		super(activeImage, rows, cols, frameDuration);
		
		type = _type;
		// Centered origin so rotation and scaling pivot on the middle of the item.
		originX = width/2;
		originY = height/2;				
	}
	
	///////////////
	// Runs sprite //
	///////////////
	public void run(Actor asteroid)
	{			
		float startX;
		float endX;
		float startY;

		int duration;
	
		// The item starts at the horizontal center of the actor and at its bottom edge, and falls
		// straight down.
		startX = asteroid.x + asteroid.width/2;	
		startY = asteroid.y ;
		endX = startX;

		x = startX;
		y = startY;

		// Based on start to end Y
		float calcDuration = startY * PIXELS_PER_SEC_FACTOR;
		// Worked example: startY 400 gives 400 * 0.004 = 1.6, and 1.6 * 2000 = 3200, so items from
		// higher up fall longer at the same speed.
		duration = (int) (calcDuration * 2000);
		
		// A start below y = 0 would give a negative duration, so 3000 is used instead.
		if (duration < 0)
		{
			duration = 3000;
		}
						
		// Inside the parallel block, a 100-long tween to the start position, which the sprite
		// already holds, runs alongside the fall to y = -50. COMPLETE fires after the longer of
		// the two.
		Timeline timeline = Timeline.createParallel().beginParallel()
			.push(Tween.to(this, 1, 100)
					.target(startX, startY)
					.ease(Linear.INOUT))
					
			.beginSequence()		
			.push(Tween.to(this, 1, duration)
					.target(endX, -50)
					.ease(Linear.INOUT))
				
			.end().end()
			.addCallback(TweenCallback.EventType.COMPLETE, this)
			.start();
		
		TimelineAction action = TimelineAction.$(timeline);						
		action(action);
		
		// Count -1 and the 0.040 interval, calling back into onCallBack, which runs the ship
		// contact check.
		CallBackDelayAction callBackDelayAction = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);	
		
		action(callBackDelayAction);
	}
	
	///////////////////////////////
	// interface implementations //
	///////////////////////////////
	@Override
	public void onCallBack()
	{				
		handleCheck();
	}
		
	@Override
	public void onEvent(EventType type, BaseTween<?> source)
	{
		switch (type)
		{			
			case COMPLETE:
			{
				handleComplete();
				break;
			}
									
			default:
			{
				// Ignore.
			}
		}
	}
	 
	////////////////////
	// Private Helper //
	////////////////////
	private void handleComplete()
	{		
		// Remove after move complete.
		remove();				
	}
		
	private void handleCheck()
	{
		Actor actor =  collisionCheck();		
		
		// The instanceof test also rules out null, so items only react to ships.
		if (actor != null && actor instanceof ShipSprite)
		{
			if (type == GameConstants.itemType.TYPE_LIVE)
			{
				// +1 life						
				director.sendEvent(41, this);
				// Each known type sends its events in this fixed order before the item is removed.
				director.sendEvent(86, this);				
				director.sendEvent(159, this);
			}
			else if (type == GameConstants.itemType.TYPE_POWER_PULSE)
			{
				// power up pulses				
				director.sendEvent(45, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}
			else if (type == GameConstants.itemType.TYPE_PULSE_DIAGONAL)
			{
				// power up pulses				
				director.sendEvent(367, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}
			else if (type == GameConstants.itemType.TYPE_PULSE_BIG)
			{
				// power up pulses				
				director.sendEvent(368, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}
			else if (type == GameConstants.itemType.TYPE_PULSE_FREQUENCE)
			{
				// power up pulses				
				director.sendEvent(301, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}
			else if (type == GameConstants.itemType.TYPE_EXPLOSION)
			{
				// explosions
				director.sendEvent(44, this);
				// This type sends only two events; all other listed types send three.
				director.sendEvent(87, this);				
			}
			else if (type == GameConstants.itemType.TYPE_SCORE_500)
			{
				// score 500
				director.sendEvent(42, this);
				director.sendEvent(85, this);
				director.sendEvent(158, this);
			}
			else if (type == GameConstants.itemType.TYPE_SCORE_1000)
			{
				// score 1000
				director.sendEvent(165, this);
				director.sendEvent(167, this);				
				director.sendEvent(158, this);
			}
			else if (type == GameConstants.itemType.TYPE_SCORE_2000)
			{
				// score 2000
				director.sendEvent(166, this);
				director.sendEvent(168, this);
				director.sendEvent(158, this);
			}
			else if (type == GameConstants.itemType.TYPE_NUKE)
			{
				// nuke
				director.sendEvent(93, this);
				director.sendEvent(303, this);
				director.sendEvent(160, this);
			}
			else if (type == GameConstants.itemType.TYPE_SHIELD)
			{
				// shield
				director.sendEvent(96, this);
				director.sendEvent(302, this);
				director.sendEvent(161, this);
			}
			else if (type == GameConstants.itemType.TYPE_EXTRA_CANON)
			{
				// extra cannon
				director.sendEvent(187, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}			
			else if (type == GameConstants.itemType.TYPE_EXTRA_CANON2)
			{
				// second extra cannon
				director.sendEvent(288, this);
				director.sendEvent(87, this);
				director.sendEvent(160, this);
			}			
			// Reached for every contact with a ship, even when the type matches no branch and no
			// events were sent.
			remove();
		    
		}
	}
	  
	
	private Actor collisionCheck()
	{
		Actor hit = null;
		Stage stage = this.getStage();
		// An item that is not on a stage, for example after removal, finds no collision and
		// returns null.
		if (stage != null)
		{
			Actor root = stage.getRoot();
			// Passes this item's position and size, the stage root and the ShipSprite class to
			// SceneHelper.intersects, and returns whatever it gives back.
			hit = SceneHelper.intersects(this.x, this.y, this.width, this.height, root, ShipSprite.class);
		}
		
		return hit;
	}
	
	
	/**
	 * Check if actor has been hit.
	 */
	@Override
	public Actor hit(float xHit, float yHit)
	{					
		Actor hitActor = null;	
	
		// Local coordinates with strict bounds: a point on any edge, such as xHit 0, counts as a
		// miss.
		if (xHit > 0 && xHit < width && yHit > 0 && yHit < height)
		{			
			hitActor = this;
		}
	
		return hitActor;
	}
	
	  
}
