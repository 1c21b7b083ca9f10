// Headless stand-in for a libGDX 0.9.6 backend's Audio: sounds and music open their file (so a
// wrong path fails as on a device) and make no sound.
package com.badlogic.gdx.backends.headless;

import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class HeadlessAudio implements Audio
{
	public Sound newSound(FileHandle file)
	{
		open(file);
		return new HeadlessSound(file);
	}

	public Music newMusic(FileHandle file)
	{
		open(file);
		return new HeadlessMusic(file);
	}

	/**
	 * Only opening is checked; a corrupt file still loads.
	 */
	private static void open(FileHandle file)
	{
		InputStream in = file.read();
		try
		{
			in.close();
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Error reading file: " + file.path(), ex);
		}
	}
}
