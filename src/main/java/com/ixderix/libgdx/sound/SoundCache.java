package com.ixderix.libgdx.sound;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.ixderix.libgdx.app.definition.GameActorSounds;

/**
 * Loads the game's sounds (GameActorSounds.SOUNDS) once and hands them out by file name.
 */
public class SoundCache
{
	private static SoundCache instance;

	private final Map<String, Sound> sounds = new HashMap<String, Sound>();

	public static SoundCache instance()
	{
		if (instance == null)
		{
			instance = new SoundCache();
		}

		return instance;
	}

	/**
	 * Loads every sound in GameActorSounds.SOUNDS from the internal files.
	 */
	public void load()
	{
		for (SoundDefinition definition : GameActorSounds.SOUNDS)
		{
			// A name already held is kept, so a second load or a repeated name loads no second
			// copy.
			if (!sounds.containsKey(definition.getName()))
			{
				sounds.put(definition.getName(), Gdx.audio.newSound(Gdx.files.internal(definition.getPath())));
			}
		}
	}

	/**
	 * The sound whose name is the given file name, or null.
	 */
	public Sound get(String name)
	{
		return sounds.get(name);
	}

	public void dispose()
	{
		for (Sound sound : sounds.values())
		{
			sound.dispose();
		}

		// Cleared after disposing, so get returns null instead of a disposed sound, and load can
		// run again.
		sounds.clear();
	}
}
