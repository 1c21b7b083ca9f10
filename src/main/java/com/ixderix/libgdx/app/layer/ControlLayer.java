package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Gdx;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Layer;

/**
 * Class for handling game control layer.
 * 
 *
 */
public class ControlLayer extends Layer
{
    /**
     * Game control layer constructor.
     */
    public ControlLayer()
    {
        // The ControlLayer catches the back key so Android does not close the app before keyDown
        // sees it.
        super();

        // Catch the back key.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public boolean keyDown(int keycode)
    {
        boolean handled = false;

        // Handles key codes 4 and 131, which in libgdx are BACK and ESCAPE; it sends event 287 and
        // then event 386, in that order.
        if (keycode == 4 | keycode == 131)
        {
            Director.instance().sendEvent(287, this);
            Director.instance().sendEvent(386, this);
            // Handled.
            handled = true;
        }

        return handled;
    }

}
