/*
 * Spawns and retires projectile sprites as a scene layer that listens for actor events from the
 * Director. enter registers the layer as an event handler, and exit flags every child for removal
 * before deregistering. handleEvent maps each known event id to a pulse type and passes the firing
 * actor to handleStartPulse for single or paired shots, to handleStartMultiPulse for bursts, or to
 * the end handlers that drop a finished sprite. Both start handlers build sprites through newPulse
 * or newPulseNuke. These pick a texture region and frame timing from regions cached once in the
 * constructor and leave the choice in shared fields.
 */
package com.ixderix.libgdx.app.layer;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.shipPulseType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.sprite.AsteroidBossSprite;
import com.ixderix.libgdx.app.sprite.AsteroidSprite;
import com.ixderix.libgdx.app.sprite.PulseNukeSprite;
import com.ixderix.libgdx.app.sprite.PulseSprite;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.gameLogic.EnemyPulseLogic;
import com.ixderix.libgdx.scene.Layer;
import com.ixderix.libgdx.texture.TextureCache;
import com.ixderix.libgdx.texture.TextureDefinition;

import java.util.List;

public class PulseLayer extends Layer implements ActorEventObserver {
	/**
	 * Counter returned by getPulse; setPulse adds its argument instead of replacing the value, so
	 * calls with 1 and then 2 leave it at 3.
	 */
	private int numPulse;

	public int getPulse() {
		return numPulse;
	}

	public void setPulse(int _pulseType) {
		this.numPulse += _pulseType;
	}

	// ***************************************************

	public static final float FRAME_DURATION = 0.2f;

	/**
	 * Scratch fields overwritten by every newPulse or newPulseNuke call and read at once to build
	 * the sprite, so after a call they describe only the most recent sprite.
	 */
	TextureRegion textureRegion;
	TextureDefinition definition;
	/**
	 * Horizontal offset of the target point for diagonal canon shots, set just before each use in
	 * handleStartPulse: -2 times the source width for left and +2 times for right.
	 */
	private float xCanonDesp;

	/**
	 * Regions fetched once in loadTextures; the numbers follow the image names and are chosen per
	 * pulse type in newPulse and newPulseNuke.
	 */
	TextureRegion pulse1;
	TextureRegion pulse2;
	TextureRegion pulse5;
	TextureRegion pulse6;
	TextureRegion pulse4;
	TextureRegion pulse3;
	TextureRegion pulse7;
	TextureRegion pulse8;

	TextureRegion nukebar;

	/**
	 * Matching definitions that supply the row and column counts used to split each region into
	 * animation frames.
	 */
	TextureDefinition pulse1TD;
	TextureDefinition pulse2TD;
	TextureDefinition pulse5TD;
	TextureDefinition pulse6TD;
	TextureDefinition pulse4TD;
	TextureDefinition pulse3TD;
	TextureDefinition pulse7TD;
	TextureDefinition pulse8TD;

	TextureDefinition nukebarTD;

	/**
	 * Width and height are stored before the textures load; height later serves as the travel
	 * limit passed to run for straight shots.
	 */
	public PulseLayer(float _width, float _height) {
		width = _width;
		height = _height;

		loadTextures();
	}

	// ***************************************************

	private void loadTextures() {
		// Each image is looked up by name in the shared cache; the region lines request the
		// definition again instead of reading the fields set above.
		TextureCache textureCache = TextureCache.instance();

		pulse1TD = textureCache.getDefinition("shipPulse1.png");
		pulse2TD = textureCache.getDefinition("shipPulse2.png");

		pulse5TD = textureCache.getDefinition("shipPulse5.png");
		pulse6TD = textureCache.getDefinition("shipPulse6.png");

		pulse4TD = textureCache.getDefinition("shipPulse4.png");
		pulse3TD = textureCache.getDefinition("shipPulse3.png");

		pulse7TD = textureCache.getDefinition("shipPulse7.png");
		pulse8TD = textureCache.getDefinition("shipPulse8.png");

		nukebarTD = textureCache.getDefinition("NukeBar.png");

		// Textures

		pulse1 = textureCache.getTexture(textureCache.getDefinition("shipPulse1.png"));
		pulse2 = textureCache.getTexture(textureCache.getDefinition("shipPulse2.png"));

		pulse5 = textureCache.getTexture(textureCache.getDefinition("shipPulse5.png"));
		pulse6 = textureCache.getTexture(textureCache.getDefinition("shipPulse6.png"));

		pulse4 = textureCache.getTexture(textureCache.getDefinition("shipPulse4.png"));
		pulse3 = textureCache.getTexture(textureCache.getDefinition("shipPulse3.png"));

		pulse7 = textureCache.getTexture(textureCache.getDefinition("shipPulse7.png"));
		pulse8 = textureCache.getTexture(textureCache.getDefinition("shipPulse8.png"));

		nukebar = textureCache.getTexture(textureCache.getDefinition("NukeBar.png"));
	}

	/**
	 * Picks a region, definition and frame duration for a type and builds a PulseSprite from them.
	 * Every branch except MEGAPULSE1 and the four CANON_*2_* types lowers the duration to 0.07 s;
	 * those keep FRAME_DURATION of 0.2 s. A null type, or a type not listed such as DIAGONAL,
	 * falls through to the final else and gets the same pulse4 look as SMALL.
	 */
	protected PulseSprite newPulse(shipPulseType _type, int _pulseNumber) {
		float _frameDuration = FRAME_DURATION;

		if (_type == shipPulseType.NORMAL) {

			// Only NORMAL reads _pulseNumber: 1 gives pulse1 and any other value gives pulse2.
			if (_pulseNumber == 1) {
				definition = pulse1TD;
				textureRegion = pulse1;
				_frameDuration = 0.07f;
			} else {
				definition = pulse2TD;
				textureRegion = pulse2;
				_frameDuration = 0.07f;
			}

		} else if (_type == shipPulseType.NORMALX2) {
	
			definition = pulse2TD;
			textureRegion = pulse2;
			_frameDuration = 0.07f;
			
		} else if (_type == shipPulseType.MEGAPULSE1) {
			// Mega!
			definition = pulse5TD;
			textureRegion = pulse5;

		} else if (
				( ( _type == shipPulseType.CANON ) |
				( _type == shipPulseType.CANON_DIAGONAL_LEFT ) ) |
				( _type == shipPulseType.CANON_DIAGONAL_RIGHT )) {
			
			definition = pulse6TD;
			textureRegion = pulse6;
			_frameDuration = 0.07f;

		} else if (( ( _type == shipPulseType.CANON_LEFT2_8 ) |
									( _type == shipPulseType.CANON_RIGHT2_8 ) ) | 
									( _type == shipPulseType.CANON_LEFT2_16 )  |
									( _type == shipPulseType.CANON_RIGHT2_16 ) ) {
			
			definition = pulse8TD;
			textureRegion = pulse8;

		} else if (_type == shipPulseType.NUCLEAR) {
			definition = pulse3TD;
			textureRegion = pulse3;
			_frameDuration = 0.07f;

		} else if (_type == shipPulseType.SMALL) {
			definition = pulse4TD;
			textureRegion = pulse4;
			_frameDuration = 0.07f;

		} else {
			definition = pulse4TD;
			textureRegion = pulse4;
			_frameDuration = 0.07f;
		}

		// Definition and region are always set together in each branch, so the rows and columns
		// passed here match the region being cut into frames.
		PulseSprite sprite = new PulseSprite(textureRegion, definition.getRows(), definition.getCols(), _frameDuration);

		return sprite;
	}

	/**
	 * Counterpart that builds a PulseNukeSprite: NUCLEAR gets pulse3 at 0.07 s, NUCLEAR2 gets
	 * pulse7, the four CANON_*2_* types get pulse8, and anything else gets the NukeBar region.
	 * Only the NUCLEAR branch shortens the frame duration below 0.2 s.
	 */
	protected PulseNukeSprite newPulseNuke(shipPulseType _type) {
		float _frameDuration = FRAME_DURATION;

		// Nuclear
		if (_type == shipPulseType.NUCLEAR) {
			definition = pulse3TD;
			textureRegion = pulse3;
			_frameDuration = 0.07f;

		} else if (_type == shipPulseType.NUCLEAR2) {
			definition = pulse7TD;
			textureRegion = pulse7;

		} else if ( ( ( _type == shipPulseType.CANON_LEFT2_8 ) | ( _type == shipPulseType.CANON_RIGHT2_8 ) ) | 
										( ( _type == shipPulseType.CANON_LEFT2_16 )  | ( _type == shipPulseType.CANON_RIGHT2_16 ) ) ) {
			definition = pulse8TD;
			textureRegion = pulse8;				
		} else {
			definition = nukebarTD;
			textureRegion = nukebar;
		}

		PulseNukeSprite sprite = new PulseNukeSprite(textureRegion, definition.getRows(), definition.getCols(), _frameDuration);

		return sprite;
	}

	// ***************************************************
	@Override
	public void enter() {
		// Registration makes the Director deliver events to handleEvent while the layer is active.
		Director.instance().registerEventHandler(this);
	}

	@Override
	public void exit() {
		// Every child present when the layer exits is flagged through cleanup, and only then does
		// the layer stop receiving events.
		cleanup();
		Director.instance().deregisterEventHandler(this);
	}

	private void cleanup() {
		List<Actor> list = this.getActors();

		for (Actor actor : list) {
			actor.markToRemove(true);
		}
	}

	// ******************************************************

	@Override
	public boolean handleEvent(ActorEvent _event) {
		// Returns true for each id listed below and false for any other id.
		boolean handled = false;

		switch (_event.getId()) {
		case 11:
			// Most shot ids pass the ship's current pulse number from GameStats; id 64 fixes it at
			// 1 and id 66 at 0.
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.NORMAL);
			handled = true;
			break;

		case 12:
			// Ids 12, 91, 294 and 295 start bursts; 294 and 295 pass only the LEFT canon types,
			// which handleStartMultiPulse handles in the same branch as their RIGHT partners.
			handleStartMultiPulse(_event.getActor(), shipPulseType.NORMAL);
			handled = true;
			break;

		case 64:
			handleStartPulse(_event.getActor(), 1, shipPulseType.NUCLEAR);
			handled = true;
			break;

		case 91:
			handleStartMultiPulse(_event.getActor(), shipPulseType.NUCLEAR);
			handled = true;
			break;

		case 66:
			handleStartPulse(_event.getActor(), 0, shipPulseType.MEGAPULSE1);
			handled = true;
			break;

		case 361:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.DIAGONAL);
			handled = true;
			break;

		case 362:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.BIG);
			handled = true;
			break;

		// Types of canon-pulses
		case 188:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON);
			handled = true;
			break;
			
		case 189:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_DIAGONAL_LEFT);
			handled = true;
			break;
			
		case 190:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_DIAGONAL_RIGHT);
			handled = true;
			break;
			
		case 290:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_LEFT2_8);
			handled = true;
			break;

		case 291:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_RIGHT2_8);
			handled = true;
			break;
			
		case 292:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_LEFT2_16);
			handled = true;
			break;

		case 293:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.CANON_RIGHT2_16);
			handled = true;
			break;
			
		case 294:
			handleStartMultiPulse(_event.getActor(), shipPulseType.CANON_LEFT2_8);
			handled = true;
			break;
			
		case 295:
			handleStartMultiPulse(_event.getActor(), shipPulseType.CANON_LEFT2_16);
			handled = true;
			break;

		case 345:
			handleStartPulse(_event.getActor(), GameStats.getShipPulseNumber(), shipPulseType.DIRIGIDO);
			handled = true;
			break;
			
		// Ids 27 and 28 both remove the actor through handleEndPulse, while 65 goes to
		// handleEndPulseNuke.
		case 27:
			handleEndPulse(_event.getActor());
			handled = true;
			break;

		case 65:
			handleEndPulseNuke(_event.getActor());
			handled = true;
			break;

		case 28:
			handleEndPulse(_event.getActor());
			handled = true;
			break;

		default:
			break;
		}

		return handled;
	}

	// ****************************************************
	private void handleStartPulse(Actor _source, int _numPulse, shipPulseType _pulseType) {
		// Positions new sprites from the firing actor's bounds and starts their movement.
		// Centering uses source.x + source.width/2 - sprite.width/2: a source at x=100 with width
		// 64 and a sprite 16 wide gives 124, and y is the source's vertical middle.
		if (_pulseType == shipPulseType.NORMAL) {

			if (_numPulse == 1) {

				PulseSprite sprite = newPulse(_pulseType, _numPulse);

				float x = _source.x + _source.width / 2 - sprite.width / 2;
				float y = _source.y + _source.height / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.run(x, y, height);

			} else if (_numPulse == 2) {

				PulseSprite sprite = newPulse(_pulseType, _numPulse);

				float x = _source.x + _source.width / 2 - sprite.width / 2;
				float y = _source.y + _source.height / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.run(x, y, height);

			} else {
				// Pulse numbers other than 1 and 2, including 0 or 3 and up, fire two pulse2 shots
				// at source.x + i*width/2. With x=100 and width 64 they start at 100 and 132, the
				// left edge and the middle of the source.
				for (int i = 0; i < 2; i++) {
					PulseSprite sprite = newPulse(_pulseType, _numPulse);

					float x = _source.x + i * (_source.width / 2);
					float y = _source.y + _source.height / 2;

					sprite.setType(_pulseType);

					this.addActor(sprite);
					sprite.run(x, y, height);
				}
			}

		} else if (_pulseType == shipPulseType.DIAGONAL) {
			
			// Right
			PulseSprite sprite = newPulse(_pulseType, _numPulse);

			float y = _source.y + _source.height / 2;
			float x = _source.x + _source.width / 2 - sprite.width / 2;

			sprite.setType(_pulseType);

			this.addActor(sprite);
			// DIAGONAL sprites get the pulse4 look from newPulse's fallback. This one aims 50
			// units right of its start and the next one 50 units left; when the pulse number is 3,
			// a third keeps its start x.
			sprite.runCanonWithDirection(x, y, x+ 50f, height);

			// Left
			sprite = newPulse(_pulseType, _numPulse);

			y = _source.y + _source.height / 2;
			x = _source.x + _source.width / 2 - sprite.width / 2;

			sprite.setType(_pulseType);

			this.addActor(sprite);
			sprite.runCanonWithDirection(x, y, x-50, height);

			// Canon
			if (_numPulse == 3) {
				
				sprite = newPulse(_pulseType, _numPulse);

				y = _source.y + _source.height / 2;
				x = _source.x + _source.width / 2 - sprite.width / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.runCanonWithDirection(x, y, x, height);
			}
			
		} else if (_pulseType == shipPulseType.BIG) {

			// BIG borrows the NUCLEAR texture from newPulse but is tagged BIG through setType. The
			// single | on booleans evaluates both comparisons but gives the same result as ||.
			if ((_numPulse == 1) | ( _numPulse == 2)) {
				
				PulseSprite sprite = newPulse(shipPulseType.NUCLEAR, _numPulse);

				float x = _source.x + _source.width / 2 - sprite.width / 2;
				float y = _source.y + _source.height / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.run(x, y, height);

			} else {
				
				PulseSprite sprite = newPulse(shipPulseType.NUCLEAR, _numPulse);

				// With any other number, the two shots flank the center: a center of 132 and a
				// sprite width of 16 put them at 116 and 148, leaving a gap one sprite wide.
				float x = _source.x + _source.width / 2 - sprite.width;
				float y = _source.y + _source.height / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.run(x, y, height);

				sprite = newPulse(shipPulseType.NUCLEAR, _numPulse);

				x = _source.x + _source.width / 2 + sprite.width;
				y = _source.y + _source.height / 2;

				sprite.setType(_pulseType);

				this.addActor(sprite);
				sprite.run(x, y, height);
			}

		} else if (_pulseType == shipPulseType.CANON) {

			PulseSprite sprite = newPulse(_pulseType, 1);

			float y = _source.y + _source.height / 2;
			float x = _source.x + _source.width / 2 - sprite.width / 2;

			sprite.setType(_pulseType);

			this.addActor(sprite);
			sprite.run(x, y, height);

		} else if (_pulseType == shipPulseType.CANON_DIAGONAL_LEFT) {

			PulseSprite sprite = newPulse(_pulseType, 1);

			float y = _source.y + _source.height / 2;
			float x = _source.x + _source.width / 2 - sprite.width / 2;

			// For example, a source width of 64 gives xCanonDesp -128, so the shot heads to its
			// start x minus 128.
			xCanonDesp = -2 * _source.width;

			sprite.setType(_pulseType);

			this.addActor(sprite);
			sprite.runCanonWithDirection(x, y, x + xCanonDesp, height);
			
		} else if (_pulseType == shipPulseType.CANON_DIAGONAL_RIGHT) {

			PulseSprite sprite = newPulse(_pulseType, 1);

			float y = _source.y + _source.height / 2;
			float x = _source.x + _source.width / 2 - sprite.width / 2;

			xCanonDesp = 2 * _source.width;

			sprite.setType(_pulseType);

			this.addActor(sprite);
			sprite.runCanonWithDirection(x, y, x + xCanonDesp, height);
			
		} else if (_pulseType == shipPulseType.NUCLEAR) {

			// NUCLEAR uses a PulseNukeSprite started from the source's x and y unchanged rather
			// than from its center, and passes the type on to runNukePulse.
			PulseNukeSprite spriteNuke = newPulseNuke(_pulseType);

			float x = _source.x;
			float y = _source.y;

			spriteNuke.setType(_pulseType);

			this.addActor(spriteNuke);
			spriteNuke.runNukePulse(x, y, _pulseType);

		} else if (( _pulseType == shipPulseType.CANON_LEFT2_8 )  | ( _pulseType == shipPulseType.CANON_LEFT2_16 )){

			// The LEFT canon types build a plain PulseSprite with the pulse8 region, while the
			// RIGHT types below use newPulseNuke. Both start from the ship position stored in
			// GameStats, not from the event's actor.
			PulseSprite spriteNuke = newPulse(_pulseType, 1);

			// Get Last position!
			float x = GameStats.getXShip();
			float y = GameStats.getYShip();

			spriteNuke.setType(_pulseType);

			this.addActor(spriteNuke);
			spriteNuke.runNukePulse(x, y, _pulseType);

		} else if (( _pulseType == shipPulseType.CANON_RIGHT2_8 )   | ( _pulseType == shipPulseType.CANON_RIGHT2_16 )){

			PulseNukeSprite spriteNuke = newPulseNuke(_pulseType);

			float x = GameStats.getXShip();
			float y = GameStats.getYShip();

			spriteNuke.setType(_pulseType);

			this.addActor(spriteNuke);
			spriteNuke.runNukePulse(x, y, _pulseType);

		} else if (_pulseType == shipPulseType.DIRIGIDO) {

			List<Actor> allStages = this.stage.getActors();

			super.stage.getActors();

			// For each stage encontramos los asteroids
			for (int i = 0; i < allStages.size(); i++) {
				
				System.out.println(allStages.getClass().isAssignableFrom(AsteroidSprite.class));
				
				if (allStages.getClass().equals(AsteroidSprite.class)) {
					
					System.out.println(allStages);

					List<Actor> temp2 = ((AsteroidLayer) allStages).getActors();

					System.out.println(temp2);
					
					for (int j = 0; j < temp2.size(); j++) {
						System.out.println(temp2.get(j).getClass() + " -> x = " + temp2.get(j).x);
					}
				}
			}
		} else {

			// The remaining types, MEGAPULSE1 among them, get one sprite that starts from the ship
			// position in GameStats and runs toward the layer height; for MEGAPULSE1 this is
			// pulse5 at 0.2 s.
			PulseSprite spriteMegaPulse = newPulse(_pulseType, 1);

			float x = GameStats.getXShip();
			float y = GameStats.getYShip();

			spriteMegaPulse.setType(_pulseType);

			this.addActor(spriteMegaPulse);
			spriteMegaPulse.run(x, y, height);

		}

	}

	private void handleStartMultiPulse(Actor _source, shipPulseType _type) {

		// Fires a burst of several sprites from one source, with the type choosing the pattern.
		int _diff = GameProperties.getDifficultyInteger();

		int i = 3000 - (_diff * 300);

		// These locals take the Director's screen size; the local height hides the layer field, so
		// this method works with the screen height, not the layer's.
		float witdh = (float) Director.instance().getWidth();
		float height = (float) Director.instance().getHeight();

		if (_type == shipPulseType.NORMAL) {

			// permitir sólo a enemigos
			int onlyEnemy = 0;

			// A boss source sets onlyEnemy to 1; runMultiPulse receives this flag together with
			// the index j (0 to 4) of each of the five SMALL shots.
			if (_source instanceof AsteroidBossSprite) {
				onlyEnemy = 1;
			}

			for (int j = 0; j < 5; j++) {

				PulseSprite sprite = newPulse(shipPulseType.SMALL, 1);

				float x = _source.x + _source.width / 2 - sprite.width / 2;
				float y = _source.y + _source.height / 2;

				this.addActor(sprite);
				sprite.runMultiPulse(x, y, j, onlyEnemy, height);
			}

		} else if (_type == shipPulseType.NUCLEAR) {

			// The NUCLEAR burst fires 24 sprites in two rounds of 12, all from the source's x and
			// y. The first round uses SMALL sprites with a path value of 200 and targets from
			// getXDir and getYDir. The second uses NORMAL sprites with 400 and targets from
			// getXDir12 and getYDir12; durations come from getDuration for each index.
			for (int j = 0; j < 12; j++) {

				int durationPath = 200;

				float _xPos = EnemyPulseLogic.getXDir(j, witdh);
				float _yPos = EnemyPulseLogic.getYDir(j, height);

				int duration = EnemyPulseLogic.getDuration(j);

				PulseSprite sprite = newPulse(shipPulseType.SMALL, 1);

				float x = _source.x;
				float y = _source.y;

				sprite.setType(shipPulseType.SMALL);

				this.addActor(sprite);
				sprite.runCanonWithDirection(x, y, _xPos, _yPos, duration, durationPath);
			}

			for (int j = 0; j < 12; j++) {
				int durationPath = 400;

				float _xPos = EnemyPulseLogic.getXDir12(j, witdh);
				float _yPos = EnemyPulseLogic.getYDir12(j, height);

				int duration = EnemyPulseLogic.getDuration(j);

				PulseSprite sprite = newPulse(shipPulseType.NORMAL, 1);

				float x = _source.x;
				float y = _source.y;

				sprite.setType(shipPulseType.NORMAL);

				this.addActor(sprite);
				sprite.runCanonWithDirection(x, y, _xPos, _yPos, duration, durationPath);
			}

		} else if ((_type == shipPulseType.CANON_LEFT2_8) | (_type == shipPulseType.CANON_RIGHT2_8)) {

			// Sixteen sprites take offsets from getCircleX8 and getCircleY8, with a third of the
			// screen width as the size argument, and are sent to the source position plus the
			// offset with a duration of 2000. newPulse(null, 1) gives them the default pulse4
			// look, even though their type is set to NORMAL.
			for (int l = 0; l <16; l++) {

				float _xpos = EnemyPulseLogic.getCircleX8(l, witdh / 3);
				float _ypos = EnemyPulseLogic.getCircleY8(l, witdh / 3);

				float x = _source.x;
				float y = _source.y;

				PulseSprite sprite = newPulse(null, 1);

				sprite.setType(shipPulseType.NORMAL);
				sprite.runCanonWithDirection(x, y, x + _xpos, y + _ypos, 2000, 0);

				this.addActor(sprite);

			}
			
	    } else if ((_type == shipPulseType.CANON_LEFT2_16) | (_type == shipPulseType.CANON_RIGHT2_16)) {
	    	
			// The 16 variant passes the full screen width to getCircleX16 and getCircleY16 and
			// uses a duration of 4000; otherwise it matches the branch above.
			for (int l = 0; l < 16; l++) {
				
				float x = _source.x;
				float y = _source.y;

				float _xpos = EnemyPulseLogic.getCircleX16(l, witdh);
				float _ypos = EnemyPulseLogic.getCircleY16( l, witdh);

				PulseSprite sprite = newPulse(null, 1);

				sprite.setType(shipPulseType.NORMAL);
				sprite.runCanonWithDirection(x , y,
						x + _xpos, y + _ypos, 4000, 0);

				this.addActor(sprite);

			}

	    }

	}

	// ****************************************************

	public void handleEndPulse(Actor _source) {
		// Calls the superclass removeActor directly, so the override at the end of this class,
		// which also clears actions, does not run on this path.
		super.removeActor(_source);
	}

	public void handleEndPulseNuke(Actor _source) {
		// Detaches the sprite and then sends events 79 and 27 through the Director with the same
		// actor; 27 is the id that handleEvent maps to handleEndPulse.
		_source.remove();
		Director.instance().sendEvent(79, _source);
		Director.instance().sendEvent(27, _source);
	}

	// ******************************************
	@Override
	public void removeActor(Actor _sprite) {
		// After the parent removes the actor, a PulseSprite has its actions cleared; any other
		// actor is cast to PulseNukeSprite for the same call.
		super.removeActor(_sprite);
		if (_sprite instanceof PulseSprite) {
			((PulseSprite) _sprite).clearActions();
		} else {
			((PulseNukeSprite) _sprite).clearActions();
		}
	}

}
