// Stand-in for libGDX 0.9.6's graphics.Camera (headless): keeps its viewport and matrices;
// apply() sends nothing to GL.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public abstract class Camera
{
	public float viewportWidth;
	public float viewportHeight;
	public final Matrix4 projection = new Matrix4();
	public final Matrix4 view = new Matrix4();
	public final Matrix4 combined = new Matrix4();

	public abstract void update();

	public void apply(GL10 gl)
	{
	}
}
