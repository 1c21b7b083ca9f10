package com.ixderix.libgdx.action;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Drives a started timeline from the actor's act, in milliseconds; the action is done when the
 * timeline has finished (never, for one repeated forever). Its callbacks fire during the actor's
 * act.
 */
public class TimelineAction extends Action
{
	private Timeline timeline;

	/**
	 * Milliseconds not yet handed to the timeline (frames are not whole milliseconds).
	 */
	private float pendingMillis;

	public static TimelineAction $(Timeline timeline)
	{
		TimelineAction action = new TimelineAction();
		action.timeline = timeline;
		return action;
	}

	@Override
	public void act(float delta)
	{
		if (timeline.isFinished())
			return;

		pendingMillis += delta * 1000f;
		// The fraction waits for later frames. At 0.0167 s frames, 16 ms are handed over, then 17
		// ms, with 0.7 ms carried in between.
		int millis = (int) pendingMillis;
		pendingMillis -= millis;

		// A frame shorter than a millisecond hands over 0.
		timeline.update(millis);
	}

	@Override
	public boolean isDone()
	{
		return timeline.isFinished();
	}
}
