/*
 * Animates the menu background. A delay action set up in the constructor calls onCallBack with
 * CONTROL_INTERVAL as its delay, and each call adds a batch of point sprites chosen by the
 * sequence given at construction. Event 347 from the director adds four bar sprites moving right
 * to left, left to right, top down and bottom up. newMenuSprite builds every sprite from textures
 * loaded once by loadTextures, and events reach the layer only between enter and exit.
 */
package com.ixderix.libgdx.app.menus;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

public class MenuBackGroudLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	public static final float FRAME_DURATION = 0.05f;
	
	private TextureRegion asteroidBig1;
	private TextureRegion bar;
	private TextureRegion point;
	private TextureDefinition asteroidBig1TD;
	private TextureDefinition asteroidBig2TD;
	private TextureDefinition barTD;
	private TextureDefinition pointTD;
	
	/**
	 * Read once, in buildActions, so changing it after construction has no effect.
	 */
	private float CONTROL_INTERVAL = 2.0f;
	private Director director;
	
	// background
	private GameConstants.menuBackGroundSeq sequence;

	
	// Constructors
	public MenuBackGroudLayer(float widthLayer, float heightLayer, GameConstants.menuBackGroundSeq _seq)
	{
		width = widthLayer;
		height = heightLayer;

		director = Director.instance();
		
		// Fixes which point pattern handleStartMenuSpritePoint adds for the whole life of the
		// layer.
		sequence = _seq;
		
		// Textures must load before any callback or event, since newMenuSprite reads the cached
		// regions and definitions.
		loadTextures();

		buildActions();
		
	}

	private void buildActions()
	{
		CallBackDelayAction call = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);
		this.action(call);
	}
	
	/**
	 * Load menu background textures.
	 */
	private void loadTextures()
	{
		TextureCache textureCache = TextureCache.instance();
		
		// Menu backgroud objects
		asteroidBig1TD = textureCache.getDefinition("menuBackGroundItem2.png");
		asteroidBig2TD = textureCache.getDefinition("menuBackGroundItem3.png");
		pointTD = textureCache.getDefinition("menuBackGroundItem4.png");
		asteroidBig1 = textureCache.getTexture(asteroidBig1TD);
		point = textureCache.getTexture(pointTD);
		barTD = textureCache.getDefinition("menuBackGroundItem.png");
		bar = textureCache.getTexture(TextureCache.instance().getDefinition("menuBackGroundItem.png"));
	}

	/**
	 * Observe events.
	 */
	@Override
	public boolean handleEvent(ActorEvent event)
	{
		boolean result = false;

		// Scan for known events.
		switch (event.getId())
		{

			// Each such event adds four new bars, so repeated events stack more bars.
			case 347: // start menu items
			{
				handleStartMenuSprite();
				
				result = true;
			}
			break;
			// Reported as handled although nothing changes.
			case 408: // start menu item point
			{
				result = true;
			}
			break;
			

		}

		return result;
	}

	/**
	 * Add the four bar sprites and start their movement.
	 */
	private void handleStartMenuSprite()
	{
			// Right to Left
		    MenuSprite menuSprite = newMenuSprite(GameConstants.menuItemType.TYPE2);
			addActor(menuSprite);
			menuSprite.runBarHorizontalRL(menuSprite);

			// Left to Right
			menuSprite = newMenuSprite(GameConstants.menuItemType.TYPE2);
			addActor(menuSprite);
			menuSprite.runBarHorizontalLR(menuSprite);

			// up down
			menuSprite = newMenuSprite(GameConstants.menuItemType.TYPE2);
			addActor(menuSprite);
			menuSprite.runBarVertivalUD(menuSprite);

			// down up
			menuSprite = newMenuSprite(GameConstants.menuItemType.TYPE2);
			addActor(menuSprite);
			menuSprite.runBarVertivalDU(menuSprite);
	}

	private void handleStartMenuSpritePoint()
	{
		// SEQ1 adds two points, SEQ2 and SEQ3 three each, and any other sequence five; each number
		// is passed on to runMainMenuSequence.
		if (sequence == GameConstants.menuBackGroundSeq.SEQ1)
		{
			newBackGroundItem(1);
			newBackGroundItem(2);
		}
		else if (sequence == GameConstants.menuBackGroundSeq.SEQ2)
			{
			newBackGroundItem(3);
			newBackGroundItem(4);
				newBackGroundItem(5);
			} 
		else if (sequence == GameConstants.menuBackGroundSeq.SEQ3) 
		{
			newBackGroundItem(6);
			newBackGroundItem(7);
			newBackGroundItem(11);
		}
		else 
		{
			newBackGroundItem(2);
			newBackGroundItem(7);
			newBackGroundItem(8);
			newBackGroundItem(9);
			newBackGroundItem(12);
		}
	}
	
	private void newBackGroundItem(int _point) {
		MenuSprite menuSprite;
		// Every background item uses the TYPE3 point texture.
		menuSprite = newMenuSprite(GameConstants.menuItemType.TYPE3);
		addActor(menuSprite);
	
		menuSprite.runMainMenuSequence(menuSprite, _point);
	}

	protected MenuSprite newMenuSprite(GameConstants.menuItemType _type)
	{
		MenuSprite menuSprite;
		TextureRegion textureRegion;
		TextureDefinition textureDefinition;
		float _frameSprite;
		
		// Every type ends with a frame duration of 0.05; the TYPE3 branch assigns the same value
		// again.
		_frameSprite = 0.05f;

		// TYPE1 and any unlisted type use the big asteroid texture, TYPE2 the bar and TYPE3 the
		// point.
		if (_type == GameConstants.menuItemType.TYPE1)
		{
			textureDefinition = asteroidBig1TD;
			textureRegion = asteroidBig1;

		}
		else
			if (_type == GameConstants.menuItemType.TYPE2)
			{
				textureDefinition = barTD;
				textureRegion = bar;
			}
			else
				if (_type == GameConstants.menuItemType.TYPE3)
				{
					textureDefinition = pointTD;
					textureRegion = point;
					_frameSprite = 0.05f;
				}
				else
				{
					textureDefinition = asteroidBig1TD;
					textureRegion = asteroidBig1;
				}
		menuSprite = new MenuSprite(textureRegion, textureDefinition.getRows(), textureDefinition.getCols(), _frameSprite);

		return menuSprite;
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
		// Stops event delivery but does not mark the sprites for removal.
		director.deregisterEventHandler(this);
	}

	@Override
	public void onCallBack() {
	
		// This layer never removes earlier batches itself, so point sprites build up while the
		// action keeps calling back.
		handleStartMenuSpritePoint();
		
	}
	
	
}
