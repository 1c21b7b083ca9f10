/*
 * Drives a shield sprite that follows touch input and answers a few director events. The
 * constructor only caches the director and game properties. buildElements creates spriteShield at
 * the ship position and sets the touch offsets. handleEvent resets the ship's shield lives to 6 on
 * one id, flags an actor for removal on another and consumes a third without action. touchDown and
 * touchDragged turn screen coordinates into layer space and send the shield toward them, so they
 * rely on spriteShield and the offsets already being set.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.ExplosionSprite;
import com.ixderix.libgdx.app.sprite.ShieldSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

/**
 * Item layer holds actor sprites.
 * 
 */
public class ItemOtherLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	// Animation frame duration.
	public static final float TEXTURE_FRAME_DURATION = 0.25f;

	// Game director.
	private Director director;

	// Game properties.
	private GameProperties gameProperties;

	private int pulseFrecuenze;

	/**
	 * Touch offsets set in buildElements. offsetX is half the shield width, so the shield's
	 * horizontal centre lands on the touch. offsetY is the configured touch offset, added after
	 * the Y flip, so it places the shield above the touch point.
	 */
	private float offsetX;
	private float offsetY;

	// Control interval.
	private static final float CONTROL_INTERVAL = 250 / 1000f;
	
	private ExplosionSprite spriteLight;
	// Shield
	private ShieldSprite spriteShield;

	public int getPulseFrecuenze()
	{
		return pulseFrecuenze;
	}

	public void setPulseFrecuenze(int x)
	{
		pulseFrecuenze = x;
	}

	/**
	 * Constructor
	 */
	public ItemOtherLayer(float width, float height)
	{
		this.width = width;
		this.height = height;

		director = Director.instance();

		gameProperties = GameProperties.instance();
	}

	/**
	 * On Enter.
	 */
	@Override
	public void enter()
	{
		director.registerEventHandler(this);
	}

	
	/**
	 * On Exit.
	 */
	@Override
	public void exit()
	{
		// Unlike ItemLayer, children are not flagged on exit; only event registration ends.
		director.deregisterEventHandler(this);
	}

	/**
	 * Build elements
	 */
	private void buildElements()
	{
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition definition = textureCache.getDefinition("lightGreen.png");
		TextureRegion textureRegion = textureCache.getTexture(definition);

		spriteShield = new ShieldSprite(textureRegion, definition.getRows(), definition.getCols(), TEXTURE_FRAME_DURATION);

		// The shield starts at the ship position stored in GameStats.
		spriteShield.setX(GameStats.getXShip());
		spriteShield.setY(GameStats.getYShip());
		
		spriteShield.setLife(3);

		offsetX = spriteShield.width/2;
		offsetY = gameProperties.getTouchOffset();

		addActor(spriteShield);
	}

	/**
	 * Build light
	 */
	private void buildLight()
	{
		TextureCache textureCache = TextureCache.instance();

		TextureDefinition definition = textureCache.getDefinition("lightYellow.png");
		TextureRegion textureRegion = textureCache.getTexture(definition);

		spriteLight = new ExplosionSprite(textureRegion, definition.getRows(), definition.getCols(), TEXTURE_FRAME_DURATION);

		spriteLight.x = GameStats.getXShip();
		spriteLight.y = GameStats.getYShip();

		// Add to layer.
		addActor(spriteLight);

		// Reset animation
		spriteLight.resetAnimation();
	}

	/**
	 * Build actions call back.
	 */
	private void buildActions()
	{
		// Add call back repeater (-1 repeats forever)
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
		action(callBackDelay);
	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// Call back
	//
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * On call back.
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
		boolean handled = false;

		// Select event based on id.
		switch (event.getId())
		{
			// End item.
			case 98:
			{
				handleEndItem(event.getActor());
				handled = true;
				break;
			}
			// Start of shield event
			case 97:
			{
				// Resets shield lives to 6 through handleStartShield; the event's actor is passed
				// along but not used.
				handleStartShield(event.getActor());
				handled = true;
				break;
			}

			// Consumed without action.
			case 158:
			{
				// Reported as handled with no effect.
				handled = true;
				break;
			}

			default:
				break;
		}

		return handled;
	}

	/**
	 * Start shield
	 * 
	 * @param actor
	 *            the source.
	 */
	private void handleStartShield(Actor actor)
	{
		// Reset shield lives.
		GameStats.setShipShieldLives(6);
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
	 * Override remove.
	 */
	@Override
	public void removeActor(Actor actor)
	{
		// The cast requires each actor removed from this layer to be a ShieldSprite; any other
		// actor throws ClassCastException.
		super.removeActor(actor);

		// Clear actions completed/ and remaining.
		ShieldSprite sprite = (ShieldSprite) actor;
		sprite.clearActions();
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Scales screen pixels to layer units and flips Y, because screen Y grows downward. For
		// example, with scale 1.5, offsetX 16 and screenX 100, x = 150 − 16 = 134; with height
		// 800, screenY 200 and offsetY 40, y = 800 − 300 + 40 = 540.
		float x = screenX * director.getScaleFactorX() - offsetX;
		float y = director.getHeight() - screenY * director.getScaleFactorY() + offsetY;

		spriteShield.trackToXY(x, y);

		// Returns false, leaving the touch unconsumed for other input handlers, whereas
		// touchDragged returns true.
		return false;
		
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{

		// Translate to layer frame.
		float x = screenX * director.getScaleFactorX() - offsetX;
		float y = director.getHeight() - screenY * director.getScaleFactorY() + offsetY;

		// Track to touch.
		spriteShield.trackToXY(x, y);

		// Drag events are reported as handled.
		return true;
	}

}
