// Stand-in for libGDX 0.9.6's desktop backends.openal.Mp3 (headless): the code only names
// Mp3.Sound as a field type.
package com.badlogic.gdx.backends.openal;

/**
 * Holds nothing; libGDX's Mp3.Sound decodes and plays an MP3 file.
 */
public class Mp3
{
	public static class Sound
	{
	}
}
