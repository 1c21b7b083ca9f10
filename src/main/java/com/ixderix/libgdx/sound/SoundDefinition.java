package com.ixderix.libgdx.sound;

/**
 * A sound the SoundCache loads: its key (the bare file name) and its path under the internal
 * files.
 */
public class SoundDefinition
{
	/**
	 * The key in the SoundCache; a second definition with the same name gets the first one's
	 * sound.
	 */
	private final String name;
	private final String path;

	public SoundDefinition(String name, String path)
	{
		this.name = name;
		this.path = path;
	}

	public String getName()
	{
		return name;
	}

	public String getPath()
	{
		return path;
	}
}
