package com.ixderix.libgdx.test.tween.layer;

import com.ixderix.libgdx.scene.Layer;

/**
 * Frame-rate overlay of the tween test scene, the size of the scene. Drawing its text is left to
 * the graphics, which draw nothing here.
 */
public class FpsLayer extends Layer
{
	public FpsLayer(float width, float height)
	{
		// Sized like the scene, so it covers the whole screen.
		this.width = width;
		this.height = height;
	}
}
