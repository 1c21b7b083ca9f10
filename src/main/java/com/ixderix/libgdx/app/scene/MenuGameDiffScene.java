/*
 * Builds the difficulty menu screen by adding an animated background with sequence SEQ1, followed
 * by a MenuDifficultyLayer that receives this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.MenuDifficultyLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class MenuGameDiffScene extends Scene
{

	private Layer menuAnimaterdLayer;

	private Layer menuLayer;


	public MenuGameDiffScene()
	{
		// Add background
		menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ1);
		addLayer(menuAnimaterdLayer);
		
		// Display root layer.
		menuLayer = new MenuDifficultyLayer(this);
		// The menu layer goes in second, after the background.
		addLayer(menuLayer);
		
	}	

}
