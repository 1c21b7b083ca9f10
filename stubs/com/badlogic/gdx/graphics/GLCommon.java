// Stand-in for libGDX 0.9.6's graphics.GLCommon (headless): the GL calls the code makes; the
// headless implementations do nothing.
package com.badlogic.gdx.graphics;

/**
 * Only three calls; libGDX declares most of OpenGL ES here.
 */
public interface GLCommon
{
	public static final int GL_DEPTH_BUFFER_BIT = 0x00000100;
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;

	public void glViewport(int x, int y, int width, int height);

	public void glClear(int mask);

	public void glClearColor(float red, float green, float blue, float alpha);
}
