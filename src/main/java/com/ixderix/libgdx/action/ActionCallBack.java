package com.ixderix.libgdx.action;

/**
 * Called back by a CallBackDelayAction on each tick.
 */
public interface ActionCallBack
{
	/**
	 * Called from CallBackDelayAction.act, once for each interval that has passed.
	 */
	public void onCallBack();
}
