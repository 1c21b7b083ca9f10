package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.explosionOwner;
import com.ixderix.libgdx.app.sprite.ExplosionPulseAsteroidSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Layer for pulse and asteroid explosions, and for hit flashes on the ship or enemies, driven by
 * director events.
 */
public class ExplosionPulseAsteroidLayer extends Layer implements ActorEventObserver
{
	public final static float FRAME_DURATION = 0.04f;

	// Textures.
	private TextureRegion shipHit;
	private TextureRegion enemyHit;
	private TextureRegion pulseExplosion;
	private TextureDefinition shipHitTD;
	private TextureDefinition enemyHitTD;
	private TextureDefinition pulseExplosionTD;
	
	TextureCache textureCache;
	/**
	 * These fields are shared scratch used by both sprite builders; each call overwrites them
	 * before building a sprite.
	 */
	TextureRegion textureRegion;
	TextureDefinition definition;

	public ExplosionPulseAsteroidLayer(float pWidth, float pHeight)
	{
		width = pWidth;
		height = pHeight;
		
		// Get an instance of the TextureCache here
		textureCache = TextureCache.instance();

		loadTextures();

	}
	

	@Override
	public void enter()
	{
		// Register as event handler.
		Director.instance().registerEventHandler(this);
	}

	@Override
	public void exit()
	{
		// Deregister as event handler.
		Director.instance().deregisterEventHandler(this);
	}
	
	/**
	 * Load textures.
	 */
	private void loadTextures()
	{
		shipHitTD = textureCache.getDefinition("explosionShip.png");
		enemyHitTD = textureCache.getDefinition("explosionEnemy.png");
		// Region and definition are looked up by the same file names, so a rename must change both
		// lines.
		pulseExplosionTD = textureCache.getDefinition("explosionPulseAsteroid.png");

		shipHit = textureCache.getTexture(textureCache.getDefinition("explosionShip.png"));
		enemyHit = textureCache.getTexture(textureCache.getDefinition("explosionEnemy.png"));
		pulseExplosion = textureCache.getTexture(textureCache.getDefinition("explosionPulseAsteroid.png"));
	}

	/**
	 * Create a sprite
	 */
	private ExplosionPulseAsteroidSprite createSprite()
	{
		definition = pulseExplosionTD;
		textureRegion = pulseExplosion;
				
		ExplosionPulseAsteroidSprite sprite = new ExplosionPulseAsteroidSprite(textureRegion, definition.getRows(),
				definition.getCols(), FRAME_DURATION);

		return sprite;
	}
	
	/**
	 * Create a sprite
	 */
	private ExplosionPulseAsteroidSprite createSpriteCollision(explosionOwner owner)
	{
		// Any owner other than SHIP, including null, uses the enemy hit texture.
		if (owner == explosionOwner.SHIP) {
			definition = shipHitTD;
			textureRegion = shipHit;
		} else {
			definition = enemyHitTD;
			textureRegion = enemyHit;
		}
		
		ExplosionPulseAsteroidSprite sprite = new ExplosionPulseAsteroidSprite(textureRegion, definition.getRows(),
				definition.getCols(), FRAME_DURATION);

		return sprite;
	}
	
	
	@Override
	/**
	 * Handle any events we may receive.
	 */
	public boolean handleEvent(ActorEvent actorEvent)
	{
		boolean handled = false;

		switch (actorEvent.getId())
		{
		
		// Both start ids play the same pulse explosion; only this one also removes the source
		// actor.
		case 76:
		{
			handleStart(actorEvent.getActor(), true);
			handled = true;
			break;
		}
		case 404:
		{
			handleStart(actorEvent.getActor(), false);
			handled = true;
			break;
		}
		case 107:
		{
			handleStart1(actorEvent.getActor(), explosionOwner.ENEMY);
			handled = true;
			break;
		}
		case 106:
		{
			handleStart1(actorEvent.getActor(), explosionOwner.SHIP);
			handled = true;
			break;
		}
		case 359:
		{
			handleStartInDestroyedBoss(actorEvent.getActor());
			handled = true;
			break;
		}
		case 77:
		{
			handleEnd(actorEvent.getActor());
			handled = true;
			break;
		}
		}

		return handled;
	}

	private void handleStart(Actor source, boolean addValue)
	{
		ExplosionPulseAsteroidSprite sprite = createSprite();

		// The explosion's left edge sits at the horizontal centre of the source, on its bottom
		// edge.
		sprite.x = source.x + (source.width / 2);
		sprite.y = source.y;

		addActor(sprite);
		sprite.resetAnimation();

		// Optionally remove the source actor.
		if (addValue) {
			handleEnd(source);
		}

	}

	private void handleStart1(Actor source, explosionOwner owner)
	{
		ExplosionPulseAsteroidSprite sprite = createSpriteCollision(owner);

		// A ship hit is placed at the ship position from the game stats and ignores the source
		// actor; an enemy hit uses the source position.
		if (owner == explosionOwner.SHIP) {
			sprite.x = GameStats.getXShip();
			sprite.y = GameStats.getYShip();
		} else {
			sprite.x = source.x;
			sprite.y = source.y;
		}

		addActor(sprite);
		// Collision hits never remove the source actor.
		sprite.resetAnimation();

	}
	
	
	/**
	 * Handles enemy boss destroyed in screen.
	 * 
	 * 
	 * @param source
	 */
	private void handleStartInDestroyedBoss(Actor source)
	{
		// Create sprite.
		ExplosionPulseAsteroidSprite sprite = createSpriteCollision(explosionOwner.ENEMY);
				
		// We take as one unit of measurement the asteroid size, so X_RATIO or Y_RATIO could be greater than 1.
		// (depending if asteroid explosion is bigger than we need or not)
		float X_RATIO = sprite.width/source.width;
		if (X_RATIO == 1) {
			sprite.x = source.x;
		} else {
			// Offset centres the sprite on the source, for example a 64-wide sprite on a 32-wide
			// source gives a ratio of 2 and shifts x by -16.
			sprite.x = source.x + (source.width - sprite.width) / 2;
		}
		
		float Y_RATIO = sprite.height/source.height;
		if (Y_RATIO == 1) {
			sprite.y = source.y;
		} else {
			sprite.y = source.y + (source.height - sprite.height) / 2;
		} 	
		
		addActor(sprite);
		sprite.resetAnimation();

	}	

	/**
	 * Removes the actor from its parent; a null source throws.
	 */
	public void handleEnd(Actor source)
	{
		source.remove();
	}

}
