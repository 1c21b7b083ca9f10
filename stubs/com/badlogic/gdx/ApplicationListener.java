// Stand-in for libGDX 0.9.6's ApplicationListener: the game's life cycle callbacks.
package com.badlogic.gdx;

public interface ApplicationListener
{
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
