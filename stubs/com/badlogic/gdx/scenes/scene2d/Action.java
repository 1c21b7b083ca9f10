// Stand-in for libGDX 0.9.6's scene2d Action (headless): run by its Actor's act() until isDone().
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action
{
	protected Actor target;
	protected OnActionCompleted listener;

	public abstract void act(float delta);

	public abstract boolean isDone();

	// Called by the actor once the action is done and taken off its list.
	public void finish()
	{
		if (listener != null)
			listener.completed(this);
	}

	public void setTarget(Actor actor)
	{
		this.target = actor;
	}

	public Actor getTarget()
	{
		return target;
	}

	public Action setCompletionListener(OnActionCompleted listener)
	{
		this.listener = listener;
		return this;
	}

}
