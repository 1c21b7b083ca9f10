package com.ixderix.libgdx.event;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An event sent through the Director: its id and the actor it concerns, which may be null.
 */
public class ActorEvent
{
	/**
	 * Ids are plain numbers shared by the sender and the handlers, such as 49, 50 and 114.
	 */
	private final int id;
	private final Actor actor;

	public ActorEvent(int id, Actor actor)
	{
		this.id = id;
		this.actor = actor;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * The actor exactly as it was passed to sendEvent, so handlers may cast it back.
	 */
	public Actor getActor()
	{
		return actor;
	}
}
