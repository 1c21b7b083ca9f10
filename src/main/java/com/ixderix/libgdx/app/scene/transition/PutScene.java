package com.ixderix.libgdx.app.scene.transition;

import aurelienribon.tweenengine.TweenEquation;

import com.ixderix.libgdx.scene.Scene;

/**
 * The new scene takes the old one's place without moving, after duration milliseconds (at the
 * next frame for 0).
 */
public class PutScene extends TransitionScene
{
	public static PutScene $(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		return new PutScene(inScene, outScene, duration, equation);
	}

	private PutScene(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		// Zero offset: the root stays at the origin, so only the wait before the swap remains.
		super(inScene, outScene, duration, equation, 0, 0);
	}
}
