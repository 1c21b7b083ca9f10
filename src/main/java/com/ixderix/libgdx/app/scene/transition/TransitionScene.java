package com.ixderix.libgdx.app.scene.transition;

import aurelienribon.tweenengine.TweenEquation;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.Scene;

/**
 * A scene that moves the new scene (inScene) in over the one it replaces (outScene): the in-scene's
 * root goes from its start offset to the origin in duration milliseconds of act time, eased with
 * the equation, and the in-scene then becomes the director's scene, so its layers enter only
 * then. Meanwhile neither scene acts, and input reaches only this empty stage.
 */
public class TransitionScene extends Scene
{
	protected Scene inScene;
	protected Scene outScene;
	protected int duration;
	protected TweenEquation equation;

	private float startX;
	private float startY;
	private float elapsedMillis;
	private boolean finished;

	/**
	 * The in-scene's root starts at (startX, startY).
	 */
	protected TransitionScene(Scene inScene, Scene outScene, int duration, TweenEquation equation, float startX, float startY)
	{
		this.inScene = inScene;
		this.outScene = outScene;
		this.duration = duration;
		this.equation = equation;
		this.startX = startX;
		this.startY = startY;

		// Placed at once, so the in-scene never shows at the origin before the first act.
		moveInScene(0);
	}

	@Override
	public void act(float delta)
	{
		if (finished)
			return;

		elapsedMillis += delta * 1000f;

		// A duration of 0 or less finishes on the first act without dividing by it. For example,
		// 250 ms into 1000 gives 0.25.
		float progress = duration <= 0 ? 1 : Math.min(1, elapsedMillis / duration);
		moveInScene(progress);

		if (progress >= 1)
		{
			finished = true;
			Director.instance().setScene(inScene);
		}
	}

	@Override
	public void draw()
	{
		// Skipped when both are the same scene, so it is not drawn twice.
		if (outScene != null && outScene != inScene)
		{
			outScene.draw();
		}

		inScene.draw();
	}

	/**
	 * Places the in-scene's root for the given progress (0 = start offset, 1 = origin).
	 */
	private void moveInScene(float progress)
	{
		// The end lands exactly on the origin, whatever the equation gives at 1.
		float eased = progress >= 1 ? 1 : equation.compute(progress);

		Group root = inScene.getRoot();
		root.x = startX * (1 - eased);
		root.y = startY * (1 - eased);
	}
}
