/*
 * Turns actor events from the Director into animated explosion and light sprites on this layer.
 * The constructor resolves every texture once, and enter/exit register and deregister the layer,
 * so handleEvent only receives events between those two calls. handleEvent maps each event id to a
 * handler. Each handler builds ExplosionSprite instances, either through newExplosion or directly
 * for lights, and places them relative to the source actor, the ship position in GameStats or a
 * fixed grid. It then adds them as children and resets their animation. The standard, mine and end
 * events also remove the source actor, and the boss multi-explosion sends a further event to the
 * Director.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.explosionSize;
import com.ixderix.libgdx.app.definition.GameConstants.mineType;
import com.ixderix.libgdx.app.definition.GameConstants.shipLight;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.ExplosionSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.sound.SoundCache;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.Random;

public class ExplosionLayer extends Layer implements ActorEventObserver
{
	/**
	 * Frame time handed to every ExplosionSprite built in this class, light sprites included.
	 */
	public final static float FRAME_DURATION = 0.03f;
	public final static float FRAME_DURATION_LIGHT = 0.03f;
	public final static float FRAME_DURATION_LIGHT_ASTEROID = 0.02f;

	/**
	 * Fetched lazily by handleStartMultiExplosion the first time it runs, then reused.
	 */
	private Director director;

	// Textures.
	TextureDefinition explosion1BIGTD;
	/**
	 * Each definition supplies the rows and columns used to slice the matching region below into
	 * animation frames; createSprite always picks a definition and region of the same image
	 * together.
	 */
	TextureDefinition explosion1MEDIUMTD;
	TextureDefinition explosion1SMALLTD;
	TextureDefinition explosion2BIGTD;
	TextureDefinition explosion2MEDIUMTD;
	TextureDefinition explosion2SMALLTD;
	TextureDefinition lightGREENTD;
	TextureDefinition lightREDTD;
	TextureDefinition lightBLUETD;
	TextureDefinition lightYELLOWTD;
	TextureRegion explosion1BIG;
	TextureRegion explosion1MEDIUM;
	TextureRegion explosion1SMALL;
	TextureRegion explosion2BIG;
	TextureRegion explosion2MEDIUM;
	TextureRegion explosion2SMALL;
	TextureRegion lightGREEN;
	TextureRegion lightRED;
	TextureRegion lightBLUE;
	TextureRegion lightYELLOW;

	public ExplosionLayer(float pWidth, float pHeight)
	{
		width = pWidth;
		height = pHeight;

		// Textures are resolved once here, so the explosion handlers only read fields when events
		// arrive.
		loadTextures(); 
	}
	
	/**
	 * Load textures.
	 */
	private void loadTextures()
	{
		// Get an instance of the TextureCache here
		TextureCache textureCache = TextureCache.instance();

		explosion1BIGTD = textureCache.getDefinition("explosionBIG.png");
		explosion1MEDIUMTD = textureCache.getDefinition("explosionMEDIUM.png");
		explosion1SMALLTD = textureCache.getDefinition("explosionSMALL.png");
		explosion2BIGTD = textureCache.getDefinition("explosion2BIG.png");
		explosion2MEDIUMTD = textureCache.getDefinition("explosion2MEDIUM.png");
		explosion2SMALLTD = textureCache.getDefinition("explosion2SMALL.png");
		lightGREENTD = textureCache.getDefinition("lightGreen.png");
		lightREDTD = textureCache.getDefinition("lightRed.png");
		lightBLUETD = textureCache.getDefinition("lightBlue.png");
		lightYELLOWTD = textureCache.getDefinition("lightYellow.png");

		explosion1BIG = textureCache.getTexture(textureCache.getDefinition("explosionBIG.png"));
		explosion1MEDIUM = textureCache.getTexture(textureCache.getDefinition("explosionMEDIUM.png"));
		explosion1SMALL = textureCache.getTexture(textureCache.getDefinition("explosionSMALL.png"));
		explosion2BIG = textureCache.getTexture(textureCache.getDefinition("explosion2BIG.png"));
		explosion2MEDIUM = textureCache.getTexture(textureCache.getDefinition("explosion2MEDIUM.png"));
		explosion2SMALL = textureCache.getTexture(textureCache.getDefinition("explosion2SMALL.png"));
		lightGREEN = textureCache.getTexture(textureCache.getDefinition("lightGreen.png"));
		lightRED   = textureCache.getTexture(textureCache.getDefinition("lightRed.png"));
		lightBLUE  = textureCache.getTexture(textureCache.getDefinition("lightBlue.png"));
		lightYELLOW   = textureCache.getTexture(textureCache.getDefinition("lightYellow.png"));
	}

	/**
	 * New explosion.
	 */
	protected ExplosionSprite newExplosion(explosionSize size)
	{
		// All explosion handlers in this class create sprites through this method;
		// handleStartLight builds its sprite directly instead.
		return createSprite(size);
	}

	/**
	 * Registration in enter pairs with deregistration in exit; events arrive only while the layer
	 * is between the two.
	 */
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
	 * Create an explosion sprite of the given size.
	 * 
	 * @param size
	 * 
	 * @return
	 */
	private ExplosionSprite createSprite(explosionSize size)
	{
		TextureDefinition definition;
		TextureRegion textureRegion;

		// A fresh Random per call; nextInt(2) yields 0 or 1, so either explosion set is chosen
		// with roughly equal odds.
		final Random rand = new Random();
		float i = (float) rand.nextInt(2);

		// Pick one of the two explosion sets at random, then choose by size.
		if (i == 1) {
			// Sizes are compared by reference, so any size other than BIG or MEDIUM, null
			// included, falls through to SMALL.
			if (size == explosionSize.BIG) {
				definition = explosion1BIGTD;
				textureRegion = explosion1BIG;
			} else if (size == explosionSize.MEDIUM) {
				definition = explosion1MEDIUMTD;
				textureRegion = explosion1MEDIUM;
			} else {
				definition = explosion1SMALLTD;
				textureRegion = explosion1SMALL;
			}
		} else {
			if (size == explosionSize.BIG) {
				definition = explosion2BIGTD;
				textureRegion = explosion2BIG;
			} else if (size == explosionSize.MEDIUM) {
				definition = explosion2MEDIUMTD;
				textureRegion = explosion2MEDIUM;
			} else {
				definition = explosion2SMALLTD;
				textureRegion = explosion2SMALL;
			}
		}

		// The rows and columns tell the sprite how to cut the region into frames, each shown for
		// FRAME_DURATION.
		ExplosionSprite sprite = new ExplosionSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION);

		return sprite;
	}

	@Override
	/**
	 * Handle any events we may receive.
	 */
	public boolean handleEvent(ActorEvent actorEvent)
	{
		boolean handled = false;
		
		// Each listed id sets handled to true; any other id leaves it false and nothing is drawn
		// or removed.
		switch (actorEvent.getId())
		{

		case 79:
		{
			handleStartNukeExplosion(actorEvent.getActor());
			handled = true;
			break;
		}
		// Ids 110 and 78 both run the multi-explosion; only 78 passes the main-boss flag, which
		// adds the follow-up event.
		case 110:
		{
			handleStartMultiExplosion(actorEvent.getActor(), false);
			handled = true;
			break;
		}
		case 78:
		{
			handleStartMultiExplosion(actorEvent.getActor(), true);
			handled = true;
			break;
		}
		// Ids 19, 255 and 254 give the same single explosion at small, medium and big size.
		case 19:
		{
			this.handleStart(actorEvent.getActor(), explosionSize.SMALL);
			handled = true;
			break;
		}
		case 255:
		{
			this.handleStart(actorEvent.getActor(), explosionSize.MEDIUM);
			handled = true;
			break;
		}
		case 254:
		{
			this.handleStart(actorEvent.getActor(), explosionSize.BIG);
			handled = true;
			break;
		}
		case 397:
		{
			this.handleStartMineExplosion(actorEvent.getActor(), mineType.HORIZONTAL);
			handled = true;
			break;
		}
		case 398:
		{
			this.handleStartMineExplosion(actorEvent.getActor(), mineType.VERTICAL);
			handled = true;
			break;
		}
		case 158:
		{
			this.handleStartLight(actorEvent.getActor(), shipLight.YELLOW);
			handled = true;
			break;
		}
		case 159:
		{
			this.handleStartLight(actorEvent.getActor(), shipLight.RED);
			handled = true;
			break;
		}
		case 160:
		{
			this.handleStartLight(actorEvent.getActor(), shipLight.BLUE);
			handled = true;
			break;
		}
		case 161:
		{
			this.handleStartLight(actorEvent.getActor(), shipLight.GREEN);
			handled = true;
			break;
		}
		// Only removes the source actor, with no sprite or sound.
		case 33:
		{
			handleEnd(actorEvent.getActor());
			handled = true;
			break;
		}
		}

		return handled;
	}

	private void handleStart(Actor source, explosionSize size)
	{

		float x = source.x;
		float y = source.y;
		
		ExplosionSprite sprite = newExplosion(size);
		
		// Set position
		if (source.width == sprite.width && source.height == sprite.height) {
			// If both of the same size.
			x = source.x;
			y = source.y;
		} else if (source.width == (sprite.width * 2)) {
			// If source actor is double explosion size we shift the explosion by half its size.
			System.out.println("source.width = " + source.width + "; sprite.width = " + sprite.width);
			// A source exactly twice the sprite width gets the explosion shifted back by half the
			// sprite size; for example, a 64-wide source at x 100 with a 32-wide sprite gives x
			// 84. In every other case the sprite sits at the source origin.
			x = source.x - (sprite.width / 2);
			y = source.y - (sprite.height / 2);
		} else {
			x = source.x;
			y = source.y;
		}
		
		sprite.x = x;
		sprite.y = y; 

		addActor(sprite);
		// The sprite is placed and added first, then its animation restarts, so each explosion
		// plays from its first frame.
		sprite.resetAnimation();
		if (GameProperties.isAudioOn()) {
			SoundCache.instance().get("explosion.wav").play(GameProperties.getVolume());
		}

		// The source actor is detached after its position has been read, so the explosion takes
		// its place.
		handleEnd(source);
		
	}
	
	/**
	 * Difference of standard starting explosion, is that here we added 2 explosions.
	 * 
	 * @param source
	 */
	private void handleStartMineExplosion(Actor source, mineType type)
	{
		// Initial explosion (from the impact).
		ExplosionSprite sprite = newExplosion(explosionSize.MEDIUM);
		// The first medium explosion sits at the source origin.
		sprite.x = source.x;
		sprite.y = source.y;
		addActor(sprite);
		sprite.resetAnimation();

		// Second explosion at the far edge of the source.
		sprite = newExplosion(explosionSize.MEDIUM);
		// The second explosion aligns with the far edge. For a horizontal mine at x 0, 200 wide, a
		// 32-wide sprite lands at x 168; a vertical mine does the same along y with heights.
		if (type == mineType.HORIZONTAL) {
			sprite.x = source.x + source.width - sprite.width;
			sprite.y = source.y;
		} else {
			sprite.x = source.x;
			sprite.y = source.y + source.height - sprite.height;
		}
		addActor(sprite);
		sprite.resetAnimation();
		
		if (GameProperties.isAudioOn()) {
			SoundCache.instance().get("explosion.wav").play(GameProperties.getVolume());
		}

		handleEnd(source);
	}

	// Multi explosion spread over the source actor.
	private void handleStartMultiExplosion(Actor source, boolean isMainBoss)
	{
		// A null source skips all sprites and sound, but the boss event below is still sent.
		if (source != null) {
			float wSource = source.width;
			float hSource = source.height;
			float xnew = source.x;
			float ynew = source.y;
			
			// Choose one of two explosion layouts.
			int expType = new Random().nextInt(2);	
			
			// Five sprites are laid out as fractions of the source size. For a 128x64 source at
			// the origin, layout 0 gives medium (0,0), small (32,32), big (64,38.4), medium
			// (64,16) and medium (96,48). The sound plays once for the group.
			ExplosionSprite sprite = newExplosion(explosionSize.MEDIUM);
			if (expType == 0) {
				sprite.x = xnew +  0;
				sprite.y = ynew +  0;
			} else {
				sprite.x = xnew +  0;
				sprite.y = ynew +  (3*hSource)/4;
			}
			addActor(sprite);
			sprite.resetAnimation();
			sprite = newExplosion(explosionSize.SMALL);
			if (expType == 0) {
				sprite.x = xnew + wSource/4;
				sprite.y = ynew + (2*hSource)/4;
			} else {
				sprite.x = xnew + (2*wSource)/4;
				sprite.y = ynew + (2*hSource)/4;
			}
			addActor(sprite);
			sprite.resetAnimation();
			sprite = newExplosion(explosionSize.BIG);
			if (expType == 0) {
				sprite.x = xnew + wSource/2;
				sprite.y = ynew + (3*hSource)/5;
			} else {
				sprite.x = xnew + wSource/4;
				sprite.y = ynew +  hSource/2;
			}
			addActor(sprite);
			sprite.resetAnimation(); 
			sprite = newExplosion(explosionSize.MEDIUM);
			if (expType == 0) {
				sprite.x = xnew + (2*wSource)/4;
				sprite.y = ynew +  hSource/4;
			} else {
				sprite.x = xnew + (3*wSource)/4;
				sprite.y = ynew +  0;
			}
			addActor(sprite);
			sprite.resetAnimation();
			sprite = newExplosion(explosionSize.MEDIUM);
			if (expType == 0) {
				sprite.x = xnew + (3*wSource)/4;;
				sprite.y = ynew + (3*hSource)/4;
			} else {
				sprite.x = xnew + 0;
				sprite.y = ynew +  0;
			}
			addActor(sprite);
			sprite.resetAnimation();
			
			
			if (GameProperties.isAudioOn()) {
				SoundCache.instance().get("explosion.wav").play(GameProperties.getVolume());
			}
		}
		
		// Notify the director when the main boss explodes.
		if (director == null) {
			// The Director is looked up only once and cached in the field for later calls.
			director = Director.instance();
		}
		if (isMainBoss) {
			// The main-boss event 191 is sent with this layer as the actor.
			director.sendEvent(191, this);
		}

	}
	
	private void handleStartNukeExplosion(Actor source)
	{ 
		// Fill a 400 x 800 grid with explosions, one every 100 units.
		for (int i = 0; i < 400; i += 100) {
			// The loops give x in 0,100,200,300 and y in 0 to 700, so 32 medium explosions cover
			// the grid. Positions do not depend on source, no sound plays and the source is not
			// removed.
			for (int j = 0; j < 800; j += 100) {
				float x = i ;
				float y = j ;
				ExplosionSprite sprite = newExplosion(explosionSize.MEDIUM);
				sprite.x = x;
				sprite.y = y;
				addActor(sprite);
				sprite.resetAnimation();
			}
		}
	}
	
	private void handleStartLight(Actor source, shipLight  light)
	{
		TextureCache textureCache;
		textureCache = TextureCache.instance();		
		TextureDefinition textureDefinition;
		TextureRegion textureRegion;		
		
		// Any light other than YELLOW, RED or BLUE, null included, falls through to GREEN.
		if (light == shipLight.YELLOW) {  
			textureDefinition = lightYELLOWTD;
			textureRegion = lightYELLOW;
		} else if (light == shipLight.RED) {
			textureDefinition = lightREDTD;
			textureRegion = lightRED;
		} else if (light == shipLight.BLUE) {
			textureDefinition = lightBLUETD;
			textureRegion = lightBLUE;
		} else {
			textureDefinition = lightGREENTD;
			textureRegion = lightGREEN;
		} 
		
		// Get the region.
		textureRegion = textureCache.getTexture(textureDefinition);
		ExplosionSprite spriteLight = new ExplosionSprite(textureRegion, textureDefinition.getRows(),
				textureDefinition.getCols(), FRAME_DURATION);

		// The light is anchored to the ship rather than the source, shifted left by a quarter of
		// its width; a 64-wide light with the ship at x 100 gives x 84.
		spriteLight.x = GameStats.getXShip() - spriteLight.width / 4;
		spriteLight.y = GameStats.getYShip();
				
		addActor(spriteLight);
		spriteLight.resetAnimation();
	}

	public void handleEnd(Actor source)
	{
		// Public so any caller can detach an actor from its parent; the standard, mine and end
		// events all go through here.
		source.remove();
	}

}
