/*
 * Keeps an animated side element next to the GameStats ship coordinates by moving it beside them
 * on every draw, with the side chosen by its shipElementsTypes value. It also keeps a separate
 * logical position, which trackToXY eases toward a target using the circleOut curve found by
 * reflection. That easing depends on a timer that draw advances by the frame delta.
 */
package com.ixderix.libgdx.app.sprite;

import java.lang.reflect.Field;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.shipElementsTypes;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class ShipElements extends AnimatedSprite implements OnActionCompleted, ActionCallBack, TweenCallback {
	private static final float CALLBACK_INTERVAL = 0.03f;

	private static final String INTERPOLATION_TYPE = "circleOut";

	private shipElementsTypes type;
	
	/**
	 * Set type.
	 * @param _type
	 */
	public void setType(shipElementsTypes _type) {
		type = _type;
	}
	
	/**
	 * Get type.
	 * @return
	 */
	public shipElementsTypes getType() {
		return type;
	}
	
	/**
	 * Timer.
	 */
	private float timer;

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

	public ShipElements(TextureRegion textureRegion, int rows, int columns,
			float duration, float x, float y) {
		super(textureRegion, rows, columns, duration);

		position = new Vector2(x, y);
		targetPosition = new Vector2(position);
		nextPosition = new Vector2();

		// The origin is set to the starting coordinates, not to the sprite's centre.
		originX = x;
		originY = y;
		
		// Schedules a CallBackDelayAction with count -1 and CALLBACK_INTERVAL, reporting to
		// onCallBack.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);		
	}

	public void setX(float _x) {
		this.x = _x;
		this.position.x = _x;
		// targetPosition mirrors the new point, so no easing is pending afterwards.
		this.targetPosition.set(_x, y);
	}

	public void setY(float _y) {
		this.y = _y;
		this.position.y = _y;
		this.targetPosition.set(x, _y);
	}

	public float getX() {
		// Returns the x coordinate kept in position.
		return position.x;
	}	
	
	public float getY() {
		return position.y;
	}	
	
	public void trackToXY(float _x, float _y) {

		boolean aboveBottomMargin = 32 < _y;
		boolean belowTopLimit = _y < 700;		
		boolean aboveBottom = 0 < _y;
		boolean inBottomMargin = _y < 32;

		boolean rightOfLeftMargin = 32 < _x;
		boolean leftOfRightMargin = _x < Director.instance().getWidth() - 32;		

		// Accepts y strictly between 32 and 700 at any x. It also accepts y between 0 and 32, but
		// only when x is more than 32 from both screen edges. A y of exactly 32 is rejected. E.g.
		// (10,100) is accepted and (10,20) is not.
		if ((aboveBottomMargin & belowTopLimit) | (aboveBottom & inBottomMargin & leftOfRightMargin & rightOfLeftMargin ) ) {

			// The eased point is folded into position before the new target is stored and timer
			// restarts.
			Vector2 position = recalcPosition();
			this.position.set(position);
			this.targetPosition.set(_x, _y);

			timer = 0;
		}

	}

	/**
	 * Draw the element beside the ship.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		super.draw(batch, parentAlpha);

		// Advancing timer here is what lets recalcPosition move toward the target between
		// trackToXY calls.
		timer += Gdx.graphics.getDeltaTime();

		// x and y are set after super.draw, so a change shows on the next frame. CANON_LEFT sits
		// two of its own widths left of getXShip. Any other or null type sits one own width beyond
		// getXShip plus getShipXWidth. E.g. with ship x 200, ship width 40 and element width 10,
		// left gives 180 and right gives 250.
		if (this.type == shipElementsTypes.CANON_LEFT)
			x = GameStats.getXShip() - (width * 2);
		else
			x = GameStats.getXShip() + GameStats.getShipXWidth() + width;
		
		y = GameStats.getYShip();
	}

	/**
	 * Re-calculate position for track.
	 * 
	 * @return
	 */
	private Vector2 recalcPosition() {
		nextPosition.set(targetPosition);
		nextPosition.sub(position);
		// The blend factor clamps at 1 once timer reaches one second.
		nextPosition.mul(getInterpolation().apply(Math.min(1, timer / 1f)));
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
			Field field = Interpolation.class.getField(INTERPOLATION_TYPE);
			return (Interpolation) field.get(null);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}	
	

	@Override
	public void completed(Action action) {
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
	}	
}
