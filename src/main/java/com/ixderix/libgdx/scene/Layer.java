package com.ixderix.libgdx.scene;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group of actors within a scene. A scene's layers enter when the scene becomes the director's
 * scene and exit when it stops being so. A layer given to the scene's input multiplexer also
 * receives the raw input, in window pixels; the key methods are the actor's own.
 */
public class Layer extends Group implements InputProcessor
{
	public Layer()
	{
		super();
	}

	/**
	 * The owning scene has become the director's scene.
	 */
	public void enter()
	{
	}

	/**
	 * The owning scene has stopped being the director's scene, or the layer was removed from it.
	 */
	public void exit()
	{
	}

	/**
	 * x and y are window pixels with y pointing down; the director's scale factors turn them into
	 * design units.
	 */
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		// False lets the multiplexer pass the touch on to the next processor.
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button)
	{
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer)
	{
		return false;
	}

	public boolean touchMoved(int x, int y)
	{
		return false;
	}
}
