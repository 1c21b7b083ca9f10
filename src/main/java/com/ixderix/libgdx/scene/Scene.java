package com.ixderix.libgdx.scene;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ixderix.libgdx.director.Director;

/**
 * A screen of the game: a stage of the director's size holding layers. Layers are acted and drawn
 * in the order they are added.
 */
public class Scene extends Stage
{
	private final List<Layer> layers = new ArrayList<Layer>();

	/**
	 * The stage itself comes first, so its actors (buttons, HUD controls) see a touch before the
	 * layers that subclasses add.
	 */
	private final InputMultiplexer inputMultiplexer;

	public Scene()
	{
		// The director's width and height must be set before any scene is built. true stretches
		// this size over the window.
		super(Director.instance().getWidth(), Director.instance().getHeight(), true);

		inputMultiplexer = new InputMultiplexer(this);
	}

	public void addLayer(Layer layer)
	{
		layers.add(layer);
		addActor(layer);
	}

	/**
	 * Removes the layer: it exits and leaves the stage. Null removes every layer.
	 */
	public void removeLayer(Layer layer)
	{
		if (layer == null)
		{
			// Walks a copy, since each removeLayer shrinks the list.
			for (Layer each : layers.toArray(new Layer[layers.size()]))
			{
				removeLayer(each);
			}
		}
		else if (layers.remove(layer))
		{
			layer.exit();
			removeActor(layer);
		}
	}

	public InputMultiplexer getInputMultiplexer()
	{
		return inputMultiplexer;
	}

	/**
	 * The scene has become the director's scene: each layer enters, in the order added.
	 */
	public void enter()
	{
		// Walks a copy, so a layer may add or remove layers from enter.
		for (Layer layer : layers.toArray(new Layer[layers.size()]))
		{
			layer.enter();
		}
	}

	/**
	 * The scene has stopped being the director's scene: each layer exits.
	 */
	public void exit()
	{
		for (Layer layer : layers.toArray(new Layer[layers.size()]))
		{
			layer.exit();
		}
	}
}
