/*
 * Moves a frame sprite along eased tweens toward targets worked out by several launch methods.
 * Each launch places the sprite, builds a type-1 tween on this object, wraps it in a TweenAction
 * and adds it as an action. Every launch registers this object for COMPLETE, which removes the
 * sprite. Only runNukePulse also registers END, which sends event 74 and, depending on the type
 * field, one more event to the Director.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.action.TweenAction;
import com.ixderix.libgdx.app.definition.GameConstants.shipPulseType;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.FrameSprite;

public class PulseSprite extends FrameSprite implements TweenCallback {
	private static final float PIXELS_PER_SEC_FACTOR = 0.0028571428f;

	/**
	 * Type of pulse fun, nuke, nuke left etc.
	 */
	private shipPulseType type;
	private TweenAction tweenAction;

	/**
	 * Set type.
	 * @param _type
	 */
	public void setType(shipPulseType _type) {
		type = _type;
	}
	
	/**
	 * Get type.
	 * @return
	 */
	public shipPulseType getType() {
		return type;
	}

	public PulseSprite(TextureRegion textureRegion, int rows, int columns,
			float duration) {
		super(textureRegion, rows, columns, duration, true);
	}

	public void run(float _x, float _y, float _height) {
		
		x = _x;
		y = _y;

		float dx = _x;
		// Here height is the inherited sprite field, not a screen size. The target y is therefore
		// the sprite's height plus _height, while x stays at _x.
		float dy = height + _height;

		// Calculate speed in pixels per second.
		int duration = 0;
		
		float distance = _height - _y;
		// The duration is PIXELS_PER_SEC_FACTOR times distance, scaled by 950, so a distance of
		// 700 gives about 1900. If _y is above _height the result is negative and becomes 1000; a
		// zero distance leaves the duration at 0.
		duration = (int) ((PIXELS_PER_SEC_FACTOR * distance) * 950);

		if (duration < 0) {
			duration = 1000;
		}
		
		Tween tween = Tween.to(this, 1, duration).target(dx, dy).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();

		tweenAction = TweenAction.$(tween);
		action(tweenAction);
	}
	
	public void runCanonWithDirection(float _x, float _y, float direction, float _height) {
		
		x = _x;
		y = _y;

		// Unlike run, direction is used directly as the target x, and the scale is 1000 rather
		// than 950.
		float dx = direction;
		float dy = height + _height;

		// Calculate speed in pixels per second.
		int duration = 0;
		
		float distance = _height - _y;
		// As in run, a negative duration is replaced by a fixed 1000 ms.
		duration = (int) ((PIXELS_PER_SEC_FACTOR * distance) * 1000);

		if (duration < 0) {
			duration = 1000;
		}

		Tween tween = Tween.to(this, 1, duration).target(dx, dy).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();

		tweenAction = TweenAction.$(tween);
		action(tweenAction);
	}	
	
	/**
	 * Run pulse start pulsed.
	 */
	public void runMultiPulse(float _x, float _y, int pulseNumber, int enemy, float height) {
		
		x = _x;
		y = _y;

		// The height parameter hides the inherited field, so both the distance and the target y
		// come from the argument. The result is passed to the tween unchanged, with no replacement
		// for a negative value.
		float dy = height + 0;

		// Calculate speed in pixels per second.
		int duration = 0;
		
		float distance = dy - _y;
		duration = (int) ((PIXELS_PER_SEC_FACTOR * distance) * 1000);
		
		// Spreads pulses 50 apart, starting 100 left of x: pulseNumber 0 aims at x-100, 2 at x,
		// and 4 at x+100.
		float desp = x - 100 + pulseNumber * 50;

		Tween tween = Tween.to(this, 1, duration).target(desp, height).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();

		tweenAction = TweenAction.$(tween);
		action(tweenAction);
	}	
	
	public void runNukePulse(float _x, float _y, shipPulseType _pulseType) {

		x = _x;
		y = _y;

		// Unlike the other launches, this one reads the screen size from the Director on each
		// call.
		float width = Director.instance().getWidth();
		float height = Director.instance().getHeight();
		float dy;
		float desp;
		
		type = _pulseType;

		if (_pulseType == shipPulseType.NUCLEAR) {
			desp = width / 2f;
			dy = height / 2f;
		} else {
			if ((_pulseType == shipPulseType.CANON_LEFT2_8) | (_pulseType == shipPulseType.CANON_LEFT2_16)) {
				desp = _x - width/3f;				
				dy = _y + height/3f;
			} else {
				desp = _x + width/3f;
				dy = _y + height/3f;
			}
		}
		
		Tween tween = Tween.to(this, 1, 2000).target(desp, dy).ease(Quad.OUT).addCallback(EventType.END, this)
				.addCallback(EventType.COMPLETE, this).start();
		
		tweenAction = TweenAction.$(tween);
		action(tweenAction);		
	}
	
	public void runCanonWithDirection(float _x, float _y, float _newX, float newY, int _duration, int _delay) {

		x = _x;
		y = _y;

		float dx = _newX;
		float dy = newY;

		// The tween waits _delay before it moves, and the caller supplies both the exact target
		// and the duration.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(dx, dy).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();

		tweenAction = TweenAction.$(tween);
		action(tweenAction);
	}

	@Override
	public void onEvent(EventType eventType, BaseTween source) {
		switch (eventType) {
		case END:
			Director.instance().sendEvent(
					74,
					this);
			// type is compared by identity, so a null type, or any type not listed here, sends
			// only event 74.
			if (type == shipPulseType.NUCLEAR) {
				Director.instance().sendEvent(91,
					this);
			}	
			else if ((type == shipPulseType.CANON_LEFT2_8) | (type == shipPulseType.CANON_RIGHT2_8))
				Director.instance().sendEvent(294, this);
			else if ((type == shipPulseType.CANON_LEFT2_16) | (type == shipPulseType.CANON_RIGHT2_16))
				Director.instance().sendEvent(295, this);			
			break;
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
		remove();
	}
}
