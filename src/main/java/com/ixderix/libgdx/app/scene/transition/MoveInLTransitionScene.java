package com.ixderix.libgdx.app.scene.transition;

import aurelienribon.tweenengine.TweenEquation;

import com.ixderix.libgdx.scene.Scene;

/**
 * The new scene slides in from the left over the old one.
 */
public class MoveInLTransitionScene extends TransitionScene
{
	public static MoveInLTransitionScene $(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		return new MoveInLTransitionScene(inScene, outScene, duration, equation);
	}

	private MoveInLTransitionScene(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		// Starts one full scene width to the left, off screen, and slides right to the origin.
		super(inScene, outScene, duration, equation, -inScene.width(), 0);
	}
}
