/*
 * Spawns, splits and removes asteroid sprites in a scene layer in response to numeric director
 * events. The constructor reads difficulty and game type into the score, life and timing fields,
 * queues a repeating delay action with the resulting interval, and preloads three texture variants
 * for each of the three asteroid sizes. enter registers the layer with the Director so that
 * handleEvent receives events, and exit marks every child for removal before deregistering. Spawn
 * handlers place an asteroid at a fixed fraction of the layer width and start it from the layer
 * height. Collision handlers send follow-up events, update GameStats and mark the asteroid for
 * removal.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.asteroidMovementType;
import com.ixderix.libgdx.app.definition.GameConstants.asteroidType;
import com.ixderix.libgdx.app.definition.GameConstants.difficulty;
import com.ixderix.libgdx.app.definition.GameConstants.gameType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.AsteroidSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;
import java.util.Random;

public class AsteroidLayer extends Layer implements ActorEventObserver, ActionCallBack
{
	/**
	 * Animation frame duration passed to every AsteroidSprite this layer creates.
	 */
	public static final float FRAME_DURATION = 0.2f;

	/**
	 * Set by configureParameters before buildActions passes it to the delay action. For example,
	 * NORMAL game type at level 1 with difficulty 2 gives 3 - 2 * 0.3 = 2.4.
	 */
	private float CONTROL_INTERVAL = 3f;

	/**
	 * Duration arguments passed to run for big, medium and small asteroids. Split asteroids use
	 * runSmall, which takes no duration.
	 */
	private static final int DURATIONBIG = 7000;
	
	private static final int DURATIONMEDIUM = 5000;
	
	private static final int DURATIONSMALL = 3000;

	/**
	 * Default life values. configureParameters overwrites all three from the constructor, before
	 * any event can spawn an asteroid.
	 */
	private int LIFEBIG = 50;
	
	private int LIFEMEDIUM = 35;

	private int LIFESMALL = 25;
	

	/**
	 * Starts at 0 and is incremented once by configureParameters outside the NORMAL game type,
	 * which gives an interval of 1 - 0.15 = 0.85. The no-argument newAsteroid resets it to 1.
	 */
	private int SURVIVALDIFF;
	
	/**
	 * Defaults that configureParameters replaces: 200/100/50 on NORMAL difficulty, otherwise
	 * 300/200/100.
	 */
	private int SCOREBIG = 50;
	
	private int SCOREMEDIUM = 35;

	private int SCORESMALL = 25;
	
	/**
	 * Each size has three definition/region pairs filled by loadTextures. The definition supplies
	 * the rows and columns of the sprite sheet, and the region supplies the image.
	 */
	private TextureDefinition asteroidSmall1TD;

	private TextureRegion asteroidSmall1;

	private TextureDefinition asteroidMedium1TD;
	
	private TextureRegion asteroidMedium1;

	private TextureDefinition asteroidSmall2TD;
	
	private TextureRegion asteroidSmall2;
	
	private TextureDefinition asteroidMedium2TD;
	
	private TextureRegion asteroidMedium2;

	private TextureDefinition asteroidSmall3TD;
	
	private TextureRegion asteroidSmall3;
	
	private TextureDefinition asteroidMedium3TD;
	
	private TextureRegion asteroidMedium3;

	private TextureDefinition asteroidBig1TD;

	private TextureRegion asteroidBig1;

	private TextureDefinition asteroidBig2TD;
	
	private TextureRegion asteroidBig2;
	
	private TextureDefinition asteroidBig3TD;
	
	private TextureRegion asteroidBig3;

	
	/**
	 * Holds the last random draw that picked a movement type. It is kept only as a field.
	 */
	private int asteroidIndex;

	private Director director;

	/**
	 * Shared generator for movement picks. newAsteroid, configureTextures and handlePulseCollision
	 * create their own Random instead.
	 */
	Random ran;
	
	/**
	 * Type of the most recently created asteroid, written by both newAsteroid methods.
	 * handlePulseCollision reads it to choose the item event, so it reflects the last spawn and
	 * not the asteroid that was hit.
	 */
	private asteroidType type;
	
	/**
	 * Forces the small type, but only the no-argument newAsteroid reads it. Case 15 sets it around
	 * its two spawn calls.
	 */
	private boolean throwSMALL = false;
	
	/**
	 * Constructor.
	 * 
	 * @param _width
	 * @param _height
	 */
	public AsteroidLayer(float _width, float _height)
	{
		super();

		// width and height are inherited layer fields. Spawn columns are fractions of width, and
		// height is the starting y passed to run.
		width = _width;
		height = _height;

		// configureParameters must run before the action is created, because the action captures
		// CONTROL_INTERVAL by value at that point.
		director = Director.instance();
		ran = new Random();
		// Build actions
		buildActions();
		// Textures must be loaded before the layer is registered for events in enter, since every
		// spawn reads these fields.
		loadTextures();
	}

	private void loadTextures() 
	{
		// Definitions are fetched by file name first, because getTexture takes a definition and
		// not a name.
		TextureCache textureCache = TextureCache.instance();
		asteroidSmall1TD = textureCache.getDefinition("AsteroidSmall1.png");
		asteroidSmall2TD = textureCache.getDefinition("AsteroidSmall2.png");
		asteroidSmall3TD = textureCache.getDefinition("AsteroidSmall3.png");
		
		asteroidMedium1TD = textureCache.getDefinition("AsteroidMedium1.png");
		asteroidMedium2TD = textureCache.getDefinition("AsteroidMedium2.png");
		asteroidMedium3TD = textureCache.getDefinition("AsteroidMedium3.png");
		
		asteroidBig1TD = textureCache.getDefinition("AsteroidBig1.png");
		asteroidBig2TD = textureCache.getDefinition("AsteroidBig2.png");
		asteroidBig3TD = textureCache.getDefinition("AsteroidBig3.png");
		
		asteroidSmall1 = textureCache.getTexture(asteroidSmall1TD);
		asteroidSmall2 = textureCache.getTexture(asteroidSmall2TD);
		asteroidSmall3 = textureCache.getTexture(asteroidSmall3TD);
		
		asteroidMedium1 = textureCache.getTexture(asteroidMedium1TD);
		asteroidMedium2 = textureCache.getTexture(asteroidMedium2TD);
		asteroidMedium3 = textureCache.getTexture(asteroidMedium3TD);
		
		asteroidBig1 = textureCache.getTexture(asteroidBig1TD);
		asteroidBig2 = textureCache.getTexture(asteroidBig2TD);
		asteroidBig3 = textureCache.getTexture(asteroidBig3TD);
		
		
	}

	@Override
	public void enter()
	{
		// Until this call, the Director does not deliver events to handleEvent.
		director.registerEventHandler(this);
	}

	@Override
	public void exit()
	{
		// Children are flagged before deregistering, so asteroids still in flight are cleared when
		// the layer leaves.
		cleanup();
		
		director.deregisterEventHandler(this);
	}

	private void cleanup()
	{
		List<Actor> list = getActors();

		// Flags each child instead of removing it, so the list is not changed while it is being
		// iterated.
		for (Actor actor : list)
		{
			actor.markToRemove(true);
		}
	}

	private void buildActions()
	{
		// Computes the interval, lives and scores from the current GameProperties and GameStats. A
		// layer built earlier keeps the values from its own construction.
		configureParameters();
		
		// Action time and call back.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

		// Add actions in.
		action(callBackDelay);
	}

	@Override
	public void onCallBack()
	{
	
	}

	@Override
	public boolean handleEvent(ActorEvent event)
	{
		// Stays false for any event id not listed below, so the method reports that only the
		// matched ids were handled.
		boolean handled = false;

		// Control events.
		switch (event.getId())
		{
		
		// Ids 13, 156 and 14 spawn a big, medium or small asteroid in a random column. Ids 272 to
		// 286 spawn one in a fixed column.
		case 13:
		{
			handleStartAsteroid(event.getActor());

			handled = true;
			break;
		}
		case 156:
		{
			handleStartMediumAsteroid(event.getActor());

			handled = true;
			break;
		}
		case 14:
		{
			handleStartSmallAsteroid(event.getActor());

			handled = true;
			break;
		}
		case 272:
		{
			handleStartBigAsteroid(event.getActor(),asteroidMovementType.TYPE1);
			handled = true;
			break;
		}
		case 273:
		{
			handleStartBigAsteroid(event.getActor(),asteroidMovementType.TYPE2);
			handled = true;
			break;
		}
		
		case 274:
		{
			handleStartBigAsteroid(event.getActor(),asteroidMovementType.TYPE3);
			handled = true;
			break;
		}
		case 275:
		{
			handleStartBigAsteroid(event.getActor(),asteroidMovementType.TYPE4);
			handled = true;
			break;
		}
		
		
		case 276:
		{
			handleStartMediumAsteroid(event.getActor(),asteroidMovementType.TYPE1);
			handled = true;
			break;
		}
		case 277:
		{
			handleStartMediumAsteroid(event.getActor(),asteroidMovementType.TYPE2);
			handled = true;
			break;
		}
		
		case 278:
		{
			handleStartMediumAsteroid(event.getActor(),asteroidMovementType.TYPE3);
			handled = true;
			break;
		}
		
		case 279:
		{
			handleStartMediumAsteroid(event.getActor(),asteroidMovementType.TYPE4);
			handled = true;
			break;
		}
		
		case 280:
		{
			handleStartMediumAsteroid(event.getActor(),asteroidMovementType.TYPE5);
			handled = true;
			break;
		}
		
		case 281:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE1);
			handled = true;
			break;
		}
		
		case 282:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE2);
			handled = true;
			break;
		}
		
		case 283:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE3);
			handled = true;
			break;
		}
		
		case 284:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE4);
			handled = true;
			break;
		}
		
		case 285:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE5);
			handled = true;
			break;
		}
		
		case 286:
		{
			handleStartSmallAsteroid(event.getActor(),asteroidMovementType.TYPE6);
			handled = true;
			break;
		}
		
		
		// The exploded asteroid splits into two small asteroids with horizontal offsets of -100
		// and +100, both starting from its position.
		case 15:
		{
			throwSMALL = true;
			handleStartSmallAsteroidAfterExplo(event.getActor(),-100, asteroidType.TYPE_SMALL);
			
			handleStartSmallAsteroidAfterExplo(event.getActor(),+100, asteroidType.TYPE_SMALL);
			throwSMALL = false;
			handled = true;
			break;
		}
		
		// Same split as id 15, but produces two medium asteroids with medium life and score.
		case 157:
		{
			handleStartSmallAsteroidAfterExplo(event.getActor(), -100, asteroidType.TYPE_MEDIUM);
			
			handleStartSmallAsteroidAfterExplo(event.getActor(), 100, asteroidType.TYPE_MEDIUM);
			
			handled = true;
			break;
		}
		
		case 29:
		{
			handleEndAsteroid(event.getActor());
			handled = true;
			break;
		}
		// Id 24 scores the hit as big and id 80 scores it as small. The item drop uses the type
		// field instead.
		case 24:
		{
			handlePulseCollision(event.getActor(),asteroidType.TYPE_BIG);
			handled = true;
			break;
		}
		case 80:
		{
			handlePulseCollision(event.getActor(),asteroidType.TYPE_SMALL);
			handled = true;
			break;
		}
		}

		return handled;
	}
	
	/**
	 * Picks small when nextInt(5) returns 0, a 1-in-5 chance, and big otherwise. Medium is never
	 * chosen here. Life and score are left unset for the caller.
	 */
	protected AsteroidSprite newAsteroid()
	{
		AsteroidSprite ship = null;
		SURVIVALDIFF = 1;
		if (throwSMALL)
			type = asteroidType.TYPE_SMALL;
		else
		{
			Random ran = new Random();
			int _type = ran.nextInt(5);
			if (_type == 0)
				type = asteroidType.TYPE_SMALL;
			else
				type = asteroidType.TYPE_BIG;
		}
		TextureCache textureCache = TextureCache.instance();
				
		TextureDefinition textureDefinition = configureTextures(type);

		TextureRegion texture = textureCache.getTexture(textureDefinition);

		ship = new AsteroidSprite(texture, textureDefinition.getRows(), textureDefinition.getCols(), type, FRAME_DURATION, null);
		return ship;
	}
	
	/**
	 * A draw of 0, 1 or 2 selects one of three preloaded variants. Any type that is neither SMALL
	 * nor MEDIUM gets a big texture.
	 */
	protected AsteroidSprite newAsteroid(asteroidType _type)
	{
		AsteroidSprite ast = null;
		type = _type;
		
		int x = new Random().nextInt(3);
		
		TextureDefinition textureDefinition = null;
		TextureRegion texture = null;
		if (_type == asteroidType.TYPE_SMALL)
		{
			if (x == 0)
			{
				textureDefinition = asteroidSmall1TD;
				texture = asteroidSmall1;
			}
			else if (x == 1)
			{
				textureDefinition = asteroidSmall2TD;
				texture = asteroidSmall2;
			}
			else
			{
				textureDefinition = asteroidSmall3TD;
				texture = asteroidSmall3;
			}
				
		}
		else if (_type == asteroidType.TYPE_MEDIUM)
		{
			if (x == 0)
			{
				textureDefinition = asteroidMedium1TD;
				texture = asteroidMedium1;
			}
			else if (x == 1)
			{
				textureDefinition = asteroidMedium2TD;
				texture = asteroidMedium2;
			}
			else
			{
				textureDefinition = asteroidMedium3TD;
				texture = asteroidMedium3;
			}
		}
		else
		{
			if (x == 0)
			{
				textureDefinition = asteroidBig1TD;
				texture = asteroidBig1;
			}
			else if (x == 1)
			{
				textureDefinition = asteroidBig2TD;
				texture = asteroidBig2;
			}
			else
			{
				textureDefinition = asteroidBig3TD;
				texture = asteroidBig3;
			}
		}

		ast = new AsteroidSprite(texture, textureDefinition.getRows(), textureDefinition.getCols(), type, FRAME_DURATION, null);
		return ast;
	}

	private void handleStartAsteroid(Actor actor)
	{
		asteroidMovementType _type;
		
		// nextInt(4) yields 0 to 3, so each of TYPE1 to TYPE4 has a 1-in-4 chance.
		asteroidIndex = ran.nextInt(4);
		if (asteroidIndex == 0)
			_type = asteroidMovementType.TYPE1;
		else if (asteroidIndex == 1)
			_type = asteroidMovementType.TYPE2;
		else if (asteroidIndex == 2)
			_type = asteroidMovementType.TYPE3;
		else
			_type = asteroidMovementType.TYPE4;
			
		handleStartBigAsteroid(actor,_type);
		
	}
		
	private void handleStartBigAsteroid(Actor actor,asteroidMovementType _movement)
	{
		
		float _x;
		// Columns are k * width / 5 for k = 1 to 4, and any movement other than TYPE1 to TYPE3
		// falls to 4/5. For example, with width 480, TYPE3 gives 288.
		if (_movement == asteroidMovementType.TYPE1)
 			_x =  width / 5f;
 		else if (_movement == asteroidMovementType.TYPE2)
 			_x =  2f * width / 5f;
 		else if (_movement == asteroidMovementType.TYPE3)
 			_x =  3f * width / 5f;
 		else
 			_x =  4f * width / 5f;
		
		AsteroidSprite image = newAsteroid(asteroidType.TYPE_BIG);
		image.setType(asteroidType.TYPE_BIG);
		image.setMovementType(0);
		image.setLife(LIFEBIG);
		image.setScore(SCOREBIG);
		
		// The sprite is added before run is called, so it belongs to this layer when its movement
		// starts. Every spawn also increments the thrown count.
		addActor(image);
         
        // Run asteroid
        image.run(actor, _x, height, DURATIONBIG);
        
        // Increase asteroid stats.
        GameStats.incAsteroidThrown();
	}
	
	private void handleStartMediumAsteroid(Actor actor)
	{
		asteroidMovementType _type;
		
		// nextInt(5) yields 0 to 4, one draw for each of TYPE1 to TYPE5.
		asteroidIndex = ran.nextInt(5);
		if (asteroidIndex == 0)
			_type = asteroidMovementType.TYPE1;
		else if (asteroidIndex == 1)
			_type = asteroidMovementType.TYPE2;
		else if (asteroidIndex == 2)
			_type = asteroidMovementType.TYPE3;
		else if (asteroidIndex == 3)
			_type = asteroidMovementType.TYPE4;
		else
			_type = asteroidMovementType.TYPE5;
			
		handleStartMediumAsteroid(actor,_type);
		
	}
		
	private void handleStartMediumAsteroid(Actor actor,asteroidMovementType _movement)
	{
		
		float _x;
		// Columns are k * width / 6 for k = 1 to 5, and anything other than TYPE1 to TYPE4 falls
		// to 5/6. For example, with width 480, TYPE2 gives 160.
		if (_movement == asteroidMovementType.TYPE1)
 			_x =  width / 6f;
 		else if (_movement == asteroidMovementType.TYPE2)
 			_x =  2f * width / 6f;
 		else if (_movement == asteroidMovementType.TYPE3)
 			_x =  3f * width / 6f;
 		else if (_movement == asteroidMovementType.TYPE4)
 			_x =  4f * width / 6f;
 		else
 			_x =  5f * width / 6f;
 			
		AsteroidSprite image = newAsteroid(asteroidType.TYPE_MEDIUM);
		image.setType(asteroidType.TYPE_MEDIUM);
		image.setMovementType(0);
		image.setxDespl(50);
		
		image.setLife(LIFEMEDIUM);
		image.setScore(SCOREMEDIUM);
		addActor(image);
         
        // Run asteroid
        image.run(actor, _x, height, DURATIONMEDIUM);
        
        // Increase asteroid stats.
        GameStats.incAsteroidThrown();
	}
	
	private void handleStartSmallAsteroid(Actor actor)
	{
		asteroidMovementType _type;
		// nextInt(6) yields 0 to 5, so TYPE1 to TYPE6 are each picked with a 1-in-6 chance.
		asteroidIndex = ran.nextInt(6);
		if (asteroidIndex == 0)
			_type = asteroidMovementType.TYPE1;
		else if (asteroidIndex == 1)
			_type = asteroidMovementType.TYPE2;
		else if (asteroidIndex == 2)
			_type = asteroidMovementType.TYPE3;
		else if (asteroidIndex == 3)
			_type = asteroidMovementType.TYPE4;
		else if (asteroidIndex == 4)
			_type = asteroidMovementType.TYPE5;
		else if (asteroidIndex == 5)
			_type = asteroidMovementType.TYPE6;
		else
			_type = asteroidMovementType.TYPE7;
			
		handleStartSmallAsteroid(actor,_type);
		
	}
		
	private void handleStartSmallAsteroid(Actor actor,asteroidMovementType _movement)
	{
		
		float _x;
		// Columns are k * width / 8 for k = 1 to 7. For example, with width 480, TYPE6 gives 360.
		if (_movement == asteroidMovementType.TYPE1)
 			_x =  width / 8f;
 		else if (_movement == asteroidMovementType.TYPE2)
 			_x =  2f * width / 8f;
 		else if (_movement == asteroidMovementType.TYPE3)
 			_x =  3f * width / 8f;
 		else if (_movement == asteroidMovementType.TYPE4)
 			_x =  4f * width / 8f;
 		else if (_movement == asteroidMovementType.TYPE5)
 			_x =  5f * width / 8f;
 		else if (_movement == asteroidMovementType.TYPE6)
 			_x =  6f * width / 8f;
 		else
 			_x =  7f * width / 8f;
        	
		AsteroidSprite image = newAsteroid(asteroidType.TYPE_SMALL);
		image.setType(asteroidType.TYPE_SMALL);
		image.setMovementType(0);
		image.setxDespl(50);
	 
		image.setLife(LIFESMALL);
		image.setScore(SCORESMALL);
		addActor(image);
         
        // Run asteroid
        image.run(actor, _x, height, DURATIONSMALL);
        
        // Increase asteroid stats.
        GameStats.incAsteroidThrown();
	}
	
	/**
	 * The actor is the exploding asteroid. The new one starts at its x and y, and desp becomes the
	 * horizontal offset. Only MEDIUM gets medium life and score; any other type gets small values.
	 */
	private void handleStartSmallAsteroidAfterExplo(Actor actor,int desp,asteroidType _type)
	{
		int life;
		int score;
		if (_type == asteroidType.TYPE_MEDIUM)
		{
			life = LIFEMEDIUM;
			score = SCOREMEDIUM;
		}
		else
		{
			life = LIFESMALL;
			score = SCORESMALL;
		}
		AsteroidSprite image = newAsteroid(_type);
		image.setType(_type);
		image.setMovementType(0);
		image.setxDespl(desp);
		
		image.setLife(life);
		image.setScore(score);
		addActor(image);
         
        // Run asteroid from the exploded one's position
        image.runSmall(actor, actor.x, actor.y);
        
        // Increase asteroid stats.
        GameStats.incAsteroidThrown();
	}
	
	  
	private void handlePulseCollision(Actor actor,asteroidType _type)
	{
		// Chance of dropping an item.
		if (GameStats.getGameType() == gameType.NORMAL | GameStats.getGameType() == gameType.CAMPAIGN)
		{
			Random ran = new Random();
			// One chance in two of a drop. Within a drop, typeItem 0 to 2 (3 in 4) sends 163 or
			// 37, and 3 sends 94. Overall that is a 3/8 chance of 163 or 37 and a 1/8 chance of
			// 94.
			int hasItem = ran.nextInt(2);
				
			if (hasItem == 1)
			{
				int typeItem = ran.nextInt(4);
				if (typeItem <3)
				{
					if (type == asteroidType.TYPE_BIG)
						director.sendEvent(163, actor);
					else
						director.sendEvent(37, actor);
				}
				else
				{
					director.sendEvent(94, actor);
				}
			}
		} 
		
		// Event 19 is sent for every collision, whether or not an item drops.
		director.sendEvent(19, actor);
		 
		handleEndAsteroid(actor);
		// In NORMAL or CAMPAIGN with lives left, a big hit adds SCOREBIG. Any other hit adds
		// SCORESMALL and counts a destruction. Other game types only call incScore.
		if (GameStats.getGameType() == gameType.NORMAL | GameStats.getGameType() == gameType.CAMPAIGN)
		{
			if (GameStats.getLives()>0)
			{
				if (_type == asteroidType.TYPE_BIG)
					GameStats.incScoreExtra(SCOREBIG);
				else
				{
					GameStats.incScoreExtra(SCORESMALL);
					GameStats.incAsteroidDestroyed();
				}
			}
		}
		else
			GameStats.incScore();
	}
	
	
	private void handleEndAsteroid(Actor source)
	{
		source.markToRemove(true);
	}

	@Override
	public void removeActor(Actor actor)
	{
		// Only delegates to the parent layer, adding nothing.
		super.removeActor(actor);
		
	
	}
	
	/**
	 * Used only by the no-argument newAsteroid. Small chooses variant 1 or 2 with equal chance,
	 * medium always gets variant 1, and anything else gets big variant 1.
	 */
	private TextureDefinition configureTextures(asteroidType _type)
	{
		TextureDefinition textureDefinition = null;
		
		if (_type == asteroidType.TYPE_SMALL)
		{
			int x = new Random().nextInt(2);
			if (x == 0)
				textureDefinition = asteroidSmall1TD;
			else 
				textureDefinition = asteroidSmall2TD;
		}
		else if (_type == asteroidType.TYPE_MEDIUM)
			textureDefinition = asteroidMedium1TD;
		else 
			textureDefinition = asteroidBig1TD;

	
		return textureDefinition;
	}
	
	private void configureParameters()
	{
		// This integer scales intervals and lives. The difficulty enum alone selects the score
		// table.
		int diff = GameProperties.getDifficultyInteger();
		
		if (GameProperties.getDifficulty() == difficulty.NORMAL)
		{
			SCOREBIG = 200;
			SCOREMEDIUM = 100;
			SCORESMALL = 50;
		
		}
		else
		{
			SCOREBIG = 300;
			SCOREMEDIUM = 200;
			SCORESMALL = 100;
		}
		
		// The level sets the interval: 3 - 0.3d, 2 - 0.3d, or 1.5 - 0.2d from level 3 on. For
		// example, level 2 with d = 2 gives 1.4.
		if (GameStats.getGameType() == gameType.NORMAL)
		{
			if (GameStats.getLevel() == 1)
			{
				CONTROL_INTERVAL = 3f-diff*0.3f;
				
				LIFEBIG = 4 + diff;
				LIFESMALL = 1 + diff;
			}
			else if (GameStats.getLevel() == 2)
			{
				CONTROL_INTERVAL = 2f-diff*0.3f;
				
				LIFEBIG = 5 + diff;
				LIFESMALL = 2 + diff;
			}
			else
			{
				CONTROL_INTERVAL = 1.5f-diff*0.2f;
				
				LIFEBIG = 6 + diff;
				LIFESMALL = 3 + diff;
			}
			// These lines run after whichever level branch ran, so the final lives are 4+d, 2+d
			// and 1+d at every level.
			LIFEBIG = 4 + diff;
			LIFEMEDIUM = 2 + diff;
			LIFESMALL = 1 + diff;
		}
		else
		{
			// Any game type other than NORMAL gets fixed lives of 5, 4 and 3, and an interval
			// based on SURVIVALDIFF.
			SURVIVALDIFF++;
		
			CONTROL_INTERVAL = 1f - 0.15f*SURVIVALDIFF;
			LIFEBIG = 5;
			LIFEMEDIUM = 4;
			LIFESMALL = 3;
		}
			
		
	}

	/**
	 * Returns the list from the group's getActors unchanged. No hit test is performed.
	 */
	public static List<Actor> hit(Group group)
	{
		List<Actor> children = group.getActors();
		return children;
	}



}
