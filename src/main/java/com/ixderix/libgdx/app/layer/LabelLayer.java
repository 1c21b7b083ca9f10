/*
 * Shows short-lived floating labels over game actors in response to Director events. The
 * constructor loads every label texture up front and attaches a repeating callback action. After
 * enter registers the layer, handleEvent maps each known event id to an item or alert type, builds
 * a LabelSprite for it, adds it to the layer and runs it against the event's actor. A separate id
 * marks an actor for removal, and the removeActor override clears that sprite's actions. exit
 * marks every child for removal before deregistering, so the layer stops receiving events once it
 * is emptied.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.sprite.LabelSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class LabelLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	/**
	 * Duration passed to LabelSprite.run for every item label; the warning alert uses 4000
	 * instead.
	 */
	private static final int ITEM_DURATION = 800;
	/**
	 * Interval given to the callback action built in buildActions.
	 */
	private static final float CONTROL_INTERVAL = 0.5f;

	// Frame duration for a sprite.
	public static final float FRAME_DURATION = 0.1f;

	/**
	 * Scratch fields overwritten by each newLabel(itemType) call, and configureTextures also
	 * writes definition, so they only ever hold the most recent pick.
	 */
	TextureDefinition definition;
	TextureRegion textureRegion;

	TextureDefinition label500TD;
	TextureRegion label500;

	TextureDefinition label1000TD;
	TextureRegion label1000;

	TextureDefinition label2000TD;
	TextureRegion label2000;

	TextureDefinition labelPowerTD;
	TextureRegion labelPower;

	TextureDefinition labelHealthTD;
	TextureRegion labelHealth;

	TextureDefinition labelNukeTD;
	TextureRegion labelNuke;

	TextureDefinition labelShieldTD;
	TextureRegion labelShield;

	TextureDefinition labelWarningTD;
	TextureRegion labelWarning;

    static final char[] chars = new char[100];
    static final StringBuilder textStringBuilder = new StringBuilder(100);

	TextureCache textureCache;

	private Director director;

	/**
	 * Create a new label sprite.
	 * 
	 */
	protected LabelSprite newLabel(GameConstants.itemType _type)
	{
		// Pick the label texture for the item type.
		if (_type == GameConstants.itemType.TYPE_SCORE_500)
		{
			definition = label500TD;
			textureRegion = label500;
		}
		else if (_type == GameConstants.itemType.TYPE_SCORE_1000)
		{
			definition = label1000TD;
			textureRegion = label1000;
		}
		else if (_type == GameConstants.itemType.TYPE_SCORE_2000)
		{
			definition = label2000TD;
			textureRegion = label2000;
		}
		else if (_type == GameConstants.itemType.TYPE_EXPLOSION)
		{
			// Explosion events reuse the 2000-point label texture and definition.
			definition = label2000TD;
			textureRegion = label2000;
		}
		else if (_type == GameConstants.itemType.TYPE_LIVE)
		{
			definition = labelHealthTD;
			textureRegion = labelHealth;
		}
		else if (_type == GameConstants.itemType.TYPE_POWER_PULSE)
		{
			definition = labelPowerTD;
			textureRegion = labelPower;
		}
		else if (_type == GameConstants.itemType.TYPE_NUKE)
		{
			definition = labelNukeTD;
			textureRegion = labelNuke;
		}
		else if (_type == GameConstants.itemType.TYPE_SHIELD)
		{
			definition = labelShieldTD;
			textureRegion = labelShield;
		}
		else
		{
			// Any other item type, including null, falls back to the 500 label, because every ==
			// comparison above fails.
			definition = label500TD;
			textureRegion = label500;
		}
		
		// Rows and cols come from the same definition as the region, so the two stay paired. Both
		// were filled by loadTextures during construction; a call before that would dereference a
		// null definition.
		LabelSprite sprite = new LabelSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION, null);

		return sprite;
	}
	
	
	/**
	 * Unlike the item variant, this looks the region up in the cache on every call instead of
	 * using a preloaded field, and takes its definition from configureTextures.
	 */
	protected LabelSprite newLabel(GameConstants.alertType _type)
	{
        TextureCache textureCache = TextureCache.instance();
        
        TextureDefinition definition = configureTextures(_type);
        
		TextureRegion textureRegion = textureCache.getTexture(definition);

		LabelSprite sprite = new LabelSprite(textureRegion, definition.getRows(), definition.getCols(), FRAME_DURATION, null);

		return sprite;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param width The layer width.
	 * @param height The layer height.
	 */
	public LabelLayer(float width, float height)
	{
		this.width = width;
		this.height = height;

		// Kept so that enter and exit register and deregister with the same Director instance.
		director = Director.instance();

		// buildElements is empty; loadTextures must finish before any event can reach newLabel.
		buildElements();

		// Load textures.
		loadTextures();

		// Build and configure actions.
		buildActions();
	}

	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();

		// Definitions and regions are both fetched by file name, so each pair below refers to the
		// same image.
		label500TD = textureCache.getDefinition("label500.png");
		label1000TD = textureCache.getDefinition("label1000.png");
		label2000TD = textureCache.getDefinition("label2000.png");
		labelPowerTD = textureCache.getDefinition("labelPowerUp.png");
		labelHealthTD = textureCache.getDefinition("labelHealth.png");
		labelShieldTD = textureCache.getDefinition("labelShield.png");
		labelNukeTD = textureCache.getDefinition("labelNuke.png");
		labelWarningTD = textureCache.getDefinition("label_warning.png");

		label500 = textureCache.getTexture(textureCache.getDefinition("label500.png"));
		label1000 = textureCache.getTexture(textureCache.getDefinition("label1000.png"));
		label2000 = textureCache.getTexture(textureCache.getDefinition("label2000.png"));
		labelPower = textureCache.getTexture(textureCache.getDefinition("labelPowerUp.png"));
		labelHealth = textureCache.getTexture(textureCache.getDefinition("labelHealth.png"));
		labelShield = textureCache.getTexture(textureCache.getDefinition("labelShield.png"));
		labelNuke = textureCache.getTexture(textureCache.getDefinition("labelNuke.png"));
		labelWarning = textureCache.getTexture(textureCache.getDefinition("label_warning.png"));
	}

	private void buildElements()
	{
	}

	private void buildActions()
	{
		// The callback target is this layer, but onCallBack is empty, so the action changes no
		// state.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

		action(callBackDelay);
	}

	@Override
	public void onCallBack()
	{
	}

	@Override
	public void enter()
	{
		// handleEvent receives events only after this registration.
		director.registerEventHandler(this);
	}

	@Override
	public boolean handleEvent(ActorEvent event)
	{
		boolean handled = false;

		// Each listed id maps to one label type; ids not listed leave handled false.
		switch (event.getId())
		{
			case 84:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_EXPLOSION, ITEM_DURATION);
				handled = true;
			}
			break;

			case 85:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_SCORE_500, ITEM_DURATION);
				handled = true;
			}
			break;

			case 167:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_SCORE_1000, ITEM_DURATION);
				handled = true;
			}
			break;

			case 168:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_SCORE_2000, ITEM_DURATION);
				handled = true;
			}
			break;

			case 88:
			{
				// Id 88 creates no label; it marks the event's own actor for removal.
				handleEndLabel(event.getActor());
				handled = true;
			}
			break;

			case 86:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_LIVE, ITEM_DURATION);
				handled = true;
			}
			break;

			case 87:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_POWER_PULSE, ITEM_DURATION);
				handled = true;
			}
			break;
			
			case 302:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_SHIELD, ITEM_DURATION);
	
				handled = true;
			}
			break;

			case 303:
			{
				handleStartLabel(event.getActor(), GameConstants.itemType.TYPE_NUKE, ITEM_DURATION);

				handled = true;
			}
			break;

			case 143:
			{
				// Only the warning alert uses this overload, with a centred position and a longer
				// duration of 4000.
				handleStartLabel(event.getActor(), GameConstants.alertType.WARNING, width / 2.0f ,height / 2.0f, 4000);
	
				handled = true;
			}
			break;
			
		}
		return handled;
	}

	private void handleStartLabel(Actor actor, GameConstants.itemType _type, int _duration)
	{
		LabelSprite sprite = newLabel(_type);

		// The sprite is added before it runs, so it is drawn and later goes through the
		// removeActor override.
		addActor(sprite);

		sprite.run(actor, _duration);
	}

	private void handleStartLabel(Actor actor, GameConstants.alertType _type, float _x, float _y, int _duration)
	{
		LabelSprite sprite = newLabel(_type);

		addActor(sprite);

		// x centres the sprite horizontally: width 480 and sprite width 200 give 240 - 100 = 140.
		// y is the passed value, which is height / 2 here.
		sprite.run(actor, width/2.0f - sprite.width/2.0f, _y, _duration);
	}
	
	private void handleEndLabel(Actor source)
	{
		// Removal is deferred by the mark; the removeActor override then clears the sprite's
		// actions.
		source.markToRemove(true);
	}

	@Override
	public void removeActor(Actor actor)
	{
		super.removeActor(actor);

		// The cast requires every child of this layer to be a LabelSprite; any other actor type
		// would throw ClassCastException.
		LabelSprite sprite = (LabelSprite) actor;

		sprite.clearActions();
	}

	@Override
	public void exit()
	{
		// Children are marked before deregistration, so no new labels are started while the layer
		// is being emptied.
		cleanup();

		director.deregisterEventHandler(this);
	}

	private void cleanup()
	{
		List<Actor> list = getActors();

		for (Actor actor : list)
		{
			// Only marks each actor; the actual removal, and with it removeActor, happens later.
			actor.markToRemove(true);
		}
	}


	private TextureDefinition configureTextures(GameConstants.alertType _type)
	{
		// Pick the label definition for the alert type.
		if (_type == GameConstants.alertType.WARNING)
		{
			definition = labelWarningTD;
		}
		else
		{
			// Alert types other than WARNING fall back to the 500 label definition.
			definition = label500TD;
		}
		
		return definition;
	}



}
