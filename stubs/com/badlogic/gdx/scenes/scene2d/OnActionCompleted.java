// Stand-in for libGDX 0.9.6's scene2d OnActionCompleted: told when an action is done.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted
{
	public void completed(Action action);
}
