package com.ixderix.libgdx.action;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Drives a started tween from the actor's act, in milliseconds; the action is done when the tween
 * has finished. Its callbacks fire during the actor's act.
 */
public class TweenAction extends Action
{
	private Tween tween;

	/**
	 * Milliseconds not yet handed to the tween (frames are not whole milliseconds).
	 */
	private float pendingMillis;

	public static TweenAction $(Tween tween)
	{
		TweenAction action = new TweenAction();
		action.tween = tween;
		return action;
	}

	@Override
	public void act(float delta)
	{
		if (tween.isFinished())
			return;

		// delta is in seconds and the tween counts milliseconds. For example, 0.0167 s gives 16 ms
		// now and keeps 0.7 ms for the next frame.
		pendingMillis += delta * 1000f;
		int millis = (int) pendingMillis;
		pendingMillis -= millis;

		tween.update(millis);
	}

	@Override
	public boolean isDone()
	{
		return tween.isFinished();
	}
}
