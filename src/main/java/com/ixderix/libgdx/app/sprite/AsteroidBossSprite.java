/*
 * Drives boss and semi-boss enemy sprites: each run method places the sprite, builds a Tween
 * Engine timeline for its path and attaches it as an action. Most run methods also attach a
 * repeating CallBackDelayAction with this object as callback, so onCallBack runs over and over.
 * Each onCallBack counts shot timers, fires bullet patterns by sending numbered events to the
 * shared Director, and then checks for hits. Timeline END events go to handleComplete, which moves
 * the level 3 and level 4 bosses through their numbered sequences. COMPLETE events go to
 * explosionFinal. Instances come from a Pool and go back to it in removeActor, which resets the
 * per-run counters first.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants.bossParts;
import com.ixderix.libgdx.app.definition.GameConstants.bossPulseSequence;
import com.ixderix.libgdx.app.definition.GameConstants.difficulty;
import com.ixderix.libgdx.app.definition.GameConstants.shipPulseType;
import com.ixderix.libgdx.app.definition.GameConstants.smallBossType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.gameLogic.ItemsLogic;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;

import java.util.Random;

/**
 * AsteroidBossSprite class.
 *
 */
public class AsteroidBossSprite extends AnimatedSprite implements OnActionCompleted, TweenCallback, ActionCallBack
{
	/**
	 * Interval passed to every CallBackDelayAction created here. All shot and spark counters below
	 * count onCallBack calls, not time, so changing this value changes every fire rate at once.
	 */
	private static final float CALLBACK_INTERVAL = 0.04f;
	// Members	

	private static final int sparkFrecuenze = 45;

	/**
	 * Pool this sprite is freed back to in removeActor. When it is null, removal does not reset
	 * the per-run state.
	 */
	private Pool<AsteroidBossSprite> pool;
	/**
	 * Scene size cached once from the Director in the constructor. runBoss3Sequence,
	 * runBoss4Sequence, run(float, float) and the shooting height checks read these fields, while
	 * several other run methods read fresh local copies instead.
	 */
	public float sceneWidth;
	public float sceneHeight;

	/**
	 * Filled in by collisionCheck from getStage on every check. It stays null while the sprite is
	 * not on a stage, and then no collision is tested.
	 */
	Stage stage;

	/**
	 * Tween duration used by run() and the two-argument run overloads. It is in the same units as
	 * the pushPause values next to it. run(int, int) overwrites it with 10000.
	 */
	private int durationMove;
	private int movementType;
	private bossParts part;
	private boolean main;
	/**
	 * Cap on shots for non-big-boss sprites. A value of -1 means unlimited shots, and those shots
	 * also continue after destroyed is set.
	 */
	private int numMaxShoots;
	private int numShoots;
	private int enemyDestroyedSpark;
	/**
	 * Current hit points. Damage in handleCheck lowers it, and setLive also records the starting
	 * value in initialLive.
	 */
	private int live;
	/**
	 * Three independent fire channels. Each has a pulse type, a frequency threshold, a tick
	 * counter (shoot, shoot2, shoot3) and an enable flag (puedeDisparar, puedeDisparar2,
	 * puedeDisparar3).
	 */
	private bossPulseSequence pulseType;
	private bossPulseSequence pulseType2;
	private bossPulseSequence pulseType3;
	/**
	 * Number of onCallBack ticks the matching counter must reach before a shot. For example, 60
	 * means the counter climbs from 0 to 60 and the 61st call fires.
	 */
	private int pulseFrecuenze;
	private int pulseFrecuenze2;
	private int pulseFrecuenze3;
	/**
	 * Life phase used by the levels 1, 2 and 5 logic in BigBossChangeSequence. It only moves
	 * forward (SEQ1 to SEQ2 to SEQ3), so each phase's changes, including the relative frequency
	 * decrements, are applied only once.
	 */
	private bigBossShootSequence bigBossCurrentShootSequence;
	/**
	 * Current movement sequence for the level 3 and level 4 bosses. Values 0 to 3 pick a path, 4
	 * or more is the final hold, and 99 is set when the main boss dies so that handleComplete
	 * removes it.
	 */
	private int sequence;
	/**
	 * Number of times the current sequence has been repeated. It is compared with
	 * sequenceRepeatTimes in handleComplete and reset to 0 whenever the sequence advances.
	 */
	private int sequenceCounter;
	/**
	 * Toggled after each alternating event burst in boss4pulseLogic, so successive bursts switch
	 * between two event groups. It starts at true and is reset to true on pool return.
	 */
	private boolean shootingFlag;
	private int sequenceRepeatTimes;
	/**
	 * Hit points at the last setLive call. The integer thresholds 2/3, 1/3 and 2/5 of this value
	 * decide phase changes and when sparks start.
	 */
	private int initialLive;
	/**
	 * Set only when the main big boss dies. It stops collision checks, stops capped shots and
	 * stops handleComplete from starting further sequences.
	 */
	private boolean destroyed = false;
	private boolean isBigBoss;
	/**
	 * When set on a non-big-boss sprite, a timeline COMPLETE event sends the explosion events and
	 * removes the sprite.
	 */
	private boolean finalExplosion = false;
	/**
	 * Smoke sprites skip collision checks and never emit spark events.
	 */
	private boolean isSmoke = false;
	private int shoot;
	private int shoot2;
	private int shoot3;
	private Director director = Director.instance();
	/**
	 * Selects the path used in runSequence. TYPE7 gets a linear path and every other value gets
	 * the bouncing one.
	 */
	private smallBossType smallBossType_2;
	private boolean puedeDisparar = false;
	private boolean puedeDisparar2 = false;
	private boolean puedeDisparar3 = false;
	/**
	 * Life phases of the levels 1, 2 and 5 big bosses, stepped by remaining life in
	 * BigBossChangeSequence.
	 */
	private enum bigBossShootSequence
	{SEQ1, SEQ2, SEQ3};

	/**
	 * Create an asteroid sprite.
	 */
	public AsteroidBossSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration, Pool<AsteroidBossSprite> pool)
	{
		// The superclass builds the animation frames, so width and height are set after this call
		// and can be used to center the origin below.
		super(textureRegion, rows, cols, frameDuration);

		this.pool = pool;

		sceneWidth = Director.instance().getWidth();
		sceneHeight = Director.instance().getHeight();

		originX = width / 2;
		originY = height / 2;

		// Same per-run state that removeActor resets, so a new instance and a pooled one start
		// with the same counters.
		numShoots = 0;
		enemyDestroyedSpark = 0;

		bigBossCurrentShootSequence = bigBossShootSequence.SEQ1;
		sequenceCounter = 0;
		shootingFlag = true;
	}

	public void setMovementType(int x)
	{
		this.movementType = x;
	}

	public int getMovementType()
	{
		return movementType;
	}

	public void setFinalExplosion(boolean value)
	{
		this.finalExplosion = value;
	}

	public void setSmoke(boolean value)
	{
		this.isSmoke = value;
	}

	public int getDurationMove()
	{
		return durationMove;
	}

	public void setDurationMove(int x)
	{
		this.durationMove = x;
	}

	public void setPulseType(bossPulseSequence x)
	{
		pulseType = x;
	}

	public void setPulseType2(bossPulseSequence x)
	{
		pulseType2 = x;
	}

	public void setPulseType3(bossPulseSequence x)
	{
		pulseType3 = x;
	}

	public bossPulseSequence getPulseType()
	{
		return pulseType;
	}

	public int getpulseFrecuenze()
	{
		return pulseFrecuenze;
	}

	public void setpulseFrecuenze(int x)
	{
		pulseFrecuenze = x;
	}

	public int getNumMaxShoots()
	{
		return numMaxShoots;
	}

	public void setNumMaxShoots(int value)
	{
		numMaxShoots = value;
	}

	/**
	 * Sets both the current and the initial value. Calling it during a fight, as the nuke branch
	 * of handleCheck does with 0, also moves the base for every life-ratio threshold.
	 */
	public void setLive(int x)
	{
		live = x;
		initialLive = x;
	}

	public int getLive()
	{
		return live;
	}

	public void liveDown()
	{
		live--;
	}

	public void liveDown(int amount)
	{
		live -= amount;
	}

	public boolean isBigBoss()
	{
		return isBigBoss;
	}

	public void setBigBoss(boolean value)
	{
		isBigBoss = value;
	}

	public boolean isMain()
	{
		return main;
	}

	public void setMain(boolean value)
	{
		main = value;
	}

	public boolean isDestroyed()
	{
		return destroyed;
	}

	public void setDestroyed(boolean value)
	{
		destroyed = value;
	}

	public bossParts getPart()
	{
		return part;
	}

	public void setPart(bossParts value)
	{
		part = value;
	}

	public smallBossType getsmallBossType()
	{
		return smallBossType_2;
	}

	public void setsmallBossType(smallBossType value)
	{
		smallBossType_2 = value;
	}

	public void setPuedeDisparar(boolean value)
	{
		this.puedeDisparar = value;
	}

	public void setPuedeDisparar2(boolean value)
	{
		this.puedeDisparar2 = value;
	}

	public void setPuedeDisparar3(boolean value)
	{
		this.puedeDisparar3 = value;
	}

	public void setSecuence(int value)
	{
		this.sequence = value;
	}

	public void setSequenceRepeatTimes(int value)
	{
		this.sequenceRepeatTimes = value;
	}

	/**
	 * Any removal of an actor through this method returns this sprite to its pool when one was
	 * given. Only the shot, spark, sequence and destroyed state is reset here; live, pulse types,
	 * frequencies, fire flags, part and movement settings keep their values until the next caller
	 * sets them.
	 */
	@Override
	public void removeActor(Actor actor)
	{

		super.removeActor(actor);

		if (pool != null)
		{
			numShoots = 0;
			enemyDestroyedSpark = 0;
			destroyed = false;
			bigBossCurrentShootSequence = bigBossShootSequence.SEQ1;
			sequence = 0;
			sequenceCounter = 0;
			shootingFlag = true;
			shoot = 0;
			shoot2 = 0;
			shoot3 = 0;
			// Freed last, after the reset, so the next obtain from the pool receives a sprite with
			// zeroed counters.
			pool.free(this);
		}
	}

	/**
	 * Run asteroid
	 */
	public void run()
	{
		// Get scene width and height.
		float sceneWidth = Director.instance().getWidth();
		float sceneHeight = Director.instance().getHeight();

		// The random x is overwritten on the next line, and every path below starts from the
		// horizontal center.
		float randomX = (float) (Math.random() * sceneWidth);

		this.x = randomX;
		this.x = sceneWidth / 2;
		this.y = sceneHeight;
		
		/////////////// BOSS 1 ///////////////////////////////

		Timeline timeline;
		// Movement type 0 traces a diamond through the quarter points. For a 480x800 scene it
		// starts at (240, 800) and visits (240, 600), (360, 400), (240, 200), (120, 400) and back
		// to (240, 600), with a pause of 1000 between legs. repeatYoyo(4, 1000) then plays it back
		// and forth.
		if (this.getMovementType() == 0)
		{
			this.x = sceneWidth / 2;
			this.y = sceneHeight;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, this.getDurationMove()).target(2 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, this.getDurationMove()).target(3 * sceneWidth / 4, 2 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, this.getDurationMove()).target(2 * sceneWidth / 4, 1 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, this.getDurationMove()).target(1 * sceneWidth / 4, 2 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, this.getDurationMove()).target(2 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.repeatYoyo(4, 1000)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();

		}
		else if (this.getMovementType() == 1)
		{
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, this.getDurationMove()).target(x, sceneHeight - 50))
					.pushPause(500)
					.push(Tween.to(this, 1, this.getDurationMove()).target(x + 150, sceneHeight / 2))
					.pushPause(500)
					.push(Tween.to(this, 1, this.getDurationMove()).target(x - 150, sceneHeight / 2))
					.pushPause(500)
					.push(Tween.to(this, 1, this.getDurationMove()).target(x, sceneHeight - 50))
					.repeat(10, 1000).addCallback(EventType.START, this)
					.end().addCallback(EventType.COMPLETE, this)
					.start();

		}
		else if (this.getMovementType() == 2)
		{
			timeline = Timeline
					.createParallel()
					.beginParallel()
					.push(Tween.to(this, 1, this.getDurationMove()).target(x, y).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, this.getDurationMove()).target(50, sceneHeight - 700)).push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, this.getDurationMove()).target(60, sceneHeight - 750)).push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, this.getDurationMove()).target(sceneWidth - 75, sceneHeight - 750)).push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, this.getDurationMove()).target(sceneWidth - 60, sceneHeight - 700)).push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, this.getDurationMove()).target(sceneWidth - 60, sceneHeight - 0))
					.repeat(10, 1000)
					.end()
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();

		}
		else
		{
			this.x = sceneWidth / 2;
			this.y = sceneHeight;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, this.getDurationMove()).target(1 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.end().addCallback(EventType.COMPLETE, this)
					.start();

		}

		// Timeline and callback action are both attached to this actor. The timeline moves the
		// sprite, and the callback action drives onCallBack for shooting and hit checks for as
		// long as the actor lives.
		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Passing int literals selects this overload rather than run(float, float). It overwrites
	 * durationMove with 10000 before building the tween.
	 */
	public void run(int _xDesp, int _yDesp)
	{

		durationMove = 10000;
		// Start position.
		x = (width / 2) + _xDesp;
		y = height + _yDesp;

		// Run action.
		this.x = (width / 2) + _xDesp;
		// Second assignment wins, so the start is 50 units higher than the one just above. The
		// sprite then moves to (_xDesp + 240, _yDesp + 500).
		this.y = height + 50 + _yDesp;

		Timeline timeline = Timeline.createParallel().beginSequence()
				.push(Tween.to(this, 1, this.getDurationMove()).target(_xDesp + 240, _yDesp + 500).ease(Linear.INOUT)).end()
				.addCallback(EventType.COMPLETE, this)
				.start();

		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Enters from a full scene height above the target and moves straight down to it. For example,
	 * with _y = 500 and an 800-high scene, it starts at y = 1300 and ends at 500 after
	 * durationMove.
	 */
	public void run(float _x, float _y)
	{

		// Start above the scene.
		x = _x;
		y = sceneHeight + _y;

		Timeline timeline = Timeline.createParallel().beginSequence()
				.push(Tween.to(this, 1, this.getDurationMove()).target(_x, _y).ease(Linear.INOUT)).end()
				.addCallback(EventType.COMPLETE, this)
				.start();

		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/////////////////////////////////////////////////////////////////////////////
	/////////////////BOSS 2//////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void runBoss2Sequence()
	{
		// Get scene width and height.
		float sceneWidth = Director.instance().getWidth();
		float sceneHeight = Director.instance().getHeight();

		// Half the sprite width, used to center the part on the quarter column. The three parts
		// share the same loop length but use different first pauses (3000, 9000, 18000), so their
		// attacks are staggered.
		float shipDesp = this.width / 2;

		Timeline timeline;
		if (part == bossParts.LEFT)
		{
			this.x = 1 * sceneWidth / 4 - shipDesp;
			this.y = 4 * sceneHeight / 6;

			// Left part: the first tween targets the point it was just placed at, so it acts as a
			// 2000-long hold. After the pause, it loops around a rectangle from the left quarter
			// to near the right edge. The loop repeats 100 times.
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 2000).target(1 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.pushPause(3000)
					.push(Tween.to(this, 1, 2000).target(1 * sceneWidth / 4 - shipDesp, 1 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(sceneWidth - 3 * shipDesp, 1 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(sceneWidth - 3 * shipDesp, 5 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(1 * sceneWidth / 4 - shipDesp, 5 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(1 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.repeat(100, 0)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}
		else if (part == bossParts.RIGHT)
		{
			this.x = 3 * sceneWidth / 4 - shipDesp;
			this.y = 4 * sceneHeight / 6;

			// Right part: a mirror of the left loop toward the left edge, with a longer opening
			// pause.
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 2000).target(3 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.pushPause(9000)
					.push(Tween.to(this, 1, 2000).target(3 * sceneWidth / 4 - shipDesp, 1 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(2 * shipDesp, 1 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(2 * shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(3 * sceneWidth / 4 - shipDesp, 5 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(3 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.repeat(100, 0)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}
		else
		{
			this.x = 2 * sceneWidth / 4 - shipDesp;
			this.y = 6 * sceneHeight / 8;

			// Center part: moves up to 5/6 height, waits, then dives to 2/6 height and returns.
			// The full loop repeats 100 times.
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 2000).target(2 * sceneWidth / 4 - shipDesp, 5 * sceneHeight / 6).ease(Linear.INOUT))
					.pushPause(18000)
					.push(Tween.to(this, 1, 2000).target(2 * sceneWidth / 4 - shipDesp, 2 * sceneHeight / 6).ease(Linear.INOUT))
					.pushPause(2000)
					.push(Tween.to(this, 1, 2000).target(2 * sceneWidth / 4 - shipDesp, 5 * sceneHeight / 6).ease(Linear.INOUT))
					.repeat(100, 0)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/////////////////////////////////////////////////////////////////////////////
	/////////////////BOSS 3//////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void runBoss3Sequence()
	{
		Timeline timeline;
		// Only sequence 0 adds the callback action. Later passes reuse the same actor, so adding
		// one per pass would stack actions and multiply the onCallBack rate.
		if (sequence == 0)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = sceneHeight + height;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 4000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this)
					.start();

			CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
			action(callBackDelay);
		}
		else if (sequence == 1)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = sceneHeight + height;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 4000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this)
					.start();
		}
		else if (sequence == 2)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			// Inside the parallel timeline, a zero-length tween snaps the sprite to the hover
			// point while the sequence traces the scene border. It then dips to half height and
			// returns to the hover point.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1000).target(0, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 3000).target(0, height).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(sceneWidth - width, height).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 3000).target(sceneWidth - width, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 2 - width / 2, sceneHeight / 2).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this)
					.start();
		}
		else if (sequence == 3)
		{ // TERCERA SECUENCIA!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!

			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			// Sequence 3 leaves past the left edge. It jumps to fixed heights and sweeps across
			// the scene, then reappears from below to return to the hover point. Zero-length
			// tweens do the off-screen jumps.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1500).target(-width, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(2000)
					.push(Tween.to(this, 1, 0).target(-width, 4 * sceneHeight / 7).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(sceneWidth + width, 4 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(2000)
					.push(Tween.to(this, 1, 0).target(sceneWidth + width, 2 * sceneHeight / 7).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(-width, 2 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(2000)
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, -height).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this)
					.start();
		}
		else
		{
			// Final hold after sequence 3. It uses a COMPLETE callback instead of END, so
			// handleComplete is not called again and the chain stops here.
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(4000)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);
	}

	/////////////////////////////////////////////////////////////////////////////
	/////////////////BOSS 4//////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void runBoss4Sequence()
	{
		Timeline timeline;
		if (sequence == 0)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = sceneHeight + height;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 3500).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1000)
					.end()
					.addCallback(EventType.END, this).start();

			CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
			action(callBackDelay);
		}
		else if (sequence == 1)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			// Sequence 1 sweeps left to the edge, then right to the opposite edge, pausing 900 at
			// each, and returns to the center.
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 1250).target(0, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(900)
					.push(Tween.to(this, 1, 2500).target(sceneWidth - width, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(900)
					.push(Tween.to(this, 1, 1250).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this).start();
		}
		else if (sequence == 2)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			// Sequence 2 dives from 5/7 to 3/7 of the scene height and climbs back, with a 1250
			// pause after each move.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1800).target(sceneWidth / 2 - width / 2, 3 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1250)
					.push(Tween.to(this, 1, 1800).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1250)
					.end()
					.addCallback(EventType.END, this).start();
		}
		else if (sequence == 3)
		{
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			// Sequence 3 zigzags between the side edges at 5/7 and 1/7 height, pausing 1500 at
			// each stop, then returns to the hover point.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1200).target(0, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 1200).target(sceneWidth - width, sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 1200).target(sceneWidth / 2 - width / 2, sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 1200).target(0, sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 1200).target(sceneWidth - width, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 1200).target(sceneWidth / 2 - width / 2, sceneHeight / 2).ease(Linear.INOUT))
					.pushPause(1500)
					.push(Tween.to(this, 1, 2000).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.END, this).start();
		}
		else
		{ // DEATH
			// Sequence 4 or more: holds for 3000 with a COMPLETE callback, which ends the chain.
			this.x = sceneWidth / 2 - width / 2;
			this.y = 5 * sceneHeight / 7;
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 0).target(sceneWidth / 2 - width / 2, 5 * sceneHeight / 7).ease(Linear.INOUT))
					.pushPause(3000)
					.end()
					.addCallback(EventType.COMPLETE, this).start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);
	}

	/**
	 * Run asteroid
	 */
	public void runCanonBossSequence(float shipDesp, float shipDesp2)
	{
		// Get scene width and height.
		float sceneWidth = Director.instance().getWidth();
		float sceneHeight = Director.instance().getHeight();

		Timeline timeline;
		if (part == bossParts.LEFT)
		{
			this.x = 2 * sceneWidth / 4 - shipDesp;
			this.y = 4 * sceneHeight / 6;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 0).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 400).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6 - shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 + shipDesp2, 4 * sceneHeight / 6 - shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 + shipDesp2, 4 * sceneHeight / 6 + shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6 + shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 400).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.repeat(5, 0)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}
		else if (part == bossParts.RIGHT)
		{

			this.x = 2 * sceneWidth / 4 + shipDesp2;
			this.y = 4 * sceneHeight / 6;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 0).target(2 * sceneWidth / 4 + shipDesp2, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 400).target(2 * sceneWidth / 4 + shipDesp2, 4 * sceneHeight / 6 + shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6 + shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6 - shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 800).target(2 * sceneWidth / 4 + 1 * shipDesp2, 4 * sceneHeight / 6 - shipDesp).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 400).target(2 * sceneWidth / 4 + shipDesp2, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.repeat(5, 0)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}
		else
		{ // CENTER

			this.x = 2 * sceneWidth / 4 - shipDesp;
			this.y = 4 * sceneHeight / 6;
			// Center part moves to its point over 2000 and holds for 16000. It does not orbit.
			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 2000).target(2 * sceneWidth / 4 - shipDesp, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.pushPause(16000)
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	public void runBoss5Sequence()
	{
		// Get scene width and height.
		float sceneWidth = Director.instance().getWidth();
		float sceneHeight = Director.instance().getHeight();

		Timeline timeline;
		// The three parts descend from above to 4/6 of the scene height over 3000. The left and
		// right parts sit half a height lower and flank the center column at one width left of
		// center and exactly at center.
		if (part == bossParts.MIDDLE)
		{
			this.x = sceneWidth / 2 - this.width / 2;
			this.y = this.height + sceneHeight;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 2 - this.width / 2, 4 * sceneHeight / 6).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();

		}
		else if (part == bossParts.LEFT)
		{
			this.x = sceneWidth / 2 - this.width;
			this.y = this.height + sceneHeight - this.height / 2;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 2 - this.width, 4 * sceneHeight / 6 - this.height / 2).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}
		else
		{ // RIGHT
			this.x = sceneWidth / 2;
			this.y = this.height + sceneHeight - this.height / 2;

			timeline = Timeline
					.createParallel()
					.beginSequence()
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 2, 4 * sceneHeight / 6 - this.height / 2).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Run asteroid
	 */
	public void runDestroyed(float _x, float _y, int duration)
	{

		// The single tween targets the start point, so the sprite stays in place for duration. The
		// added callback action keeps shooting, sparks and hit checks running meanwhile. No
		// timeline callback is registered, so nothing happens when the tween ends.
		x = _x;
		y = _y;

		// Run action.
		Timeline timeline = Timeline.createParallel().beginSequence()
				.push(Tween.to(this, 1, duration).target(_x, _y).ease(Linear.INOUT)).end().start();

		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Applies _rotation through an instant type 3 tween, moves to the second point, waits pause,
	 * then moves to the third. Both moves take duration.
	 */
	public void run(float _x1, float _y1, float _x2, float _y2, float _x3, float _y3, int pause, int duration, int _rotation)
	{
		x = _x1;
		y = _y1;

		// Run action.
		Timeline timeline = Timeline.createParallel().beginSequence()
				.push(Tween.to(this, 3, 0).target(_rotation))
				.push(Tween.to(this, 1, duration).target(_x2, _y2).ease(Linear.INOUT))
				.pushPause(pause)
				.push(Tween.to(this, 1, duration).target(_x3, _y3).ease(Linear.INOUT)).end()
				.addCallback(EventType.COMPLETE, this).start();

		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Run asteroid
	 */
	public void runSequence()
	{
		// Get scene width and height.
		float sceneWidth = Director.instance().getWidth();
		float sceneHeight = Director.instance().getHeight();

		// Starts centered horizontally plus half a width, one sprite height above the scene. Both
		// paths end below the bottom at -height.
		this.x = sceneWidth / 2 + this.width / 2;
		this.y = this.height + sceneHeight;

		Timeline timeline;
		if (smallBossType_2 == smallBossType.TYPE7)
		{
			// TYPE7: linear moves between the quarter columns at 3/4 height with 1000 pauses, then
			// an exit downward.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 2 + this.width / 2, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.beginSequence()
					.pushPause(1000)
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 4, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, 3000).target(3 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 2 + this.width / 2, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.pushPause(1000)
					.push(Tween.to(this, 1, 2000).target(sceneWidth / 2 + this.width / 2, -this.height).ease(Linear.INOUT))
					.end().addCallback(EventType.COMPLETE, this)
					.start();
		}
		else
		{
			// Other types: the same side-to-side route with Bounce easing and 500 pauses, leaving
			// from the right quarter column. The COMPLETE callback only removes the sprite if
			// finalExplosion is set.
			timeline = Timeline
					.createParallel()
					.push(Tween.to(this, 1, 1000).target(sceneWidth / 2 + this.width / 2, 3 * sceneHeight / 4).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 4, 3 * sceneHeight / 4).ease(Bounce.OUT))
					.pushPause(500)
					.push(Tween.to(this, 1, 3000).target(3 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Bounce.OUT))
					.pushPause(500)
					.push(Tween.to(this, 1, 3000).target(sceneWidth / 4, 3 * sceneHeight / 4).ease(Bounce.INOUT))
					.pushPause(500)
					.push(Tween.to(this, 1, 3000).target(3 * sceneWidth / 4, 3 * sceneHeight / 4).ease(Bounce.INOUT))
					.pushPause(500)
					.push(Tween.to(this, 1, 3000).target(3 * sceneWidth / 4, -this.height).ease(Linear.INOUT)).end()
					.addCallback(EventType.COMPLETE, this)
					.start();
		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	/**
	 * Check collision, shoot a pulse when achieve boss middle of the screen.
	 */
	
	@Override
	public void onCallBack()
	{
		// Level 3 and level 4/99 big bosses use their sequence-driven fire logic. They start
		// sparking once life drops below 2/5 of initialLive; for example, with initialLive 100
		// that is 99 * 2 / 5 = 40 in integer math, so live 39 or less.
		if (isBigBoss() && (GameStats.getLevel() == 3))
		{
			// BOSS 3 PULSE LOGIC ///////////////////////////////////
			boss3pulseLogic();

			if (this.live < this.initialLive * 2 / 5)
				chispazosNotDestroyed();

		}
		else if (isBigBoss() && ((GameStats.getLevel() == 4) | (GameStats.getLevel() == 99)))
		{
			//NEW PULSE LOGIC ///////////////////////////////////
			boss4pulseLogic();

			if (this.live < this.initialLive * 2 / 5)
				chispazosNotDestroyed();
		}
		else
		{
			//BOSS1, 2 Y 5 PULSE LOGIC //////////////////////////////
			if ((shoot >= getpulseFrecuenze()) & (y <= sceneHeight * 5 / 6) & (super.SpriteVisibleInScreen()) & (y > 0))
			{
				// Big bosses obey the enable flag. For other sprites, the expression reads as
				// (under cap and not destroyed) or unlimited.
				if (isBigBoss() & puedeDisparar)
				{
					shoot(pulseType);
				}
				else if (numShoots < numMaxShoots & !destroyed | numMaxShoots == -1)
				{ // -1 means unlimited shots
					shoot(pulseType);
					numShoots++;
				}
				// Counter is reset whenever the zone condition holds, even if nothing fired. This
				// keeps the cadence fixed at one chance per frequency period.
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			// Second and third channels fire only for big bosses with their flag set, using the
			// same height zone but without the visibility check.
			if ((shoot2 >= pulseFrecuenze2) & (y <= sceneHeight * 5 / 6) & (y > 0))
			{
				if (isBigBoss() & puedeDisparar2)
				{
					shoot(pulseType2);
				}
				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}

			if ((shoot3 >= pulseFrecuenze3) & (y <= sceneHeight * 5 / 6) & (y > 0))
			{
				if (isBigBoss() & puedeDisparar3)
				{
					shoot(pulseType3);
				}
				shoot3 = 0;
			}
			else
			{
				shoot3++;
			}

			// Sparks here only after destroyed is set. In this branch that happens only for the
			// main big boss.
			chispazos();
		}

		// Hit detection runs on every tick after shooting, whichever branch ran.
		handleCheck();
	}

	public void boss3pulseLogic()
	{
		// Unlike the generic branch, counters here reset only after a shot. While a flag is off
		// its counter keeps climbing, so the boss fires at once when the flag is next enabled.
		if ((sequence == 1) | (sequence == 2))
		{
			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

		}
		else if (sequence == 3)
		{
			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			if (puedeDisparar2 && shoot2 >= pulseFrecuenze2)
			{
				shoot(pulseType2);
				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}
		}
		else
		{

			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			// In sequence 0 and sequences past 3, the second channel fires one of two fixed event
			// groups at random instead of a pulse type.
			if (puedeDisparar2 && shoot2 >= pulseFrecuenze2)
			{
				// randomly send one of two event groups
				Random ran = new Random();
				boolean hasItem = ran.nextBoolean();

				if (hasItem)
				{
					director.sendEvent(233, this);
					director.sendEvent(236, this);
					director.sendEvent(237, this);
				}
				else
				{
					director.sendEvent(234, this);
					director.sendEvent(235, this);
					director.sendEvent(238, this);
				}

				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}
		}
	}

	/**
	 * Fire logic for the level 4 and 99 bosses. Sequences 1 and 2 fire the first two channels.
	 * Sequence 3 replaces the second channel's pulse with alternating event pairs. Other sequences
	 * fire both pulse channels plus alternating event groups on the third channel.
	 */
	public void boss4pulseLogic()
	{
		if ((sequence == 1) | (sequence == 2))
		{
			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			if (puedeDisparar2 && shoot2 >= pulseFrecuenze2)
			{
				shoot(pulseType2);
				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}
		}
		else if (sequence == 3)
		{
			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			if (puedeDisparar2 && shoot2 >= pulseFrecuenze2)
			{
				// alternate between two event groups
				if (shootingFlag)
				{
					director.sendEvent(171, this);
					director.sendEvent(175, this);
				}
				else
				{
					director.sendEvent(172, this);
					director.sendEvent(174, this);
				}

				// Flips the flag so the next burst uses the other group. Both alternating bursts
				// in this method share this one flag.
				shootingFlag = (shootingFlag) ? false : true;
				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}
		}
		else
		{
			if (puedeDisparar && shoot >= getpulseFrecuenze())
			{
				shoot(pulseType);
				shoot = 0;
			}
			else
			{
				shoot++;
			}

			if (puedeDisparar2 && shoot2 >= pulseFrecuenze2)
			{
				shoot(pulseType2);
				shoot2 = 0;
			}
			else
			{
				shoot2++;
			}

			if (puedeDisparar3 && shoot3 >= pulseFrecuenze3)
			{
				// alternate between two event groups
				if (shootingFlag)
				{
					director.sendEvent(203, this);
					director.sendEvent(201, this);
					director.sendEvent(373, this);
				}
				else
				{
					director.sendEvent(140, this);
					director.sendEvent(141, this);
				}

				shootingFlag = (shootingFlag) ? false : true;
				shoot3 = 0;
			}
			else
			{
				shoot3++;
			}

		}
	}

	/**
	 * Timeline event callback.
	 */
	@Override
	public void onEvent(EventType eventType, BaseTween source)
	{
		// BEGIN sends an event, END advances the level 3/4 sequence chain, and COMPLETE triggers
		// the semi-boss explosion. The other event types are ignored.
		switch (eventType)
		{
		case BEGIN:
			director.sendEvent(73, this);
			break;
		case END:
			handleComplete();
			break;
		case COMPLETE:
			explosionFinal();
			break;
		case BACK_END:
			break;
		case BACK_START:
			break;
		case START:
			break;

		}
	}

	private void explosionFinal()
	{
		// Acts only for non-big-boss sprites flagged for a final explosion. The middle part sends
		// a different event pair from the others, and the sprite is then removed.
		if (!isBigBoss() & finalExplosion)
		{
			if (part == bossParts.MIDDLE)
			{
				Director.instance().sendEvent(255, this);
				director.sendEvent(223, this);
			}
			else
			{

				Director.instance().sendEvent(19, this);
				director.sendEvent(224, this);
			}
			this.remove();
		}
	}

	private void handleComplete()
	{
		// handle bosses that repeat movements and remove them after the last sequence
		if ((GameStats.getLevel() == 3) && sequence < 4)
		{

			if (sequence == 0)
			{
				sequence++;
			}
			else if (sequenceCounter < sequenceRepeatTimes)
			{
				sequenceCounter++;
			}
			else
			{
				sequence++;
				sequenceCounter = 0;
			}

			// A destroyed boss does not start another pass. Its sequence is 99, so the next END
			// event reaches the removal branch.
			if (!destroyed)
				runBoss3Sequence();
		}
		else if (((GameStats.getLevel() == 99) | (GameStats.getLevel() == 4)) && sequence < 4)
		{

			if (sequence == 0)
			{
				sequence++;
			}
			else if (sequenceCounter < sequenceRepeatTimes)
			{
				sequenceCounter++;
			}
			else
			{
				sequence++;
				sequenceCounter = 0;
			}

			if (!destroyed)
				runBoss4Sequence();
		}
		else
		{
			// Reached for other levels, or when sequence is 4 or more (including 99 after the main
			// boss dies).
			remove();
			System.out.println("se borra");
		}

	}

	private void handleCheck()
	{
		Actor collider = collisionCheck();

		// The || binds looser than |, so this reads as collider not null and either a pulse or a
		// nuke explosion.
		if ((collider != null) && (collider instanceof PulseSprite) | (collider instanceof ExplosionNukeShipSprite))
		{
			if (collider instanceof PulseSprite)
			{
				// A pulse removes 1 life, and a BIG pulse removes 1 more. Damage applies only
				// while live is positive, but the pulse is still sent off with the pickup event.
				if (this.live > 0)
				{
					this.liveDown();
					PulseSprite pulse = ((PulseSprite) collider);

					if (pulse.getType() == shipPulseType.BIG)
						this.liveDown();
				}

				// Send event to be picked up.
				director.sendEvent(74, collider);
			}
			// hit by a nuke explosion
			else
			{
				// A nuke takes 5 life. Below 5 it sets life to 0 through setLive, which also sets
				// initialLive to 0.
				if (this.live >= 5)
				{
					this.liveDown(5);
				}
				else
				{
					this.setLive(0);
				}
			}

			if (this.getLive() <= 0)
			{
				if (isBigBoss)
				{
					// Main big boss: awards coins and marks itself destroyed with sequence 99. It
					// stays on stage, so spark and removal logic can finish.
					if (isMain())
					{
						GameStats.incCoins(2000);
						director.sendEvent(23, this);
						director.sendEvent(250, this);
						this.destroyed = true;
						sequence = 99;
					}
					else
					{
						// Non-main big boss parts award 2000 coins on level 2, with an event per
						// part, and 1000 on other levels. They are then removed right away.
						if (GameStats.getLevel() == 2)
						{
							GameStats.incCoins(2000);
							if (part == bossParts.LEFT)
							{
								director.sendEvent(354, this);
							}
							else if (part == bossParts.RIGHT)
							{
								director.sendEvent(356, this);
							}
							else
							{
								director.sendEvent(355, this);
							}
							director.sendEvent(254, this);

						}
						else
						{

							GameStats.incCoins(1000);

							if (part == bossParts.LEFT)
							{

								director.sendEvent(112, this);
							}
							else
							{
								director.sendEvent(113, this);
							}
						}
						remove();
					}

				}
				else if (!destroyed)
				{
					// Non-boss sprites award extra score, may drop an item and are removed. The
					// destroyed check prevents paying twice.
					GameStats.incScoreExtra(3000);
					
					ItemsLogic.instance().SemiBossItem(this);

					director.sendEvent(110, this);

					remove();
				}

				// Stops primary fire after a lethal hit. Flags 2 and 3 are left as they were.
				puedeDisparar = false;

			}
			else
			{
				// if is the big boss, change live sequence
				if (isBigBoss)
				{
					// Only non-lethal hits on big bosses reach the phase logic. For levels 3 and
					// 4, the fire flags for a sequence therefore take effect only after the boss
					// is hit during that sequence.
					BigBossChangeSequence();
				}
			}
		}
	}

	private Actor collisionCheck()
	{
		Actor collider = null;

		// Iterate over pulses and compare with asteroids.
		if (!destroyed && !isSmoke)
		{

			// Get stage.
			stage = this.getStage();

			if (stage != null)
			{

				collider = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ExplosionNukeShipSprite.class);

				if (collider == null)
				{
					collider = SceneHelper.intersects(x, y, width, height, stage.getRoot(), PulseSprite.class);
				}
			}
		}

		return collider;
	}

	/**
	 * Handle hit detection.
	 */
	@Override
	public Actor hit(float x, float y)
	{
		Actor hit = null;

		// Check bounds.
		if ((x > 0 && x < width) && (y > 0 && y < height))
		{
			hit = this;
		}

		return hit;
	}

	@Override
	public void completed(Action completedAction)
	{
	}

	// Changes the big boss firing pattern depending on level, sequence and remaining life.
	private void BigBossChangeSequence()
	{

		// Levels 1, 2 and 5 switch on remaining life. With initialLive 90, the SEQ2 phase starts
		// at live 60 or less (90 * 2 / 3) and the SEQ3 phase at live 30 or less (90 / 3). Both
		// checks run in the same call, so one hit that crosses both thresholds applies both
		// phases.
		if (GameStats.getLevel() == 1)
		{ // BOSS1-----------

			if ((this.live <= initialLive * 2 / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ1))
			{

				if (isMain())
				{
					this.pulseType2 = bossPulseSequence.MEGAPULSE20;
				}
				else
				{
					this.pulseType2 = bossPulseSequence.RED;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ2;

				// Relative change applied once per fight, because the phase only moves forward. A
				// primary frequency of 70 becomes 40.
				this.pulseFrecuenze -= 30;

				this.pulseFrecuenze2 = 50;

				this.puedeDisparar = false;
				this.puedeDisparar2 = true;

			}

			if ((this.live <= initialLive / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ2))
			{

				if (isMain())
				{
					this.pulseType3 = bossPulseSequence.MEGAPULSE18;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ3;

				this.pulseFrecuenze2 -= 10;

				this.pulseFrecuenze3 = 50;

				// Only on HARD does level 1 turn the primary channel back on, with SIMPLE pulses
				// every 40 ticks.
				if (GameProperties.getDifficulty() == difficulty.HARD)
				{ // BOSS AT HARD
					this.pulseFrecuenze = 40;

					this.pulseType = bossPulseSequence.SIMPLE;
					this.puedeDisparar = true;
				}

				this.puedeDisparar2 = true;
				this.puedeDisparar3 = true;

			}

		}
		else if ((GameStats.getLevel() == 2) | (GameStats.getLevel() == 99))
		{ // BOSS2-----------------------------------------

			if ((this.live <= initialLive * 2 / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ1))
			{

				if (isMain())
				{
					this.pulseType2 = bossPulseSequence.MEGAPULSE20;
				}
				else
				{
					this.pulseType2 = bossPulseSequence.MEGAPULSE6;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ2;

				this.puedeDisparar = false;
				this.puedeDisparar2 = true;
				this.puedeDisparar3 = false;

				this.pulseFrecuenze -= 30;
				this.pulseFrecuenze2 = 50;
			}

			if ((this.live <= initialLive / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ2))
			{

				if (isMain())
				{
					this.pulseType3 = bossPulseSequence.MEGAPULSE16;
				}
				else
				{
					this.pulseType3 = bossPulseSequence.TRESDISPAROS;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ3;

				this.puedeDisparar = false;
				this.puedeDisparar2 = true;
				this.puedeDisparar3 = true;

				this.pulseFrecuenze2 -= 15;
				this.pulseFrecuenze3 = 50;
			}

		}
		else if (GameStats.getLevel() == 3)
		{ // BOSS3-----------------------------------------

			// SIMPLE CASE SEQUENCE CONTROLED BY THE TIMELINE IN SEQUENCES
			switch (sequence)
			{
			case 0:
				this.puedeDisparar = false;
				this.puedeDisparar2 = false;
				this.puedeDisparar3 = false;
				break;
			case 1:

				// NORMAL gives the longer gap and any other difficulty gives the shorter one. For
				// example, sequence 1 fires every 61 ticks on NORMAL and every 41 otherwise.
				if (GameProperties.getDifficulty() == difficulty.NORMAL)
				{
					this.pulseFrecuenze = 60;
				}
				else
				{ // HARD
					this.pulseFrecuenze = 40;
				}

				this.puedeDisparar = true;
				this.puedeDisparar2 = false;
				this.puedeDisparar3 = false;
				break;
			case 2:

				if (GameProperties.getDifficulty() == difficulty.NORMAL)
				{
					this.pulseFrecuenze = 50;
				}
				else
				{ // HARD
					this.pulseFrecuenze = 30;
				}

				this.puedeDisparar = true;
				this.puedeDisparar2 = false;
				this.puedeDisparar3 = false;

				break;
			case 3:

				if (GameProperties.getDifficulty() == difficulty.NORMAL)
				{
					this.pulseFrecuenze = 60;
				}
				else
				{ // HARD
					this.pulseFrecuenze = 40;
				}

				this.pulseFrecuenze2 = 180;

				this.pulseType = bossPulseSequence.SIMPLE;
				this.pulseType2 = bossPulseSequence.MEGAPULSE16;

				this.puedeDisparar = true;
				this.puedeDisparar2 = true;
				this.puedeDisparar3 = false;

				break;
			case 4:
				if (GameProperties.getDifficulty() == difficulty.NORMAL)
				{
					this.pulseFrecuenze = 65;
				}
				else
				{ // HARD
					this.pulseFrecuenze = 35;
				}

				this.pulseType = bossPulseSequence.SIMPLE;
				this.puedeDisparar = true;

				this.puedeDisparar2 = true;
				this.puedeDisparar3 = false;

				break;
			}

		}
		else if (GameStats.getLevel() == 4)
		{ // BOSS4-----------------------------------------

			// SIMPLE CASE SEQUENCE CONTROLED BY THE TIMELINE IN SEQUENCES
			switch (sequence)
			{
			case 0:
				this.puedeDisparar = false;
				this.puedeDisparar2 = false;
				this.puedeDisparar3 = false;
				break;
			case 1:

				this.pulseFrecuenze = 30;
				this.puedeDisparar = true;
				this.pulseType = bossPulseSequence.SIMPLE;

				this.puedeDisparar2 = false;
				this.puedeDisparar3 = false;
				break;
			case 2:

				this.puedeDisparar = true;
				this.pulseFrecuenze = 30;
				this.pulseType = bossPulseSequence.SIMPLE;

				this.puedeDisparar2 = true;
				this.pulseFrecuenze2 = 50;
				this.pulseType2 = bossPulseSequence.MEGAPULSE20;

				this.puedeDisparar3 = false;

				break;
			case 3:

				this.puedeDisparar = true;
				this.pulseFrecuenze = 50;
				this.pulseType = bossPulseSequence.SIMPLE;

				this.puedeDisparar2 = true;
				this.pulseFrecuenze2 = 120;

				this.puedeDisparar3 = false;

				break;					
			// Level 4 sequence 4 and beyond, including 99, turns on all three channels.
			default: // DEATH		

				this.pulseFrecuenze = 50;
				this.pulseFrecuenze2 = 60;
				this.pulseFrecuenze3 = 200;
				this.pulseType = bossPulseSequence.MEGAPULSE18;
				this.pulseType2 = bossPulseSequence.MEGAPULSE7;

				this.puedeDisparar = true;
				this.puedeDisparar2 = true;
				this.puedeDisparar3 = true;
				
				break;
				
			}
			
		}else if (GameStats.getLevel() == 5)
		{ // BOSS5-----------------------------------------

			// Level 5 keeps primary fire during SEQ2 and switches it off in SEQ3, unlike level 2,
			// which switches it off in both.
			if ((this.live <= initialLive * 2 / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ1))
			{

				if (isMain())
				{
					this.pulseType2 = bossPulseSequence.MEGAPULSE20;
				}
				else
				{
					this.pulseType2 = bossPulseSequence.MEGAPULSE7;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ2;

				this.puedeDisparar = true;
				this.puedeDisparar2 = true;
				this.puedeDisparar3 = false;

				this.pulseFrecuenze -= 30;
				this.pulseFrecuenze2 = 50;
			}

			if ((this.live <= initialLive / 3) & (bigBossCurrentShootSequence == bigBossShootSequence.SEQ2))
			{

				if (isMain())
				{
					this.pulseType3 = bossPulseSequence.MEGAPULSE22;

					this.puedeDisparar = false;
					this.puedeDisparar2 = true;
					this.puedeDisparar3 = true;
				}
				else
				{
					this.pulseType3 = bossPulseSequence.MEGAPULSE23;

					this.puedeDisparar = false;
					this.puedeDisparar2 = true;
					this.puedeDisparar3 = true;
				}

				bigBossCurrentShootSequence = bigBossShootSequence.SEQ3;

				this.pulseFrecuenze2 -= 15;
				this.pulseFrecuenze3 = 50;
			}

		}

	}

	/**
	 * Spark emitter for a destroyed main boss. It sends the spark event once every 46 calls and is
	 * silent for smoke sprites.
	 */
	public void chispazos()
	{
		if (destroyed && !isSmoke)
		{

			if (enemyDestroyedSpark >= sparkFrecuenze)
			{
				director.sendEvent(359, this);
				enemyDestroyedSpark = 0;

			}
			else
			{
				enemyDestroyedSpark++;
			}
		}

	}

	/**
	 * Same 46-call spark cadence as chispazos but without the destroyed check. Both methods share
	 * the enemyDestroyedSpark counter.
	 */
	public void chispazosNotDestroyed()
	{
		if (!isSmoke)
		{

			if (enemyDestroyedSpark >= sparkFrecuenze)
			{
				director.sendEvent(359, this);
				enemyDestroyedSpark = 0;

			}
			else
			{
				enemyDestroyedSpark++;
			}
		}

	}

	/**
	 * Always sends the generic shot event first, then one event chosen by pulse type; MEGAPULSE12
	 * sends two. A null type, or one not listed, produces only the generic event.
	 */
	public void shoot(bossPulseSequence _pulseSequence)
	{
		director.sendEvent(404, this);

		if (_pulseSequence != null)
		{
			if (_pulseSequence == bossPulseSequence.SIMPLE)
			{
				director.sendEvent(53, this);
			}
			else if (_pulseSequence == bossPulseSequence.RED)
			{
				director.sendEvent(154, this);
			}
			else if (_pulseSequence == bossPulseSequence.RAFAGA)
			{
				director.sendEvent(55, this);
			}
			else if (_pulseSequence == bossPulseSequence.TRESDISPAROS)
			{
				director.sendEvent(54, this);
			}
			else if (_pulseSequence == bossPulseSequence.CANONCENTRAL)
			{
				director.sendEvent(56, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE1)
			{
				director.sendEvent(57, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE2)
			{
				director.sendEvent(58, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE3)
			{
				director.sendEvent(59, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE4)
			{
				director.sendEvent(60, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE5)
			{
				director.sendEvent(183, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE6)
			{
				director.sendEvent(209, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE7)
			{
				director.sendEvent(216, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE8)
			{
				director.sendEvent(218, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE9)
			{
				director.sendEvent(221, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE10)
			{
				director.sendEvent(222, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE11)
			{
				director.sendEvent(223, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE12)
			{
				director.sendEvent(223, this);
				director.sendEvent(224, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE13)
			{
				director.sendEvent(225, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE14)
			{
				director.sendEvent(226, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE15)
			{
				director.sendEvent(227, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE16)
			{
				director.sendEvent(228, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE17)
			{
				director.sendEvent(229, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE18)
			{
				director.sendEvent(297, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE19)
			{
				director.sendEvent(298, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE20)
			{
				director.sendEvent(319, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE21)
			{
				director.sendEvent(320, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE22)
			{
				director.sendEvent(321, this);
			}
			else if (_pulseSequence == bossPulseSequence.MEGAPULSE23)
			{
				director.sendEvent(322, this);
			}
		}
	}

}
