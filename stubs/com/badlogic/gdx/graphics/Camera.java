// Stand-in for libGDX 0.9.6's graphics.Camera (headless): nothing is projected; apply() sends
// nothing to GL.
package com.badlogic.gdx.graphics;

public abstract class Camera
{
	public abstract void update();

	/**
	 * Sends nothing; libGDX loads the camera's matrices into GL here.
	 */
	public void apply(GL10 gl)
	{
	}
}
