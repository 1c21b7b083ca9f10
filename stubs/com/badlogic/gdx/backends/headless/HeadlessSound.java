// Headless stand-in for a libGDX 0.9.6 backend's Sound: counts its plays and makes no sound.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class HeadlessSound implements Sound
{
	private final FileHandle file;
	private int plays;
	private float lastVolume;
	private boolean disposed;

	public HeadlessSound(FileHandle file)
	{
		this.file = file;
	}

	public void play()
	{
		play(1);
	}

	public void play(float volume)
	{
		plays++;
		lastVolume = volume;
	}

	/**
	 * Empty, since nothing plays here; libGDX stops all playing instances.
	 */
	public void stop()
	{
	}

	public void dispose()
	{
		disposed = true;
	}

	public FileHandle getFile()
	{
		return file;
	}

	public int getPlays()
	{
		return plays;
	}

	public boolean isDisposed()
	{
		return disposed;
	}
}
