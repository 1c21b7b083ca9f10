/*
 * Animates a frame sprite from a start point toward a target that depends on the pulse type, using
 * an eased tween. When the tween ends it reports to the Director, then removes itself.
 * runNukePulse stores the type and starts the tween. onEvent answers END by sending event 74 and
 * then a second event chosen by type, and answers COMPLETE by removing the sprite.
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

public class PulseNukeSprite extends FrameSprite implements TweenCallback {
	/**
	 * Type of pulse fun, nuke, nuke left etc.
	 */
	private shipPulseType type;
	private TweenAction tweenAction;

	/**
	 * These are read once, when the sprite is constructed, so runNukePulse does not see a later
	 * change in the Director's size.
	 */
	float width = Director.instance().getWidth();
	float height = Director.instance().getHeight();
	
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

	public PulseNukeSprite(TextureRegion textureRegion, int rows, int columns,
			float duration) {
		super(textureRegion, rows, columns, duration, true);
	}

	public void runNukePulse(float _x, float _y, shipPulseType _pulseType) {

		x = _x;
		y = _y;

		float dy;
		float desp;
		
		type = _pulseType;

		// NUCLEAR always heads for the screen centre, whatever the start point. The two left
		// cannon types move a third of the width left and a third of the height up; every other
		// type moves the same distances right and up. E.g. with width 480, height 800 and start
		// (240,100), CANON_LEFT2_8 targets (80, about 366.7).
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



	@Override
	public void onEvent(EventType eventType, BaseTween source) {
		switch (eventType) {
		case END:
			Director.instance().sendEvent(
					74,
					this);
			// A null type, or any type not tested below, sends only event 74.
			if (type == shipPulseType.NUCLEAR) {
				Director.instance().sendEvent(295,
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
