// Headless stand-in for a libGDX 0.9.6 backend's Music: keeps its play, loop and volume state and
// makes no sound.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

public class HeadlessMusic implements Music
{
	private final FileHandle file;
	private boolean playing;
	private boolean looping;
	private float volume = 1;
	private boolean disposed;

	public HeadlessMusic(FileHandle file)
	{
		this.file = file;
	}

	public void play()
	{
		if (!disposed)
			playing = true;
	}

	public void pause()
	{
		playing = false;
	}

	/**
	 * Acts the same as pause() here, whereas a libGDX Music that is stopped starts from the
	 * beginning on its next play().
	 */
	public void stop()
	{
		playing = false;
	}

	public boolean isPlaying()
	{
		return playing;
	}

	public void setLooping(boolean isLooping)
	{
		looping = isLooping;
	}

	public boolean isLooping()
	{
		return looping;
	}

	public void setVolume(float volume)
	{
		this.volume = volume;
	}

	public float getVolume()
	{
		return volume;
	}

	public void dispose()
	{
		playing = false;
		disposed = true;
	}

	public FileHandle getFile()
	{
		return file;
	}

	public boolean isDisposed()
	{
		return disposed;
	}
}
