/*
 * Builds the game-type selection screen from a stars background at the scene's own width and
 * height, then a MenuGameTypeLayer given this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.MenuGameTypeLayer;
import com.ixderix.libgdx.app.layer.StarsLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class MenuGameTypeSelectScene extends Scene
{
  private Layer starsLayer;
  
  private Layer menuLayer;


  public MenuGameTypeSelectScene()
  {
  	// Background
		starsLayer = new StarsLayer(width, height);
		addLayer(starsLayer);
    
    // Display root menu layer.
    menuLayer = new MenuGameTypeLayer(this);
    addLayer(menuLayer);
    
  }

}
