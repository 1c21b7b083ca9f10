// Stand-in for libGDX 0.9.6's audio.Music (headless): keeps its play, loop and volume state.
package com.badlogic.gdx.audio;

public interface Music
{
	public void play();

	public void pause();

	public void stop();

	public boolean isPlaying();

	public void setLooping(boolean isLooping);

	public boolean isLooping();

	public void setVolume(float volume);

	public float getVolume();

	public void dispose();
}
