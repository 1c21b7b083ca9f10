/*
 * Builds the level selection screen with the SEQ1 animated background, the same one the difficulty
 * menu uses, then a MenuLevelLayer that receives this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.MenuLevelLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class MenuLevelScene extends Scene
{

	private Layer menuAnimaterdLayer;

	private Layer menuLayer;


	public MenuLevelScene()
	{
		// Add background
		menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ1);
		addLayer(menuAnimaterdLayer);
		
		// Display root layer.
		menuLayer = new MenuLevelLayer(this);
		// Added second, after the background.
		addLayer(menuLayer);
		
	}	
}
