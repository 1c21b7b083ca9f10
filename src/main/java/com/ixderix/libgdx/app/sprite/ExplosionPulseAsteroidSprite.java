package com.ixderix.libgdx.app.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.sprite.FrameSprite;

/**
 * One-shot asteroid explosion that removes itself after its last frame.
 */
public class ExplosionPulseAsteroidSprite extends FrameSprite
{
	public ExplosionPulseAsteroidSprite(TextureRegion aTextureRegion, int aRows, int aColumns, float frameDuration)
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
