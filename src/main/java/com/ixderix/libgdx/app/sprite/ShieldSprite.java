/*
 * Drives an animated sprite that eases a logical position toward a tracked target, reports
 * accepted targets to GameStats and handles collisions. trackToXY folds the current eased point
 * into position, stores the new target and resets timer. recalcPosition blends position and
 * targetPosition using the circleOut curve, which it looks up by reflection. runCollision sets
 * GameStates.shipSpriteBusy, may take a life, and starts a one-second RotateBy whose completion
 * clears that flag in completed.
 */
package com.ixderix.libgdx.app.sprite;

import java.lang.reflect.Field;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.RotateBy;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class ShieldSprite extends AnimatedSprite implements OnActionCompleted, ActionCallBack, TweenCallback {
	private static final float CALLBACK_INTERVAL = 0.02f;

	private static final String INTERPOLATION_TYPE = "circleOut";
	private static final float ROTATION_DURATION = 1f;

	private Director director = Director.instance();
	
	/** Life count. */
	private int life;

	/**
	 * Timer.
	 */
	private float timer;

	/**
	 * Get life count.
	 * 
	 * @return
	 */
	public int getLife() {
		return life;
	}

	/**
	 * Set life count.
	 * 
	 * @param x
	 */
	public void setLife(int x) {
		life = x;
	}

	/**
	 * Position.
	 */
	private Vector2 position;

	/**
	 * Target position.
	 */
	private Vector2 targetPosition;

	/**
	 * Next position.
	 */
	private Vector2 nextPosition;

	public ShieldSprite(TextureRegion textureRegion, int rows, int columns,
			float duration) {
		super(textureRegion, rows, columns, duration);

		position = new Vector2(0, 0);
		targetPosition = new Vector2(position);
		nextPosition = new Vector2();

		// A centred origin makes rotations turn the sprite about its middle.
		originX = width / 2f;
		originY = height / 2f;
		
		// Schedules a CallBackDelayAction with count -1 and CALLBACK_INTERVAL, which reports to
		// this object's onCallBack.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);		
	}

	public void setX(float x) {
		this.x = x;
		position.x = x;
		// Keeping targetPosition equal to position means the next recalcPosition returns this
		// point, with no movement pending.
		targetPosition.set(x, y);
	}

	public void setY(float y) {
		this.y = y;
		position.y = y;
		targetPosition.set(x, y);
	}

	public float getX() {
		// Returns the x coordinate held in position.
		return position.x;
	}	
	
	public float getY() {
		return position.y;
	}
	

	
	public void trackToXY(float _x, float _y) {
		boolean aboveBottom = _y > 50;
		boolean rightOfLeftEdge = _x > 15;
		boolean leftOfRightEdge = _x < 440;

		// All clauses must hold, so a target needs y over 50 and x between 15 and 440.
		if (aboveBottom & rightOfLeftEdge & leftOfRightEdge) {

			// The point reached so far is worked out from the old target before that target is
			// replaced, so motion carries on from there instead of jumping.
			Vector2 position = recalcPosition();
			this.position.set(position);
			targetPosition.set(_x, _y);

			timer = 0;

			// GameStats receives the requested target, not the eased point.
			GameStats.setXShip(_x);
			GameStats.setYShip(_y);
		}
	}

	/**
	 * Draw shield.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	/**
	 * Re-calculate position for track.
	 * 
	 * @return
	 */
	private Vector2 recalcPosition() {
		nextPosition.set(targetPosition);
		nextPosition.sub(position);
		// The blend factor is circleOut of timer/ROTATION_DURATION, clamped at 1. A timer of 0.5
		// gives about 0.866 of the way; a timer of 1 or more reaches the target.
		nextPosition.mul(getInterpolation().apply(Math.min(1, timer / ROTATION_DURATION)));
		nextPosition.add(position);
		return nextPosition;
	}

	/**
	 * Get interpolation method ref.
	 * 
	 * @return
	 */
	private Interpolation getInterpolation() {
		try {
			// Looks up the public static Interpolation field named by INTERPOLATION_TYPE on every
			// call, and rethrows any lookup failure as an unchecked exception.
			Field field = Interpolation.class.getField(INTERPOLATION_TYPE);
			return (Interpolation) field.get(null);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	

	public void runCollision() {
		
		GameStates.shipSpriteBusy = true;
		
		// restLives is called only while getLives is above zero.
		if (GameStats.getLives() > 0)
			GameStats.restLives();

		// Removes every pending action, including the callback action added in the constructor.
		clearActions();

		float durationRotate = 1.0f;
		// A rotation of 0 over one second works as a timer. Its completion listener, completed,
		// clears shipSpriteBusy.
		RotateBy rotateBy = RotateBy.$(0f, durationRotate);
		rotateBy.setCompletionListener(this);
		action(rotateBy);
	}	
	

	public void runPulseCollision() {
	}

	@Override
	public void completed(Action action) {
		
		GameStates.shipSpriteBusy = false;
	}

	@Override
	public void onCallBack() {

	}

	@Override
	public void onEvent(EventType eventType, BaseTween source) {
		switch (eventType) {
		case COMPLETE:
			handleComplete();
			break;
		default:
		}
	}

	/**
	 * Complete event.
	 */
	private void handleComplete() {
		director.sendEvent(50, this);
	}
	
	@Override
	public Actor hit (float x, float y) {		
		// x and y are local coordinates. Points on the edges, or outside the sprite's width and
		// height, return null.
		if ((x > 0) && (x < width)  && (y > 0) && (y < height)){
			return this;
		} else
			return null;
	}
	
}
