/*
 * Implements a pooled, animated asteroid that moves along a tweened path and checks for collisions
 * while it moves. One of the run methods or runSmall sets its start position and builds a Tween
 * Engine timeline, wrapped in a TimelineAction. A CallBackDelayAction is registered alongside it,
 * and it calls onCallBack, which runs handleCheck. handleCheck takes life from hits by pulses or
 * the ship, or sets it to zero on a nuke hit. At zero life, destroyAsteroid sends a Director event
 * chosen by size, updates GameStats and removes the sprite. When the timeline completes, onEvent
 * removes the sprite as well.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.gameLogic.ItemsLogic;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;
import com.ixderix.libgdx.texture.TextureDefinition;

public class AsteroidSprite extends AnimatedSprite implements TweenCallback,
		ActionCallBack {

	/**
	 * With MAX_DURATION, these bound the random term as (3 + r * 7) * 1000. For example, r = 0.5
	 * gives 6500, and values run from 3000 up to just under 10000.
	 */
	private static final int MIN_DURATION = 3; // in seconds
	private static final int MAX_DURATION = 7; // in seconds

	/**
	 * Chooses which Director event destroyAsteroid sends: TYPE_BIG, TYPE_MEDIUM, or anything else.
	 */
	private GameConstants.asteroidType type;

	private int score;
	/**
	 * Lowered by restLife on each pulse or ship hit; handleCheck destroys the asteroid once it
	 * reaches zero or below.
	 */
	private int life;

	/**
	 * Selects the path in run(Actor): 0, 1 and 2 have their own branches, and any other value
	 * takes the last branch.
	 */
	private int movementType;
	/**
	 * Horizontal offset added to the x target in movement type 2 and in runSmall.
	 */
	private int xDespl;

	private static final float CALLBACK_INTERVAL = 0.015f;

	private Director director = Director.instance();

	/**
	 * Receives this sprite back in removeActor; may be null, in which case nothing is freed.
	 */
	private Pool<AsteroidSprite> pool;

	public void setType(GameConstants.asteroidType _type) {

		type = _type;

	}

	public GameConstants.asteroidType getType() {

		return type;
	}

	public int getMovementType() {
		return movementType;
	}

	public void setMovementType(int movementType) {
		this.movementType = movementType;
	}

	public int getxDespl() {
		return xDespl;
	}

	public void setxDespl(int xDespl) {
		this.xDespl = xDespl;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLife() {
		return life;
	}

	public void setLife(int life) {
		this.life = life;
	}
	
	public void restLife() {
		/*
		 * Decrease the life
		 */
		this.life--;
		
	}

	TextureDefinition pulseExplosionTD;
	TextureRegion pulseExplosion;

	public AsteroidSprite(TextureRegion textureRegion, int rows, int cols,
			GameConstants.asteroidType _type, float frameDuration,
			Pool<AsteroidSprite> pool) {

		// AnimatedSprite splits the region into rows by cols frames, each shown for frameDuration.
		super(textureRegion, rows, cols, frameDuration);

		this.pool = pool;

		// Set the centre of rotation.
		this.originX = this.width / 2;
		// Centring the origin makes the tween type 3 targets spin the asteroid about its middle
		// rather than a corner.
		this.originY = this.height / 2;

		setType(_type);
	}

	@Override
	public void removeActor(Actor actor) {
		super.removeActor(actor);
		if (pool != null) {
			// Runs after the superclass removal, so this instance becomes available for the pool
			// to hand out again.
			pool.free(this);
		}
	}

	/*
	 * Asteroid movement is defined by below
	 */
	public void run(Actor actor) {
		/*
		 * Set first position
		 */
		Timeline timeline = null;
		// Screen size from the Director bounds the start positions and targets below.
		float w = Director.instance().getWidth();
		float h = Director.instance().getHeight();

		// Set random initial x coord
		float dx = (float) (Math.random() * w);

		// Get random fall duration
		int duration = (int)((MIN_DURATION + Math.random() * MAX_DURATION)  * 1000);
		// Get random rotation value
		int dgr = (int) (Math.random() * 2 * 720) - 720;

		// Type 0 falls straight down from the top edge at a random x. The y target is -100 and x
		// is unchanged, while type 3 goes from 0 to a random value between -720 and 719. For
		// example, r = 0.25 gives (int)(360) - 720 = -360.
		if (this.getMovementType() == 0) {

			this.x = dx;
			this.y = h;

			timeline = Timeline.createParallel()
					.beginParallel()
					.push(Tween.to(this, 1, duration).target(this.x, -100)
							.ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 3, 0).target(0.0f))
					.push(Tween.to(this, 3, duration).target(dgr))
					.end().end()
					.addCallback(TweenCallback.EventType.COMPLETE, this)
					.start();

		} else if (this.getMovementType() == 1) {

			// Type 1 starts near the top-right corner. With w = 480, h = 800 and height = 64, it
			// starts at (470, 736) and targets (-470, 64).
			float maxDisplacementX = w - 10f;
			float maxDisplacementY = h - this.height;

			this.x = maxDisplacementX;
			this.y = maxDisplacementY;

			timeline = Timeline
					.createParallel()
					.beginParallel()
					.push(Tween.to(this, 1, duration).target(0 - this.x, h - this.y)
							.ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 3, 0).target(0.0f))
					.push(Tween.to(this, 3, duration).target(dgr))
					.end()
					.end()
					.addCallback(TweenCallback.EventType.COMPLETE, this)
					.start();
		}
		// start at the given actor's position
		else if (this.getMovementType() == 2) {

			// Type 2 starts at the given actor. Its first tween targets the start point itself,
			// and the sequence's last tween, queued after the type 3 tween, heads to (x + xDespl,
			// 0).
			this.x = actor.x;
			this.y = actor.y;

			timeline = Timeline
					.createParallel()
					.beginParallel()
					.push(Tween.to(this, 1, duration).target(this.x, this.y)
							.ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 3, 0).target(0.0f))
					.push(Tween.to(this, 3, duration).target(dgr))
					.push(Tween.to(this, 1, duration)
							.target(this.x + this.getxDespl(), 0)
							.ease(Linear.INOUT))
					.end()
					.end()
					.addCallback(TweenCallback.EventType.COMPLETE, this)
					.start();

		}
		// cross the screen from the left side to the top right corner
		else {

			// Other types start 150 below the top on the left edge and move toward (w, h).
			this.x = 0;
			this.y = h - 150;

			timeline = Timeline.createParallel()
					.beginParallel()
					.push(Tween.to(this, 1, duration).target(w, h)
							.ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 3, 0).target(0.0f))
					.push(Tween.to(this, 3, duration).target(dgr))
					.end()
					.end()
					.addCallback(TweenCallback.EventType.COMPLETE, this)
					.start();

		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		// The timeline only runs while the TimelineAction is attached to this actor, so it must be
		// added after start.
		this.action(timelineAction);

		// Delay action.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		// Drives onCallBack at CALLBACK_INTERVAL, so collisions are checked while the timeline
		// plays.
		this.action(callBackDelay);
	}

	/*
	 * Asteroid falling from the given position over the given duration
	 */
	public void run(Actor actor, float _x, float _y, int _duration ) {
		/*
		 * Set first position
		 */
		Timeline timeline = null;

		// Get random rotation value
		int dgr = (int) (Math.random() * 2 * 720) - 720;

		this.x = _x;
		this.y = _y;

		// Unlike run(Actor), start point and duration come from the caller. The y target is two
		// heights below zero, so the sprite has fully left the screen when COMPLETE fires.
		timeline = Timeline.createParallel()
				.beginParallel()
				.push(Tween.to(this, 1, _duration).target(this.x, -2 * this.height)
						.ease(Linear.INOUT))
				.beginSequence()
				.push(Tween.to(this, 3, 0).target(0.0f))
				.push(Tween.to(this, 3, _duration).target(dgr))
				.end().end()
				.addCallback(TweenCallback.EventType.COMPLETE, this)
				.start();

		TimelineAction timelineAction = TimelineAction.$(timeline);
		this.action(timelineAction);

		// Delay action.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		this.action(callBackDelay);
	}
	
	
	/*
	 * Asteroid small asteroids movement
	 */
	public void runSmall(Actor actor, float _x, float _y ) {
		/*
		 * Set first position
		 */
		Timeline timeline = null;

		// Get random fall duration
		int duration = (int) ((MIN_DURATION + Math.random() * MAX_DURATION) * 1000);
		this.x = _x;
		this.y = _y;

		// No type 3 tween here, so small asteroids do not spin. The two type 1 tweens share one
		// duration, and the second ends one height below zero, offset by xDespl.
		timeline = Timeline.createParallel()
				.beginParallel()
				.push(Tween.to(this, 1, duration).target(this.x, this.y)
						.ease(Linear.INOUT))
				.beginSequence()
				.push(Tween.to(this, 1, duration).target(this.x + this.getxDespl(), -this.height)
						.ease(Linear.INOUT))
				.end().end()
				.addCallback(TweenCallback.EventType.COMPLETE, this)
				.start();

		TimelineAction timelineAction = TimelineAction.$(timeline);
		this.action(timelineAction);

		// Delay action.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		this.action(callBackDelay);
	}
	
	

	@Override
	public void onCallBack() {
		handleCheck();

	}

	@Override
	public void onEvent(EventType eventType, BaseTween source) {
		// Only COMPLETE is handled; other timeline events are ignored.
		switch (eventType) {
		case COMPLETE:
			handleComplete();
			break;
		default:
			break;
		}
	}

	private void handleComplete() {
		// Removes the sprite when its path ends, whether or not it was hit.
		remove();
	}

	private void handleCheck() {

		/*
		 * Simple collision check with nuke explosion or pulse
		 */
		Actor actor = collisionCheck();

		/*
		 * Hit detected
		 */
		if (actor != null) {

			/*
			 * Check sprite is in screen
			 */
			if (this.SpriteVisibleInScreen()) {

				/*
				 * Check for collision with ship or pulse
				 */
				if (actor instanceof ShipSprite | actor instanceof PulseSprite) {

					/*
					 * Decrease the life, twice for a big pulse
					 */
					restLife();
					
					// A BIG pulse costs a second life point, so an asteroid with life 2 dies from
					// one big pulse but survives a normal one.
					if (actor instanceof PulseSprite
							&& ((PulseSprite) actor).getType() == GameConstants.shipPulseType.BIG) {
						restLife();
					}

					/*
					 * Notify the asteroid is dead
					 */
					if (this.getLife() <= 0) {

						destroyAsteroid();
					}

					/*
					 * Notify the pulse is dead
					 */
					if ((actor instanceof PulseSprite)) {

						// Sent for every pulse hit, whether or not the asteroid died.
						director.sendEvent(74, actor);

					}

				}
				/*
				 * Check collision with nuke bomb
				 */
				else if (actor instanceof ExplosionNukeShipSprite) {

					// Nuke hits skip the life count and destroy regardless of remaining life.
					this.setLife(0);
					destroyAsteroid();

				}
			}
		}
	}

	/**
	 * Check collision with nuke explosion, pulse or ship.
	 * 
	 * @return the actor hit, or null
	 */
	private Actor collisionCheck() {
		Actor actorHit = null;
		// Without a stage there is nothing to test against, so the result stays null.
		Stage stage = this.getStage();
		if (stage != null) {

			if (actorHit == null) {

				// Check collisions with special weapons: Nuke bomb
				actorHit = SceneHelper.intersects(this.x, this.y, this.width,
						this.height, stage.getRoot(),
						ExplosionNukeShipSprite.class);

				// If nothing was hit then check pulses.
				if (actorHit == null) {
					// Checks run in order: nuke, then pulse, then ship. Only the first match is
					// returned, so a nuke overlap hides a simultaneous pulse hit.
					actorHit = SceneHelper.intersects(this.x, this.y,
							this.width, this.height, stage.getRoot(),
							PulseSprite.class);
				}

				if (actorHit == null) {
					actorHit = SceneHelper.intersects(this.x, this.y,
							this.width, this.height, stage.getRoot(),
							ShipSprite.class);
				}

			}

		}
		return actorHit;
	}

	/**
	 * Return this sprite if the point lies within its bounds.
	 */
	@Override
	public Actor hit(float x, float y) {
		// Uses local coordinates with exclusive bounds, so a point exactly on an edge, such as x
		// == 0, misses.
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}
	
	private void destroyAsteroid() {

		// Each size sends its own event id, with the sprite itself as the payload.
		if (this.type == GameConstants.asteroidType.TYPE_BIG) {

			director.sendEvent(254, this);
			
		} else if (this.type == GameConstants.asteroidType.TYPE_MEDIUM) {

			director.sendEvent(255, this);
			
		} else {
		
			director.sendEvent(19, this);
			
		}

		// The score is added here and again below while GameStats reports lives above zero.
		GameStats.incScoreExtra(this.score);
		GameStats.incAsteroidDestroyed();
		
		
		
		// Manage potential item
		ItemsLogic.instance().AsteroidItem(this.type, this);
		
		if (GameStats.getLives() > 0) {
			GameStats.incScoreExtra(this.score);
		}
		
		if (this != null)
			this.remove();
	}

}
