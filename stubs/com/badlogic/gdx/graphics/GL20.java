// Stand-in for libGDX 0.9.6's graphics.GL20 (headless): the OpenGL ES 2.0 interface.
package com.badlogic.gdx.graphics;

/**
 * Declares nothing of its own; libGDX's GL20 adds the shader calls.
 */
public interface GL20 extends GLCommon
{
}
