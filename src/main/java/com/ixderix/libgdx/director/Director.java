package com.ixderix.libgdx.director;

import java.util.ArrayList;
import java.util.List;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.app.GameTestController;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Scene;
import com.ixderix.libgdx.tween.ActorAccessor;
import com.ixderix.libgdx.tween.GroupAccessor;

/**
 * Runs the current scene and carries events between actors, layers and the controller.
 */
public class Director
{
	private static Director instance;

	/**
	 * Observers in registration order.
	 */
	private final List<ActorEventObserver> observers = new ArrayList<ActorEventObserver>();

	private Scene scene;

	/**
	 * Design size of the game (480 x 800), set by the controller before any scene is built.
	 */
	private int width;
	private int height;

	/**
	 * Window pixels to design units.
	 */
	private float scaleFactorX = 1;
	private float scaleFactorY = 1;

	private Director()
	{
		// The sprites tween themselves with types 1 (position), 2 (scale) and 3 (rotation). The
		// engine finds the accessor through the target's superclasses: sprites built on Group
		// (AnimatedSprite) get all three, plain actors (FrameSprite) position and scale.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(Group.class, new GroupAccessor());
	}

	public static Director instance()
	{
		if (instance == null)
		{
			// The first call registers the tween accessors, so instance() must run before any
			// actor's tween starts.
			instance = new Director();
		}

		return instance;
	}

	/**
	 * Hands the event to the registered observers at once, in registration order, until one
	 * returns true. Handlers may send events, change the scene and register or deregister
	 * observers meanwhile: the observers are taken from a copy, and one deregistered during the
	 * dispatch is skipped.
	 */
	public void sendEvent(int eventId, Actor actor)
	{
		ActorEvent event = new ActorEvent(eventId, actor);

		ActorEventObserver[] snapshot = observers.toArray(new ActorEventObserver[observers.size()]);

		for (ActorEventObserver observer : snapshot)
		{
			if (!observers.contains(observer))
				continue;

			if (observer.handleEvent(event))
				break;
		}
	}

	/**
	 * A layer registers on each enter; an observer already registered stays where it is.
	 */
	public void registerEventHandler(ActorEventObserver observer)
	{
		// Null is ignored, so a dispatch never meets a null observer.
		if (observer != null && !observers.contains(observer))
		{
			observers.add(observer);
		}
	}

	public void deregisterEventHandler(ActorEventObserver observer)
	{
		observers.remove(observer);
	}

	public Scene getScene()
	{
		return scene;
	}

	/**
	 * Makes the scene current: the old scene's layers exit, the new scene's layers enter and its
	 * input multiplexer (the scene's stage first, then the layers given to it) takes the input.
	 * Setting the current scene again does nothing.
	 */
	public void setScene(Scene newScene)
	{
		if (newScene == scene)
			return;

		Scene oldScene = scene;
		// Set before exit and enter, so handlers running in them already get the new scene from
		// getScene.
		scene = newScene;

		if (oldScene != null)
		{
			oldScene.exit();
		}

		if (newScene != null)
		{
			newScene.enter();

			// Gdx.input is null until a libgdx application has started; the scene still switches.
			if (Gdx.input != null)
			{
				Gdx.input.setInputProcessor(newScene.getInputMultiplexer());
			}
		}
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public float getWidth()
	{
		// Returned as a float, so callers' layout arithmetic is not integer division.
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public float getScaleFactorX()
	{
		return scaleFactorX;
	}

	public float getScaleFactorY()
	{
		return scaleFactorY;
	}

	/**
	 * Takes the window size in pixels; a window pixel then counts getWidth()/screenWidth design
	 * units across and getHeight()/screenHeight down.
	 */
	public void recalcScaleFactors(int screenWidth, int screenHeight)
	{
		// A size of 0 or less keeps the previous factor instead of dividing by it.
		if (screenWidth > 0)
			scaleFactorX = (float) width / (float) screenWidth;

		if (screenHeight > 0)
			scaleFactorY = (float) height / (float) screenHeight;
	}

	/**
	 * Called once a frame. The scene acts only while the game is not paused
	 * (GameTestController.running), so actions, tweens and timers stand still during a pause; it is
	 * drawn, and takes input, either way.
	 */
	public void update()
	{
		if (scene == null)
			return;

		if (GameTestController.running)
		{
			scene.act(Gdx.graphics.getDeltaTime());
		}

		scene.draw();
	}

	public void dispose()
	{
		// Only the current scene is disposed here.
		if (scene != null)
		{
			scene.dispose();
		}
	}
}
