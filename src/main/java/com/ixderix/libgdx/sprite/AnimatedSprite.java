package com.ixderix.libgdx.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.director.Director;

/**
 * A sprite that loops through the frames of a sheet cut into rows x cols equal frames (row by row,
 * left to right), each shown for frameDuration seconds of act time. Its size is one frame's. It is
 * a Group, so it tweens with the group accessor (position, scale, rotation).
 */
public class AnimatedSprite extends Group
{
	private final TextureRegion[] frames;
	private final float frameDuration;
	private float stateTime;

	public AnimatedSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration)
	{
		this.frames = split(textureRegion, rows, cols);
		this.frameDuration = frameDuration;

		// The size is one frame's. For example, a 256 x 64 sheet with 1 row and 4 cols gives 64 x
		// 64.
		width = frames[0].getRegionWidth();
		height = frames[0].getRegionHeight();
	}

	public AnimatedSprite(TextureRegion textureRegion, float x, float y, int rows, int cols, float frameDuration)
	{
		this(textureRegion, rows, cols, frameDuration);

		this.x = x;
		this.y = y;
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

		stateTime += delta;
	}

	/**
	 * Draws the current frame with the actor's position, origin, size, scale, rotation and colour.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		TextureRegion frame = frames[frameIndex(stateTime, frameDuration, frames.length, true)];

		Color tint = color;
		batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
		batch.draw(frame, x, y, originX, originY, width, height, scaleX, scaleY, rotation);

		// Drawn after the frame, so child actors appear on top of it.
		super.draw(batch, parentAlpha);
	}

	/**
	 * True when the sprite's rectangle lies at least partly on the screen (the director's size).
	 */
	public boolean SpriteVisibleInScreen()
	{
		Director director = Director.instance();

		return x < director.getWidth() && x + width > 0 && y < director.getHeight() && y + height > 0;
	}

	/**
	 * Cuts the region into rows x cols frames of equal size, row by row.
	 */
	static TextureRegion[] split(TextureRegion region, int rows, int cols)
	{
		// Fewer than one row or col counts as one, so the frame array is never empty.
		if (rows < 1)
			rows = 1;
		if (cols < 1)
			cols = 1;

		// Integer division leaves spare pixels at the right and bottom unused. For example, 100
		// pixels across 3 cols gives 33-pixel frames.
		int frameWidth = region.getRegionWidth() / cols;
		int frameHeight = region.getRegionHeight() / rows;

		TextureRegion[] frames = new TextureRegion[rows * cols];
		for (int row = 0; row < rows; row++)
		{
			for (int col = 0; col < cols; col++)
			{
				frames[row * cols + col] = new TextureRegion(region, col * frameWidth, row * frameHeight, frameWidth, frameHeight);
			}
		}

		return frames;
	}

	/**
	 * The frame shown after stateTime seconds: looping wraps round, otherwise the last frame stays.
	 */
	static int frameIndex(float stateTime, float frameDuration, int frameCount, boolean looping)
	{
		// A single frame or a duration of 0 or less always shows frame 0, without dividing by it.
		if (frameCount <= 1 || frameDuration <= 0)
			return 0;

		// For example, 0.35 s at 0.1 s a frame is frame 3; looping over 3 frames, that is frame 0.
		int frame = (int) (stateTime / frameDuration);

		if (looping)
			return frame % frameCount;

		return Math.min(frame, frameCount - 1);
	}
}
