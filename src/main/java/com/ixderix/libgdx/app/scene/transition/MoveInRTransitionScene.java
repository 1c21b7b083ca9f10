package com.ixderix.libgdx.app.scene.transition;

import aurelienribon.tweenengine.TweenEquation;

import com.ixderix.libgdx.scene.Scene;

/**
 * The new scene slides in from the right over the old one.
 */
public class MoveInRTransitionScene extends TransitionScene
{
	public static MoveInRTransitionScene $(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		return new MoveInRTransitionScene(inScene, outScene, duration, equation);
	}

	private MoveInRTransitionScene(Scene inScene, Scene outScene, int duration, TweenEquation equation)
	{
		// Starts one full scene width to the right, off screen, and slides left to the origin.
		super(inScene, outScene, duration, equation, inScene.width(), 0);
	}
}
