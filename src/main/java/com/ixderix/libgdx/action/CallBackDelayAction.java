package com.ixderix.libgdx.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Calls its callback every interval seconds of act time, the first time one interval after it
 * starts. A count of -1 (any negative count) repeats for as long as the action runs, that is
 * until the actor's actions are cleared or the actor leaves the stage; a positive count calls
 * back that many times and then the action is done; 0 never calls back.
 */
public class CallBackDelayAction extends Action
{
	private int count;
	private float interval;
	private ActionCallBack callBack;

	private float elapsed;
	private int calls;

	public static CallBackDelayAction $(int count, float interval, ActionCallBack callBack)
	{
		CallBackDelayAction action = new CallBackDelayAction();
		action.count = count;
		action.interval = interval;
		action.callBack = callBack;
		return action;
	}

	/**
	 * A frame longer than the interval gives one call per interval that has passed, so that n
	 * ticks take n x interval seconds, also with intervals shorter than a frame.
	 */
	@Override
	public void act(float delta)
	{
		elapsed += delta;

		Actor target = getTarget();
		// Read before the calls, so a callback that takes the actor off the stage shows as its
		// parent turning null.
		boolean onStage = target != null && target.parent != null;

		while (!isDone() && elapsed >= interval)
		{
			// Subtracting rather than resetting keeps the remainder. For example, an interval of
			// 0.02 and a frame of 0.05 give two calls and carry 0.01 over.
			elapsed -= interval;
			calls++;
			callBack.onCallBack();

			// The callback may have cleared its actor's actions or removed the actor; no further
			// calls then.
			if (target != null && (!target.getActions().contains(this) || (onStage && target.parent == null)))
				break;

			// With a zero or negative interval, elapsed never drops below it, so there is one call
			// per act at most.
			if (interval <= 0)
				break;
		}
	}

	@Override
	public boolean isDone()
	{
		return count >= 0 && calls >= count;
	}
}
