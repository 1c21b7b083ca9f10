/*
 * Builds the statistics screen from one LevelCompletedLayer with a fixed 400 by 200 size, twice as
 * wide as the one in the survival scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.LevelCompletedLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Statistics scene.
 * 
 */
public class StatisticsScene extends Scene
{
	private Layer levelCompletedLayer;
	
	public StatisticsScene()
	{
		levelCompletedLayer = new LevelCompletedLayer(400.0f, 200.0f);
		addLayer(levelCompletedLayer);
	}
}
