/*
 * Builds a scene of two layers sized to the scene's width and height: an AsteroidLayer added
 * first, then an FpsLayer.
 */
package com.ixderix.libgdx.test.tween.scene;

import com.ixderix.libgdx.app.layer.AsteroidLayer;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.scene.Scene;
import com.ixderix.libgdx.test.tween.layer.FpsLayer;

public class TestTweenSpriteScene extends Scene
{
    private Layer tweenLayer;
    private Layer fpsLayer;

    public TestTweenSpriteScene()
    {
        tweenLayer = new AsteroidLayer(width, height);
        addLayer(tweenLayer);
        
        fpsLayer = new FpsLayer(width, height);
        addLayer(fpsLayer);
    }
}
