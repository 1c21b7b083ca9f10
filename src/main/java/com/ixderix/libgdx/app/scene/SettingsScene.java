/*
 * Builds the settings screen. The SettingsLayer is added first and is the only layer registered
 * with the input multiplexer. The SEQ2 animated background and then the control buttons layer
 * follow it.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.SettingsLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.app.sceneControls.ControlButtonLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class SettingsScene extends Scene
{
	/** The scene layer group. */
	private Layer group;
	
	private Layer menuAnimaterdLayer;
	
	private Layer controlButtonLayer;

	public SettingsScene()
	{
		group = new SettingsLayer(this);
		getInputMultiplexer().addProcessor(group);
		addLayer(group);
		
		// Add background
		menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ2);
		// The background is added after the settings layer, not before the menu layer as in the
		// menu scenes.
		addLayer(menuAnimaterdLayer);

		// Add control buttons.
		controlButtonLayer = new ControlButtonLayer(width, height);
		addLayer(controlButtonLayer);
	}
}
