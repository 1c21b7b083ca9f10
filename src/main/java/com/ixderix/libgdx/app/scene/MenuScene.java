package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.MenuLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.app.sceneControls.ControlButtonLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

/**
 * Main Menu scene.
 * 
 */
public class MenuScene extends Scene
{
	// Background of the scene
	private Layer starsLayer;

	//Animated background of the scene
	private Layer menuAnimaterdLayer;

	// Menu layer
	private Layer menuLayer;

	// Control buttons layer
	private Layer controlButtonLayer;

	/**
	 * The starsLayer field is declared but never assigned here. Only the animated background, the
	 * menu and the control buttons are built.
	 */
	public MenuScene()
	{
		// Add animated background
		menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ4);
		addLayer(menuAnimaterdLayer);
		

		// Display root layer.
		menuLayer = new MenuLayer(this);
		addLayer(menuLayer);
		
		// Add control buttons.
		controlButtonLayer = new ControlButtonLayer(width, height);
		// Added after the menu layer, so the buttons come last.
		addLayer(controlButtonLayer);
		

		
	}
}
