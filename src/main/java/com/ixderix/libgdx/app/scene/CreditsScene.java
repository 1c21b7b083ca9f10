/*
 * Builds the credits screen: a ControlLayer is registered for input and added first, and then a
 * CreditsLayer that receives this scene is added after it.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.ControlLayer;
import com.ixderix.libgdx.app.menus.CreditsLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class CreditsScene extends Scene
{
    private Layer controlLayer = null;

    private Layer creditsLayer = null;


    public CreditsScene()
    {
        // Control, for input events.
        this.controlLayer = new ControlLayer();

        this.getInputMultiplexer().addProcessor(this.controlLayer);

        this.addLayer(this.controlLayer);

        // credits layer.
        this.creditsLayer = new CreditsLayer(this);

        this.addLayer(this.creditsLayer);
    }
}
