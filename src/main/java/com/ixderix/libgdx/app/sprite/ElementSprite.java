/*
 * Moves a game element along a straight line with a linear tween and takes it off the stage when
 * that tween completes. Each run variant first puts the sprite at its start position. It then
 * builds a timeline whose COMPLETE event comes back to onEvent and attaches that timeline as a
 * TimelineAction; every variant except runAlert also attaches a repeating CallBackDelayAction.
 * runAlert also listens for END, which asks the Director to send an event unless the game is in
 * demo mode. The removeActor override hands the sprite back to the pool it was built with.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class ElementSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
	/**
	 * Looked up once when the sprite is constructed and reused by transitionToMenu.
	 */
	private Director director = Director.instance();
	/**
	 * May be null; removeActor only frees into it when set.
	 */
	private Pool<ElementSprite> pool;
	/**
	 * Interval passed to every CallBackDelayAction this class creates.
	 */
	private static final float CALLBACK_INTERVAL = 0.040f;
	
	private GameConstants.elementType type; 	    

    public void setType(GameConstants.elementType x) { type = x; }
	public GameConstants.elementType getType() { return type; }
	/**
	 * Returns the TYPE_LIVE constant whatever the type field holds.
	 */
	public GameConstants.itemType getTypeLive() { return GameConstants.itemType.TYPE_LIVE; }
	
	private boolean damage;	
    public boolean getDamage() { return damage; }
    public void setDamage(boolean _x) { damage = _x;}
    
    
	/**
	 * Constructor.
	 * 
	 * @param aTextureRegion
	 * @param aRows
	 * @param aColumns
	 * @param frameDuration
	 */
	public ElementSprite(TextureRegion aTextureRegion, int aRows, int aColumns, GameConstants.elementType _type, float frameDuration, Pool<ElementSprite> pool)
	{
		super(aTextureRegion, aRows, aColumns, frameDuration);
		
		this.pool = pool;
		type = _type;
		// Centering the origin makes rotation and scaling pivot on the middle of the sprite rather
		// than its corner.
		originX = width/2;
		originY = height/2;				
	}

	@Override
	public void removeActor(Actor actor)
	{
		super.removeActor(actor);
		
		// With no pool supplied, removal ends with the superclass call.
		if (pool != null)
		{
			pool.free(this);
		}
	}
		
	public void run(float startX, float startY, float endX, float endY, int duration)
	{	
		// The tween takes its start values from the sprite when it starts, so the position must be
		// set before the timeline is built.
		x = startX;
		y= startY;
			
		Timeline timeline = Timeline.createParallel().beginParallel().beginSequence()		
			.push(Tween.to(this, 1, duration)
					.target(endX, endY)
					.ease(Linear.INOUT))
				
			.end().end()
			.addCallback(TweenCallback.EventType.COMPLETE, this)
			.start();
		
		TimelineAction actionTime = TimelineAction.$(timeline);						
		action(actionTime);
		
		// A count of -1 with the 0.040 interval, calling back into this sprite's onCallBack.
		CallBackDelayAction callBackDelayAction = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);	
		
		action(callBackDelayAction);
	}
	
	public void run(float startX, float startY, int duration)
	{	
		x = startX;
		y= startY;
		
		// Ending one sprite height below y = 0 lets the sprite leave the screen completely before
		// it is removed; with height 32 the target is (startX, -32).
		float endY = 0 - height;
			
		Timeline timeline = Timeline.createParallel().beginParallel().beginSequence()		
			.push(Tween.to(this, 1, duration)
					.target(startX, endY)
					.ease(Linear.INOUT))
				
			.end().end()
			.addCallback(TweenCallback.EventType.COMPLETE, this)
			.start();
		
		TimelineAction actionTime = TimelineAction.$(timeline);						
		action(actionTime);
		
		CallBackDelayAction callBackDelayAction = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);	
		
		action(callBackDelayAction);
	}
	
	public void runAsteroid(int duration)
	{		
		float wScr = Director.instance().getWidth();
		float hScr = Director.instance().getHeight();
	
		// Math.random() is in [0, 1), so startX falls anywhere from the left edge up to, but not
		// including, the screen width.
		Double posX= wScr * Math.random();
		float randomX = posX.floatValue();
		float startX = randomX;
		
		// Starts 50 above the top edge and ends 50 below the bottom, on a vertical line, so the
		// element enters and leaves off screen; with a screen height of 480 it travels from y =
		// 530 to y = -50.
		float startY = 50 + hScr;
		float endX = startX;
		float endY= -50;
			
		x = startX;
		y= startY;
		Timeline timeline = Timeline.createParallel().beginParallel().beginSequence()		
			.push(Tween.to(this, 1, duration)
					.target(endX, endY)
					.ease(Linear.INOUT))
				
			.end().end()
			.addCallback(TweenCallback.EventType.COMPLETE, this)
			.start();
		
		TimelineAction actionTime = TimelineAction.$(timeline);						
		action(actionTime);
		
		CallBackDelayAction callBackDelayAction = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);	
		
		action(callBackDelayAction);
	}
		
	
	
	
	/**
	 * Unlike the other runs, no CallBackDelayAction is attached here, and both COMPLETE and END
	 * are routed to onEvent.
	 */
	public void runAlert(float startX, float startY, float endX, float endY, int duration)
	{	
		x = startX;
		y= startY;
			
		Timeline timeline = Timeline.createParallel().beginParallel().beginSequence()		
			.push(Tween.to(this, 1, duration)
					.target(endX, endY)
					.ease(Linear.INOUT))
				
			.end().end()
			.addCallback(TweenCallback.EventType.COMPLETE, this)									
			.addCallback(TweenCallback.EventType.END, this)									
			.start();
		
		TimelineAction actionTime = TimelineAction.$(timeline);						
		action(actionTime);
	}
	
	///////////////////////////////
	// interface implementations //
	///////////////////////////////
	public void onCallBack()
	{
		
	}
	
	@Override
	public void onEvent(EventType type, BaseTween<?> source)
	{
		// COMPLETE removes the sprite; END reaches the Director only through transitionToMenu, so
		// the other run methods, which register only COMPLETE, never trigger it.
		switch (type)
		{
			case COMPLETE:
			{
				handleComplete();
				break;
			}
			
			case END:
			{
				transitionToMenu();
			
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
	
	private void transitionToMenu()
	{
		// In DEMO mode the END event is swallowed.
		if (GameStats.getGameType() != GameConstants.gameType.DEMO)
		{
			director.sendEvent(2, this);										
		}
	}
	////////////////////////
	// Actor Annotations //
	///////////////////////	
	
	/**
	 * Check if actor has been hit.
	 */
	@Override
	public Actor hit(float xHit, float yHit)
	{					
		Actor hitActor = null;	

		// Coordinates are local to the sprite and the bounds are strict, so a point exactly on an
		// edge misses; with width 40, xHit 0 or 40 returns null.
		if (xHit > 0 && xHit < width && yHit > 0 && yHit < height)
		{			
			hitActor = this;
		}
	
		return hitActor;
	}
}
