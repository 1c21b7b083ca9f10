/*
 * Draws stacked scrolling star backgrounds in a slow or a fast mode, held in the speed field and
 * switched by Director events. The constructor wraps each texture in BackgroundSprites once: a
 * slow and a fast sprite for the base, medium and big layers, and two slow trash sprites. draw
 * picks the set for the current mode and adds layers as GameStats reports higher levels. The stop
 * event freezes only the slow base sprite, and resume restores it. Events reach handleEvent only
 * between enter and exit.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.sprite.BackgroundSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Draws the scrolling star backgrounds. 
 *
 */
public class StarsLayer extends Layer implements ActorEventObserver
{
	/**
	 * Each FAST constant is half its slow counterpart: 7 to 3.5, 4 to 2 and 2 to 1. Trash has no
	 * fast value because draw never shows trash in fast mode.
	 */
	private static final float BACKGROUND_FRAME_DURATION = 7f;
	private static final float BACKGROUND_FRAME_DURATION_STARS_MEDIUM = 4f;
	private static final float BACKGROUND_FRAME_DURATION_STARS_BIG = 2f;
	private static final float BACKGROUND_FRAME_DURATION_TRASH = 1.5f;

	private static final float BACKGROUND_FRAME_DURATION_FAST = 3.5f;
	private static final float BACKGROUND_FRAME_DURATION_STARS_MEDIUM_FAST = 2f;
	private static final float BACKGROUND_FRAME_DURATION_STARS_BIG_FAST = 1f;

	private Texture background;
	private Texture backgroundMedium;
	private Texture backgroundBig;
	private Texture backgroundTrash;
	private Texture backgroundTrash2;

	private BackgroundSprite backGroundSprite;
	private BackgroundSprite backGroundSpriteFast;

	private BackgroundSprite backGroundSpriteMedium;
	private BackgroundSprite backGroundSpriteMediumFast;

	private BackgroundSprite backGroundSpriteBig;
	private BackgroundSprite backGroundSpriteBigFast;

	private BackgroundSprite backGroundSpriteTrash;
	private BackgroundSprite backGroundSpriteTrash2;

	private Director director;

	/**
	 * Starts SLOW; set to FAST only by event 315, and back to SLOW by 316, 317 and 318.
	 */
	private GameConstants.backGroundSpeed speed;

	public StarsLayer(float width, float height)
	{
		super();

		this.width = width;
		this.height = height;

		director = Director.instance();
		speed = GameConstants.backGroundSpeed.SLOW;

		loadTextures();
		buildElements();
	}

	// Load background textures.
	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();
		TextureDefinition definition;

		definition = textureCache.getDefinition("backGround.png");
		background = textureCache.getTexture(definition).getTexture();

		definition = textureCache.getDefinition("backGroundMediumStars.png");
		backgroundMedium = textureCache.getTexture(definition).getTexture();

		definition = textureCache.getDefinition("backGroundBigStars.png");
		backgroundBig = textureCache.getTexture(definition).getTexture();

		definition = textureCache.getDefinition("backGroundTrash.png");
		backgroundTrash = textureCache.getTexture(definition).getTexture();

		// Both trash textures come from one file; their sprites differ only in duration, 1.0
		// against 1.5.
		definition = textureCache.getDefinition("backGroundTrash.png");
		backgroundTrash2 = textureCache.getTexture(definition).getTexture();
	}

	// Build sprites.
	private void buildElements()
	{
		// Every sprite gets the full layer size, portrait orientation and -1, and they vary only
		// in texture and duration.
		backGroundSprite = new BackgroundSprite(background, width, height,
				BACKGROUND_FRAME_DURATION, Input.Orientation.Portrait, -1);
		backGroundSpriteFast = new BackgroundSprite(background, width, height,
				BACKGROUND_FRAME_DURATION_FAST, Input.Orientation.Portrait, -1);

		backGroundSpriteMedium = new BackgroundSprite(backgroundMedium, width,
				height, BACKGROUND_FRAME_DURATION_STARS_MEDIUM,
				Input.Orientation.Portrait, -1);
		backGroundSpriteMediumFast = new BackgroundSprite(backgroundMedium,
				width, height, BACKGROUND_FRAME_DURATION_STARS_MEDIUM_FAST,
				Input.Orientation.Portrait, -1);

		backGroundSpriteBig = new BackgroundSprite(backgroundBig, width, height,
				BACKGROUND_FRAME_DURATION_STARS_BIG, Input.Orientation.Portrait, -1);
		backGroundSpriteBigFast = new BackgroundSprite(backgroundBig, width,
				height, BACKGROUND_FRAME_DURATION_STARS_BIG_FAST,
				Input.Orientation.Portrait, -1);

		backGroundSpriteTrash = new BackgroundSprite(backgroundTrash, width,
				height, 1.0f, Input.Orientation.Portrait,
				-1);
		
		backGroundSpriteTrash2 = new BackgroundSprite(backgroundTrash2, width,
				height, BACKGROUND_FRAME_DURATION_TRASH, Input.Orientation.Portrait,
				-1);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The base is drawn first, so later layers go over it. In slow mode, level 0 or 1 draws
		// only the base, level 2 adds medium and big stars, level 3 adds the first trash layer,
		// and level 4 or more adds the second. In fast mode, any level above 0 draws base, medium
		// and big stars, and trash never appears.
		if (speed == GameConstants.backGroundSpeed.SLOW)
		{
			backGroundSprite.draw(batch, parentAlpha);

			if (GameStats.getLevel() > 0)
			{
				if (GameStats.getLevel() > 1)
				{
					backGroundSpriteMedium.draw(batch, parentAlpha);
					backGroundSpriteBig.draw(batch, parentAlpha);
					
					if (GameStats.getLevel() > 2)
					{
						backGroundSpriteTrash.draw(batch, parentAlpha);
						
						if (GameStats.getLevel() > 3)
						{
							backGroundSpriteTrash2.draw(batch, parentAlpha);
						}
					}
				}
			}
		}
		else
		{
			backGroundSpriteFast.draw(batch, parentAlpha);
	
			if (GameStats.getLevel() > 0)
			{
				backGroundSpriteMediumFast.draw(batch, parentAlpha);
				backGroundSpriteBigFast.draw(batch, parentAlpha);
			}
		}
	}

	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Ids other than 315 to 318 return false.
		boolean handled = false;

		switch (event.getId())
		{
			case 315: // background speed up
				// Speeding up after a stop shows the fast sprites, which 317 never froze, so the
				// background scrolls again while the slow base stays frozen.
				speedUp();
				handled = true;
				break;
	
			case 316: // background speed down
				// Going SLOW with 316 keeps any infinite duration set by 317, so the base stays
				// still until 318 arrives.
				speedDown();
				handled = true;
				break;
	
			case 317: // background stop
				// Shows the slow base sprite, with a duration so long that it no longer scrolls.
				speed = GameConstants.backGroundSpeed.SLOW;
				backGroundSprite.setFrameDuration(Float.POSITIVE_INFINITY);
				handled = true;
				break;

			// Resume sets SLOW mode and restores the base sprite's duration that the stop event
			// changed.
			case 318: // background resume
				speed = GameConstants.backGroundSpeed.SLOW;
				backGroundSprite.setFrameDuration(BACKGROUND_FRAME_DURATION);
				handled = true;
				break;
		}

		return handled;
	}

	/**
	 * Only the mode changes; the sprites are untouched, so the next draw simply switches sets.
	 */
	private void speedUp()
	{
		speed = GameConstants.backGroundSpeed.FAST;
	}

	private void speedDown()
	{
		speed = GameConstants.backGroundSpeed.SLOW;
	}

	@Override
	public void enter()
	{
		// Registering in enter and removing in exit bound the span in which speed events apply.
		director.registerEventHandler(this);
	}

	@Override
	public void exit()
	{
		director.deregisterEventHandler(this);
	}
}
