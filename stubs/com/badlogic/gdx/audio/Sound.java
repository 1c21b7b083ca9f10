// Stand-in for libGDX 0.9.6's audio.Sound (headless): playing makes no sound.
package com.badlogic.gdx.audio;

public interface Sound
{
	public void play();

	public void play(float volume);

	public void stop();

	public void dispose();
}
