// Stand-in for libGDX 0.9.6's graphics.OrthographicCamera (headless): an orthographic projection
// of its viewport, centred on the origin.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera
{
	public float zoom = 1;

	public OrthographicCamera()
	{
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight)
	{
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	@Override
	public void update()
	{
		float halfWidth = zoom * viewportWidth / 2;
		float halfHeight = zoom * viewportHeight / 2;
		projection.setToOrtho(-halfWidth, halfWidth, -halfHeight, halfHeight, 0, 100);
		view.idt();
		combined.set(projection);
	}
}
