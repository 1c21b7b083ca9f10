/*
 * Plays a timed credits sequence: the constructor loads the logo texture and attaches a delay
 * action that calls onCallBack, which advances a counter on each call. When the counter is 1, 3
 * and 5 the layer adds a logo sprite and starts its animation with type 1, 2 or 3, and at 8 it
 * sends event 2 to the director. Events are observed between enter and exit but none is acted on;
 * exit marks all actors for removal.
 */
package com.ixderix.libgdx.app.menus;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class CreditsLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	private Director director;
	private TextureRegion logo;
	
	private static final float CONTROL_INTERVAL = 1f;
	
	/**
	 * Counts onCallBack calls from 0, so the first call falls to the default case and does
	 * nothing.
	 */
	int contador;
	
	
	public CreditsLayer(Stage stage)
	{
		// Set stage width and height
		width = stage.width();
		height = stage.height();

		// Get director
		director = Director.instance();

		contador = 0;
		
		loadTextures();

		buildElements();

		buildActions();
	}
	
	/**
	 * Load textures.
	 */
	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();
		TextureDefinition textureDefinition;

		textureDefinition = textureCache.getDefinition("edbeLogo.png");
		logo = textureCache.getTexture(textureDefinition);
	}

	private void buildElements()
	{
		Image actorEdbe = new Image(logo, Scaling.none);
		
		actorEdbe.width = width;
		actorEdbe.height = height;
	}
	
	
	private void buildActions()
	{
		// Attaches a CallBackDelayAction that reports to this layer's onCallBack with
		// CONTROL_INTERVAL as its delay.
		CallBackDelayAction call = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
		this.action(call);
		
}

	/**
	 * Observe actor events.
	 */
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Always returns false, so this layer claims no event.
		boolean result = false;

		return result;
	}

	/**
	 * Add a logo sprite and start its animation.
	 */
	private void handleStartLogo(int _type)
	{
			// The sprite is always built with type 1; the _type argument only reaches runLogo.
			MenuSprite menuSprite = newLogoSprite(1);
			addActor(menuSprite);
			menuSprite.runLogo(menuSprite, _type);
	}

	protected MenuSprite newLogoSprite(int _type)
	{
		MenuSprite menuSprite;
		TextureCache textureCache = TextureCache.instance();
		TextureRegion textureRegion;
		TextureDefinition textureDefinition;

		// Both branches choose the same texture, so every type gets the same image.
		if (_type == 1)
		{
			textureDefinition = textureCache.getDefinition("edbeLogo.png");

		}
		else
		{
			textureDefinition = textureCache.getDefinition("edbeLogo.png");
		}
		
		textureRegion = textureCache.getTexture(textureDefinition);
		menuSprite = new MenuSprite(textureRegion, textureDefinition.getRows(), textureDefinition.getCols(), 1f);

		return menuSprite;
	}
	
	@Override
	public void onCallBack()
	{
		// The first logo starts on the second call and the next two every two calls after, and
		// event 2 goes out on the ninth call; the counter keeps rising past 8, so that event is
		// sent once.
		switch (contador)
		{
			case 1:
			{
				handleStartLogo(1);
			}
			break;
			case 3:
			{
				handleStartLogo(2);
			}
			break;
			case 5:
			{
				handleStartLogo(3);
			}
			break;
			case 8: {
				Director.instance().sendEvent(2, this);
			}
				break;
			default:
				break;
		}
		
		contador++;
	}
	
	
	
	
	
	@Override
	public void enter()
	{
		// Register for events.
		director.registerEventHandler(this);
		
	}

	@Override
	public void exit()
	{
		cleanup();
		
		director.deregisterEventHandler(this);
	}

	private void cleanup()
	{
		// Mark actors to be removed.
				List<Actor> actors = getActors();
		
				for (Actor actor : actors)
				{
					actor.markToRemove(true);
				}
	}
	
}
