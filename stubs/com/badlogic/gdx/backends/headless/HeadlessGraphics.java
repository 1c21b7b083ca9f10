// Headless stand-in for a libGDX 0.9.6 backend's Graphics: the backend sets the screen size and
// each frame's delta time; frames per second are counted from those deltas.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Graphics;

public class HeadlessGraphics implements Graphics
{
	private int width;
	private int height;
	private float deltaTime;
	private int framesPerSecond;
	private int frames;
	private float frameTimer;

	public HeadlessGraphics(int width, int height)
	{
		setSize(width, height);
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	// Called once a frame, before render().
	public void setDeltaTime(float deltaTime)
	{
		this.deltaTime = deltaTime;
		frames++;
		frameTimer += deltaTime;
		if (frameTimer >= 1)
		{
			framesPerSecond = frames;
			frames = 0;
			frameTimer = 0;
		}
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public float getDeltaTime()
	{
		return deltaTime;
	}

	public int getFramesPerSecond()
	{
		return framesPerSecond;
	}
}
