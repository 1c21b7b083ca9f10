package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.LoadingLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Loading scene.
 * 
 *
 */
public class LoadingScene extends Scene{

	// Loading layer
	private Layer loadingLayer;
		
	
	/**
	 * Constructor
	 * @param segundos seconds passed to the loading layer
	 */
	public LoadingScene(int segundos)
	{
	  // Display root layer.
	  loadingLayer = new LoadingLayer(this, segundos);
	  // The scene holds a single layer; the seconds value goes to it unchanged.
	  addLayer(loadingLayer);
	}
}
