// Stand-in for libGDX 0.9.6's graphics.GL10 (headless): the OpenGL ES 1.x interface.
package com.badlogic.gdx.graphics;

/**
 * Declares nothing of its own; libGDX's GL10 adds the fixed-function calls.
 */
public interface GL10 extends GLCommon
{
}
