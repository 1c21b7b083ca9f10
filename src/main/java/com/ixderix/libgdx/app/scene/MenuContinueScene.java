/*
 * Builds the continue menu screen by first adding an animated background that uses sequence SEQ3,
 * then a MenuContinueLayer that is given this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.layer.MenuContinueLayer;
import com.ixderix.libgdx.app.menus.MenuBackGroudLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class MenuContinueScene extends Scene
{

		private Layer menuAnimaterdLayer;

		private Layer menuLayer;


		public MenuContinueScene()
		{
			// Add background
			menuAnimaterdLayer = new MenuBackGroudLayer(width, height,GameConstants.menuBackGroundSeq.SEQ3);
			addLayer(menuAnimaterdLayer);
	  
			// Display root layer.
			menuLayer = new MenuContinueLayer(this);
			// The menu layer is added after the background.
			addLayer(menuLayer);
			
		}
	

}
