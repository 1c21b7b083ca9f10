/*
 * Builds the splash screen from a single SplashLayer that receives this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.SplashLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Splash scene.
 * 
 */
public class SplashScene extends Scene
{
	// Splash layer
	private Layer group;
	
	public SplashScene()
	{
	  // Display root layer.
	  group = new SplashLayer(this);
	  addLayer(group);		
	}
}
