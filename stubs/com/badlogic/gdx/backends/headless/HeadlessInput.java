// Headless stand-in for a libGDX 0.9.6 backend's Input: holds the input processor and the back
// key setting; vibrations are only counted. The backend hands events to getInputProcessor().
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class HeadlessInput implements Input
{
	private InputProcessor processor;
	private boolean catchBackKey;
	private int vibrations;
	private int lastVibration;

	public void setInputProcessor(InputProcessor processor)
	{
		this.processor = processor;
	}

	public InputProcessor getInputProcessor()
	{
		return processor;
	}

	public void setCatchBackKey(boolean catchBack)
	{
		catchBackKey = catchBack;
	}

	public boolean isCatchBackKey()
	{
		return catchBackKey;
	}

	public void vibrate(int milliseconds)
	{
		vibrations++;
		lastVibration = milliseconds;
	}

	// How many times vibrate() was called.
	public int getVibrations()
	{
		return vibrations;
	}

}
