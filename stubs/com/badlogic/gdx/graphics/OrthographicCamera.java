// Stand-in for libGDX 0.9.6's graphics.OrthographicCamera (headless): nothing is projected.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera
{
	/**
	 * The viewport size is ignored; libGDX keeps it as viewportWidth and viewportHeight.
	 */
	public OrthographicCamera(float viewportWidth, float viewportHeight)
	{
	}

	@Override
	public void update()
	{
	}
}
