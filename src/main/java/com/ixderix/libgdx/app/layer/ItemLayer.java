/*
 * Spawns pickup item sprites when director events arrive and applies each item's effect when it is
 * caught. handleEvent maps each event id to a start path or a collision path. The start path is
 * handleStartItemByType: newItem builds a fresh sprite, which is added to the layer and run from
 * the event's actor. The collision path is handleItemCollision: it updates GameStats or forwards a
 * new director event, then plays a sound. The fields type, definition and textureRegion are shared
 * scratch state, so type must be set before newItem or the pool factory reads it. enter registers
 * the layer with the director, and exit flags every child for removal before deregistering.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.itemType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.ItemSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.sound.SoundCache;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

/**
 * Item layer holds actor sprites.
 * 
 */
public class ItemLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	/**
	 * Initial size of the pool's free-object array, not a cap on how many sprites the pool can
	 * create.
	 */
	private static final int INITIAL_SPRITE_CAPACITY = 100;
	
	// Animation frame duration.
	public static final float FRAME_DURATION = 50 / 1000f;

	// Game director.
	private Director director;

	// Control interval.
	private static final float CONTROL_INTERVAL = 500 / 1000f;

	// Items
	// Scores
	TextureDefinition itemSCORETD;
	/**
	 * Each definition holds a sheet's rows and columns; loadTextures fills them once in the
	 * constructor, and newItem and configureTextures choose among them by item type.
	 */
	TextureDefinition itemLIFETD;
	TextureDefinition itemNUKETD;
	TextureDefinition itemCANONTD;
	TextureDefinition itemCANON2TD;
	TextureDefinition itemEXPLOSIONTD;
	TextureDefinition itemPULSETD;
	TextureDefinition itemPULSEBigTD;
	TextureDefinition itemPULSEDiagonalTD;
	TextureDefinition itemPULSEFREQTD;
	TextureDefinition itemSHIELDTD;

	/**
	 * Regions matching the definitions above, fetched by the same file names, so each region keeps
	 * its definition's row and column split.
	 */
	TextureRegion itemSCORE;
	TextureRegion itemLIFE;
	TextureRegion itemNUKE;
	TextureRegion itemCANON;
	TextureRegion itemCANON2;
	TextureRegion itemEXPLOSION;
	TextureRegion itemPULSE;
	TextureRegion itemPULSEBig;
	TextureRegion itemPULSEDiagonal;
	TextureRegion itemPULSEFREQ;
	TextureRegion itemSHIELD;

	TextureCache textureCache;
	
	/**
	 * Scratch fields rewritten by newItem, and definition also by configureTextures; each call
	 * reads them straight after setting them, so their values between calls carry no meaning.
	 */
	TextureDefinition definition;
	TextureRegion textureRegion;

	/**
	 * Type of the item most recently started by handleStartItemByType. The sprite constructor in
	 * newItem and the pool factory read this field instead of a parameter, so it must be set
	 * first.
	 */
	private itemType type;
	
	/**
	 * Pool used only by handleStartItem. When the pool is empty, newObject takes its sheet from
	 * configureTextures(type), so new pooled sprites follow the last recorded type; while type is
	 * still null, every comparison fails and the power-pulse sheet is used.
	 */
	private Pool<ItemSprite> pool = new Pool<ItemSprite>(INITIAL_SPRITE_CAPACITY)
	{
		@Override
		protected ItemSprite newObject()
		{
			TextureCache textureCache = TextureCache.instance();

			// Configure textures for type.
			TextureDefinition definition = configureTextures(type);

			TextureRegion textureRegion = textureCache.getTexture(definition);

			ItemSprite sprite = new ItemSprite(textureRegion, definition.getRows(), definition.getCols(), 
					type, FRAME_DURATION, null);

			return sprite;
		}
	};

	/**
	 * Constructor
	 */
	public ItemLayer(float width, float height)
	{
		this.width = width;
		this.height = height;

		// Kept for registering the event handler and for sending events from collisions.
		director = Director.instance();
		
		// Textures must load before any event arrives, because newItem and configureTextures read
		// these fields directly.
		loadTextures();

		// Starts the repeating control callback on this layer.
		buildActions();
	}

	/**
	 * Load element textures.
	 */
	private void loadTextures()
	{
		// Each file name is looked up twice, once here for its definition and again below inside
		// getTexture, so a region and its rows and columns come from the same name.
		TextureCache textureCache = TextureCache.instance();
		
		itemLIFETD = textureCache.getDefinition("ItemLive.png");
		itemSCORETD = textureCache.getDefinition("ItemScore.png");
		itemCANONTD = textureCache.getDefinition("ItemCanon.png");
		itemCANON2TD = textureCache.getDefinition("itemCanon2.png");
		itemNUKETD = textureCache.getDefinition("ItemNuke.png");
		itemEXPLOSIONTD = textureCache.getDefinition("ItemExplosion.png");
		itemSHIELDTD=textureCache.getDefinition("ItemShield.png");
		itemPULSETD=textureCache.getDefinition("ItemPowerPulse.png");
		itemPULSEBigTD=textureCache.getDefinition("ItemPulseBig.png");
		itemPULSEDiagonalTD=textureCache.getDefinition("ItemPulseDiagonal.png");
		itemPULSEFREQTD=textureCache.getDefinition("ItemPulseFrequence.png");

		itemLIFE = textureCache.getTexture(textureCache.getDefinition("ItemLive.png"));
		itemSCORE = textureCache.getTexture(textureCache.getDefinition("ItemScore.png"));
		itemCANON = textureCache.getTexture(textureCache.getDefinition("ItemCanon.png"));
		itemCANON2 = textureCache.getTexture(textureCache.getDefinition("itemCanon2.png"));
		itemNUKE = textureCache.getTexture(textureCache.getDefinition("ItemNuke.png"));
		itemEXPLOSION = textureCache.getTexture(textureCache.getDefinition("ItemExplosion.png"));
		itemSHIELD = textureCache.getTexture(textureCache.getDefinition("ItemShield.png"));
		itemPULSE = textureCache.getTexture(textureCache.getDefinition("ItemPowerPulse.png"));
		itemPULSEBig = textureCache.getTexture(textureCache.getDefinition("ItemPulseBig.png"));
		itemPULSEDiagonal = textureCache.getTexture(textureCache.getDefinition("ItemPulseDiagonal.png"));
		itemPULSEFREQ = textureCache.getTexture(textureCache.getDefinition("ItemPulseFrequence.png"));
	}

	/**
	 * Picks the definition, region and frame duration for _type, writes them to the shared fields
	 * and always builds a new sprite without pooling. Any type not listed, such as TYPE_SHIELD,
	 * falls to the shield sheet. The sprite is built with the type field, not _type, so callers
	 * set type first.
	 */
	protected ItemSprite newItem(itemType _type)
	{
		float _frameDuration;

		if (_type == itemType.TYPE_EXPLOSION)
		{
			definition = itemEXPLOSIONTD;
			textureRegion = itemEXPLOSION;

			_frameDuration = FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_SCORE_1000 
				| _type == itemType.TYPE_SCORE_2000
				| _type == itemType.TYPE_SCORE_500
				)
		{
			// The three score types share one sheet. Using | on booleans evaluates all three tests
			// but gives the same result as ||. Their 0.05f duration equals FRAME_DURATION (50 /
			// 1000).
			definition = itemSCORETD;
			textureRegion = itemSCORE;
			_frameDuration = 0.05f;
		}
		else if (_type == itemType.TYPE_EXTRA_CANON)
		{
			definition = itemCANONTD;
			textureRegion = itemCANON;

			_frameDuration = FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_EXTRA_CANON2)
		{
			definition = itemCANON2TD;
			textureRegion = itemCANON2;

			_frameDuration = FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_LIVE)
		{
			definition = itemLIFETD;
			textureRegion = itemLIFE;

			_frameDuration = FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_NUKE)
		{
			definition = itemNUKETD;
			textureRegion = itemNUKE;

			_frameDuration =  FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_POWER_PULSE)
		{
			definition = itemPULSETD;
			textureRegion = itemPULSE;
			_frameDuration =  FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_PULSE_DIAGONAL)
		{
			definition = itemPULSEDiagonalTD;
			textureRegion = itemPULSEDiagonal;
			_frameDuration =  FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_PULSE_BIG)
		{
			definition = itemPULSEBigTD;
			textureRegion = itemPULSEBig;
			_frameDuration =  FRAME_DURATION;
		}
		else if (_type == itemType.TYPE_PULSE_FREQUENCE)
		{
			definition = itemPULSEFREQTD;
			textureRegion = itemPULSEFREQ;
			_frameDuration =  FRAME_DURATION;
		}
		else
		{
			definition = itemSHIELDTD;
			textureRegion = itemSHIELD;
			
			_frameDuration =  FRAME_DURATION;
		}

		// Build sprite.
		ItemSprite sprite = new ItemSprite(textureRegion, definition.getRows(), definition.getCols(), type, _frameDuration, null);

		return sprite;
	}

	/**
	 * On Enter.
	 */
	@Override
	public void enter()
	{
		// From here on the director can deliver events to handleEvent.
		director.registerEventHandler(this);
	}

	/**
	 * On Exit.
	 */
	@Override
	public void exit()
	{
		// Children are flagged for removal first, and only then does the layer stop receiving
		// events.
		cleanup();

		director.deregisterEventHandler(this);
	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// Cleanup
	//
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Cleanup scene
	 */
	private void cleanup()
	{
		// Destroy sprites.
		List<Actor> list = getActors();

		for (Actor actor : list)
		{
			actor.markToRemove(true);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// Action call back
	//
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Build actions call back.
	 */
	private void buildActions()
	{
		// Add repeating callback (-1 repeats forever)
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
		// A repeat count of -1 runs onCallBack every CONTROL_INTERVAL, 500 / 1000 = 0.5 s.
		action(callBackDelay);
	}

	/**
	 * On action call back.
	 */
	@Override
	public void onCallBack()
	{

	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// Event handling.
	//
	// ///////////////////////////////////////////////////////////////////////////

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.event.ActorEventObserver#handleEvent(com.ixderix.libgdx.event.ActorEvent )
	 */
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Stays false only for ids not listed below; every listed id returns true.
		boolean handled = false;

		// Select event based on id.
		switch (event.getId())
		{
			// Start explosion
			case 39:
			{
				// Start ids call handleStartItemByType and collision ids call handleItemCollision,
				// each with the matching item type.
				handleStartItemByType(event.getActor(), itemType.TYPE_EXPLOSION);
				handled = true;
				break;
			}
			
			// Item explosion
			case 44:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_EXPLOSION);
				handled = true;
				break;
			}
			// Start lives
			case 36:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_LIVE);
				handled = true;
				break;
			}
			
			case 41:
			{
				// Collision with a life item.
				handleItemCollision(event.getActor(), itemType.TYPE_LIVE);
				handled = true;
				break;
			}
			
			// Start nuke
			case 92:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_NUKE);
				handled = true;
				break;
			}
			
			// Item nuke
			case 93:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_NUKE);
				handled = true;
				break;
			}
			
			// Start score 1000
			case 163:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_SCORE_1000);
				handled = true;
				break;
			}
			
			// Item score 1000
			case 165:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_SCORE_1000);
				handled = true;
				break;
			}
			
			// Start score 2000
			case 164:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_SCORE_2000);
				handled = true;
				break;
			}
			
			// Item score 2000
			case 166:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_SCORE_2000);
				handled = true;
				break;
			}
			
			// Start score 500
			case 37:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_SCORE_500);
				handled = true;
				break;
			}
			
			// Item score 500
			case 42:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_SCORE_500);
				handled = true;
				break;
			}

			// Start shield
			case 94:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_SHIELD);
				handled = true;
				break;
			}
			
			// Item shield
			case 96:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_SHIELD);
				handled = true;
				break;
			}

			// Starting a new item.
			case 35:
			{
				// The untyped start draws from the pool instead of building a sprite, so its sheet
				// depends on the last typed start.
				handleStartItem(event.getActor());
				handled = true;
				break;
			}

			// Starting a new item- Extra Canon
			case 186:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_EXTRA_CANON);
				handled = true;
				break;
			}
			
			// Start Canon
			case 289:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_EXTRA_CANON2);
				handled = true;
				break;
			}
			
			// Start pulse
			case 40:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_POWER_PULSE);
				handled = true;
				break;
			}
			
			// Start Pulse diagonal
			case 365:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_PULSE_DIAGONAL);
				handled = true;
				break;
			}
			
			// Start PULSE_FREQUENCE
			case 300:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_PULSE_FREQUENCE);
				handled = true;
				break;
			}
			
			// Start PULSE_Big
			case 366:
			{
				handleStartItemByType(event.getActor(), itemType.TYPE_PULSE_BIG);
				handled = true;
				break;
			}

			// Item PULSE Big
			case 368:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_PULSE_BIG);
				handled = true;
				break;
			}
			
			// Item Pulse
			case 43:
			{
				// Ids 43 and 45 both apply the power-pulse effect.
				handleItemCollision(event.getActor(), itemType.TYPE_POWER_PULSE);
				handled = true;
				break;
			}
			
			// Item Pulse
			case 45:
			{
				// Same effect as id 43.
				handleItemCollision(event.getActor(), itemType.TYPE_POWER_PULSE);
				handled = true;
				break;
			}
			
			// Item PULSE Diagonal
			case 367:
			{
				handleItemCollision(event.getActor(), itemType.TYPE_PULSE_DIAGONAL);
				handled = true;
				break;
			}
			
			// End item.
			case 47:
			{
				// Flags the event's own actor, not a sprite looked up in this layer.
				handleEndItem(event.getActor());
				handled = true;
				break;
			}
			
			default:
				break;
		}

		return handled;
	}

	/**
	 * Start new item.
	 * 
	 * @param actor
	 *            the source.
	 */
	private void handleStartItem(Actor actor)
	{
		// Get new Item sprite.
		ItemSprite sprite = pool.obtain();

		// Add to layer.
		addActor(sprite);
		
		// Run spite for actor source sprite and layer details.
		sprite.run(actor);
	}

	/**
	 * Start item by type.
	 * 
	 * @param actor
	 *            the source.
	 */
	private void handleStartItemByType(Actor actor, itemType _type)
	{
		// Record current throwing type
		type = _type;

		// Build new item sprite.
		ItemSprite sprite = newItem(_type);

		// Set type
		sprite.setType(_type);

		// Add to layer.
		addActor(sprite);
		
		// Run spite for actor source sprite and layer details.
		sprite.run(actor);

		// Counts typed starts only; handleStartItem does not update this count.
		GameStats.incItemsThown();
	}	

	/**
	 * Item collision
	 * 
	 * @param source
	 *            the source.
	 */
	private void handleItemCollision(Actor source, itemType _type)
	{
		// Switch on type 
		if (_type == itemType.TYPE_LIVE)
		{
			// Increase Ship lives.

			if (GameStats.getLives() > 0)
			{
				// A life is added only while lives are above zero. With 0 lives the pickup adds
				// nothing, but it is still counted as caught below.
				GameStats.plusLives();
			}
		}	
		else if (_type == itemType.TYPE_EXPLOSION)
		{
			// Start explosion
			director.sendEvent(376, this);
		}
		else if (_type == itemType.TYPE_POWER_PULSE)
		{
			// Increase 
			GameStats.incShipPulseNumber();
		}	
		else if (_type == itemType.TYPE_NUKE)
		{
			// Increase 
			GameStats.incNukePulses();
		}	
		else if (_type == itemType.TYPE_SHIELD)
		{
			// Activate shield 
			GameStats.incShields();
		}	
		else if (_type == itemType.TYPE_SCORE_500)
		{
			// Extra score
			GameStats.incScoreExtra(500);
		}
		else if (_type == itemType.TYPE_SCORE_1000)
		{
			// Extra score
			GameStats.incScoreExtra(1000);
		}
		else if (_type == itemType.TYPE_SCORE_2000)
		{
			// Extra score
			GameStats.incScoreExtra(2000);
		}
		// Pulse diagonal
		else if (_type == itemType.TYPE_PULSE_DIAGONAL)
		{
			// Diagonal pulse changes no stats here; it forwards event 363 with this layer as the
			// source.
			director.sendEvent(363, this);
		}
		
		// Pulse big
		else if (_type == itemType.TYPE_PULSE_BIG)
		{
			// Big pulse likewise forwards event 364 with this layer as the source.
			director.sendEvent(364, this);
		}		
		// Play items sounds
		if (GameProperties.isAudioOn())
		{
			//Health
			if (_type == itemType.TYPE_LIVE)
			{
				// Sounds play only when audio is on, at the configured volume; the effect above
				// and the caught count below apply either way.
				SoundCache.instance().get("itemHealth.wav").play(GameProperties.getVolume());
			}
			else if (_type == itemType.TYPE_POWER_PULSE | _type == itemType.TYPE_PULSE_FREQUENCE)
			{
				// TYPE_PULSE_FREQUENCE has no effect branch above but still plays the power-pulse
				// sound.
				SoundCache.instance().get("itemPowerPulse.wav").play(GameProperties.getVolume());
			}
			else if (_type == itemType.TYPE_SHIELD)
			{
				SoundCache.instance().get("itemShield.wav").play(GameProperties.getVolume());
			}
			else if (_type == itemType.TYPE_SCORE_500 | _type == itemType.TYPE_SCORE_1000|_type == itemType.TYPE_SCORE_2000)
			{
				// The three score types share the coin sound. Every other type, such as explosion,
				// nuke, diagonal or big pulse, falls to the power-pulse sound.
				SoundCache.instance().get("itemCoin.wav").play(GameProperties.getVolume());
			}
			else	
				SoundCache.instance().get("itemPowerPulse.wav").play(GameProperties.getVolume());
		}
			
		// Item caught.
		GameStats.incItemsCaught();
	}

	/**
	 * End item.
	 * 
	 * @param source
	 *            the source.
	 */
	private void handleEndItem(Actor source)
	{
		source.markToRemove(true);
	}

	/**
	 * Remove item actor.
	 */
	@Override
	public void removeActor(Actor actor)
	{
		// Detaches through Layer, then clears the sprite's actions. The cast requires each actor
		// removed from this layer to be an ItemSprite; any other actor throws ClassCastException.
		super.removeActor(actor);

		// Clear actions completed/ and remaining.
		ItemSprite sprite = (ItemSprite) actor;
		sprite.clearActions();
	}

	/**
	 * Configure textures, rows and columns.
	 */
	private TextureDefinition configureTextures(itemType _type)
	{
		// Called only by the pool factory, and it also writes the shared definition field. It
		// covers fewer types than newItem. For example, TYPE_EXTRA_CANON2 gets itemPULSETD here
		// but itemCANON2TD in newItem, and the diagonal, big and frequency pulse types also fall
		// to itemPULSETD.
		if (_type == itemType.TYPE_LIVE)
		{
			definition = itemLIFETD;
		}	
		else if (_type == itemType.TYPE_EXPLOSION)
		{
			definition = itemEXPLOSIONTD;
		}
		else if (_type == itemType.TYPE_EXTRA_CANON)
		{
			definition = itemCANONTD;
		}
		else if (_type == itemType.TYPE_SCORE_500 
				| _type == itemType.TYPE_SCORE_1000
				| _type == itemType.TYPE_SCORE_2000
				) 
		{
			definition = itemSCORETD;
		}		
		else if (_type == itemType.TYPE_NUKE)
		{
			definition = itemNUKETD;
		}		
		else	if (_type == itemType.TYPE_SHIELD)
		{
			definition = itemSHIELDTD;
		}		
		else
		{
			definition = itemPULSETD;
		}		
		return  definition;
	}
}
