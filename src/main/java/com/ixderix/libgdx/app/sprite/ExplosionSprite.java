package com.ixderix.libgdx.app.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.sprite.FrameSprite;

/**
 * Simple explosion actor.
 * 
 *
 */
public class ExplosionSprite extends FrameSprite
{
	/**
	 * The final false argument is passed to FrameSprite for every explosion class here, so the
	 * animation is treated as one-shot and finishes.
	 */
	public ExplosionSprite(TextureRegion aTextureRegion, int aRows, int aColumns, float frameDuration)
	{
		super(aTextureRegion, aRows, aColumns, frameDuration, false);
	}

	/**
	 * The actor's draw method.
	 * 
	 * @param spriteBatch
	 * @param parentAlpha
	 */
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		super.draw(spriteBatch, parentAlpha);

		// If animation complete Dispose of the texture.
		if (isAnimationFinished())
		{
			remove();
		}
	}
}
