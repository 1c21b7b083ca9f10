// Stand-in for libGDX 0.9.6's scene2d actions.RotateBy: turns its target by an angle over a duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RotateBy extends Action
{
	protected float rotation;
	protected float duration;
	protected float taken;
	protected float startRotation;
	protected boolean done;

	public static RotateBy $(float rotation, float duration)
	{
		// Each call makes a new action, whereas libGDX's $ takes one from a pool and sets it up.
		RotateBy action = new RotateBy();
		action.rotation = rotation;
		action.duration = duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor)
	{
		super.setTarget(actor);
		startRotation = actor == null ? 0 : actor.rotation;
		taken = 0;
		done = false;
	}

	@Override
	public void act(float delta)
	{
		if (done)
			return;
		taken += delta;
		float alpha = 1;
		if (taken >= duration)
			done = true;
		else
			alpha = taken / duration;
		if (target != null)
			target.rotation = startRotation + rotation * alpha;
	}

	@Override
	public boolean isDone()
	{
		return done;
	}
}
