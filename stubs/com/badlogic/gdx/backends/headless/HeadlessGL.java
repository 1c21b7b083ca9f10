// Headless stand-in for a libGDX 0.9.6 backend's GL10/GL20 objects: every GL call does nothing.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;

public class HeadlessGL implements GL10, GL20
{
	public void glViewport(int x, int y, int width, int height)
	{
	}

	public void glClear(int mask)
	{
	}

	public void glClearColor(float red, float green, float blue, float alpha)
	{
	}
}
