package com.ixderix.libgdx.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A sprite showing the frames of a sheet cut into rows x cols equal frames, each for frameDuration
 * seconds of act time, either looping or once (the last frame then stays and the animation is
 * finished). Its size is one frame's.
 */
public class FrameSprite extends Actor
{
	private final TextureRegion[] frames;
	private final float frameDuration;
	private final boolean looping;
	private float stateTime;

	public FrameSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration, boolean looping)
	{
		// Cut like AnimatedSprite's sheets; as a plain Actor, it tweens through the actor accessor
		// only.
		this.frames = AnimatedSprite.split(textureRegion, rows, cols);
		this.frameDuration = frameDuration;
		this.looping = looping;

		width = frames[0].getRegionWidth();
		height = frames[0].getRegionHeight();
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

		stateTime += delta;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		TextureRegion frame = frames[AnimatedSprite.frameIndex(stateTime, frameDuration, frames.length, looping)];

		Color tint = color;
		batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
		batch.draw(frame, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	/**
	 * True once every frame has had its time (checked on a one-shot animation).
	 */
	public boolean isAnimationFinished()
	{
		// For example, 4 frames of 0.1 s finish at 0.4 s. With a frame duration of 0, this is true
		// at once.
		return stateTime >= frames.length * frameDuration;
	}

	/**
	 * Starts the animation again from its first frame.
	 */
	public void resetAnimation()
	{
		// Only the animation clock restarts; the actor's actions stay.
		stateTime = 0;
	}
}
