/*
 * Plays a one-shot explosion animation, and on the draw where the animation is finished it may
 * notify the Director before taking itself off the stage. Which event goes out depends on the
 * pulse type and the animation phase, so both setters must be called before the animation ends.
 */
package com.ixderix.libgdx.app.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.FrameSprite;

public class ExplosionPulseSprite extends FrameSprite
{
	private GameConstants.pulseAnimation pulseAnimation;
	private GameConstants.enemyBigPulseType pulseType;
	
	public GameConstants.enemyBigPulseType getBigPulseType() {return pulseType;}
	public void setBigPulseType(GameConstants.enemyBigPulseType _x) { pulseType = _x;}
	
	public GameConstants.pulseAnimation getPulseAnimation() { return pulseAnimation;}
	public void setPulseAnimation(GameConstants.pulseAnimation _x) { pulseAnimation = _x;}
	
	public ExplosionPulseSprite(TextureRegion aTextureRegion, int aRows, int aColumns, float frameDuration)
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
			// Only TYPE1 with BEGIN and TYPE2 with BEGIN send an event. Any other pairing,
			// including an unset type or phase, just removes the sprite.
			if (pulseType == GameConstants.enemyBigPulseType.TYPE1)
			{
				if (pulseAnimation == GameConstants.pulseAnimation.BEGIN)
				{
					Director.instance().sendEvent(73, this);
				}
				else if (pulseAnimation == GameConstants.pulseAnimation.END)
				{
					// Nothing to send.
				}
			}
			else if (pulseType == GameConstants.enemyBigPulseType.TYPE2)
			{
				if (pulseAnimation == GameConstants.pulseAnimation.BEGIN)
				{
					Director.instance().sendEvent(380, this);
				}
			}						
			// Runs for every finished animation, whether or not an event was sent.
			remove();						
		}	
	}	
}
