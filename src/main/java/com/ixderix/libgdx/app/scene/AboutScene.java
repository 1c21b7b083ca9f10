/*
 * Builds the about screen from two layers: a ControlLayer, which is registered with the scene's
 * input multiplexer and added first, and then an AboutLayer that is given this scene.
 */
package com.ixderix.libgdx.app.scene;

import com.ixderix.libgdx.app.layer.AboutLayer;
import com.ixderix.libgdx.app.layer.ControlLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;

public class AboutScene extends Scene
{
    private Layer controlLayer = null;

    private Layer aboutLayer = null;


    public AboutScene()
    {
        // Control, for input events.
        this.controlLayer = new ControlLayer();

        getInputMultiplexer().addProcessor(controlLayer);

        this.addLayer(this.controlLayer);

        // About layer.
        this.aboutLayer = new AboutLayer(this);

        this.addLayer(this.aboutLayer);
    }
}
