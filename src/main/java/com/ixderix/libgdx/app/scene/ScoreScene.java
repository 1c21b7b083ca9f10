/*
 * Builds the score screen from three layers added in order: an animated background with sequence
 * SEQ3, a keyboard control layer that is also registered with the input multiplexer, and a
 * ScoreLayer given this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.ControlLayer;
import com.ixderix.libgdx.app.layer.ScoreLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Definition of the Score scene.
 * 
 *
 */
public class ScoreScene extends Scene
{
	// Scene local objects.
	private Layer controlLayer;

	private Layer scoreLayer;
	
	//Animated background of the scene
	private Layer menuAnimaterdLayer;

	
	public ScoreScene()
	{
		// Add background
		menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ3);
		addLayer(menuAnimaterdLayer);
		
		
		// Controls
		controlLayer = new ControlLayer();
		// Only the control layer is registered for input in this scene.
		getInputMultiplexer().addProcessor(controlLayer);
		addLayer(controlLayer);

		scoreLayer = new ScoreLayer(this);
		addLayer(scoreLayer);
	}
}
