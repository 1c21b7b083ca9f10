package com.ixderix.libgdx.event;

/**
 * Receives the events the Director sends while it is registered.
 */
public interface ActorEventObserver
{
	/**
	 * Returns true when the event was consumed; the Director then stops passing it on.
	 */
	public boolean handleEvent(ActorEvent event);
}
