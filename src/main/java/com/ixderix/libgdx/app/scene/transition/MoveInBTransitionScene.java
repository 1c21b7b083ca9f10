package com.ixderix.libgdx.app.scene.transition;

import aurelienribon.tweenengine.TweenEquation;

import com.ixderix.libgdx.scene.Scene;

/**
 * The new scene slides in from the bottom over the old one.
 */
public class MoveInBTransitionScene extends TransitionScene
{
	public static MoveInBTransitionScene $(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		return new MoveInBTransitionScene(inScene, outScene, duration, equation);
	}

	private MoveInBTransitionScene(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		// The stage's y axis points up, so the scene starts one full height below the screen and
		// rises to the origin.
		super(inScene, outScene, duration, equation, 0, -inScene.height());
	}
}
