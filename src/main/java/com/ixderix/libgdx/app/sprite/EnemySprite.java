/*
 * Flies a pooled, animated enemy sprite along scripted paths built with the tween engine, fires
 * shots on a tick count, reacts to collisions and reports to the Director through numeric events.
 * One of run, runSquadron or runEnemyWithDirection sets the start position and attaches two
 * actions: a TimelineAction that plays the path and a repeating CallBackDelayAction that calls
 * onCallBack every CALLBACK_INTERVAL. Each tick counts toward the next shot, then looks for
 * overlap with nuke explosions, pulses or the ship and lowers life; at zero life destroyEnemy
 * sends an event, updates GameStats, asks ItemsLogic for an item and removes the sprite. When the
 * path finishes an event is sent, and removeActor hands the sprite back to its pool. run and
 * runEnemyWithDirection read the movement settings at build time, so the setters must be called
 * first.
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

/**
 * Implements TweenCallback so the path timeline can report its COMPLETE event through onEvent, and
 * ActionCallBack so the repeating delay action can drive onCallBack on every tick.
 */
public class EnemySprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
	/**
	 * Interval handed to every CallBackDelayAction created here; the shot rate comes from it,
	 * because numPulse counts these ticks.
	 */
	private static final float CALLBACK_INTERVAL = 0.01f;

	/**
	 * Taken from the singleton when the sprite is built and used for every sendEvent call in this
	 * class.
	 */
	private Director director = Director.instance();

	/**
	 * Pool that removeActor returns this sprite to; when it is null the sprite is simply not
	 * returned.
	 */
	private Pool<EnemySprite> pool;

	/*
	 * Enemy movement type and settings.
	 */
	private int movementType, delay, durationMove, xDesp, yDesp, life, pulseFrecuenze, score;
	/**
	 * Picks the shot event in onCallBack: SIMPLE sends one code, and any other value, null
	 * included, sends the other.
	 */
	private GameConstants.enemyPulseType pulseType;
	/**
	 * Tick counter compared with pulseFrecuenze; it is set to zero in the constructor and after
	 * each shot, and rises by one on every tick that does not fire.
	 */
	private float numPulse;


	public int getMovementType()
	{
		return movementType;
	}

	/**
	 * Picks the path in run (types 1 to 15, with 10 and 17 sharing a path and every other value
	 * taking the last branch) and in runEnemyWithDirection (0, 1, or anything else).
	 */
	public void setMovementType(int x)
	{
		this.movementType = x;
	}

	public int getDurationMove()
	{
		return durationMove;
	}

	/**
	 * Base tween duration; several branches divide it with integer division, so 1000 / 8 gives 125
	 * and 1000 / 3 gives 333 before it reaches the tween.
	 */
	public void setDurationMove(int x)
	{
		this.durationMove = x;
	}
	public int getDelay()
	{
		return delay;
	}

	/**
	 * Length of the pause that opens the path sequence; the entry tween, where a branch has one,
	 * runs alongside this pause from time zero.
	 */
	public void setDelay(int x)
	{
		this.delay = x;
	}

	/**
	 * Horizontal offset added to path targets; in branches 4 to 6 and 10/17 it is already part of
	 * the start x and is added again in the entry target, so with xDesp 150 type 4 starts at x 50
	 * and enters toward 200.
	 */
	public int getxDesp() { return xDesp; }

	public void setxDesp(int x) { this.xDesp = x; }

	public int getyDesp() { return yDesp; }

	public void setyDesp(int x) { this.yDesp = x; }

	public int getLife() { return life;}

	/**
	 * Hit points read by handleCheck; the sprite is destroyed once it reaches zero or less.
	 */
	public void setLife(int x) { this.life = x;}

	/**
	 * Lowers life by one with no lower bound, so two hits in one tick can push it below zero; the
	 * <= 0 test in handleCheck covers that.
	 */
	public void restLife() { this.life--;}

	public int getpulseFrecuenze() { return pulseFrecuenze;}

	/**
	 * Number of counted ticks that must pass before onCallBack fires, so 0 fires on every visible
	 * tick.
	 */
	public void setpulseFrecuenze(int x)
	{
		this.pulseFrecuenze = x;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Added as extra score in destroyEnemy, and only while the player still has lives.
	 */
	public void setScore(int score) {
		this.score = score;
	}

	public GameConstants.enemyPulseType getPulseType() {
		return pulseType;
	}

	public void setPulseType(GameConstants.enemyPulseType pulseType) {
		this.pulseType = pulseType;
	}

	/**
	 * Hands the frame grid and frame duration to AnimatedSprite, which must run first because the
	 * origin below uses the width and height it sets.
	 */
	public EnemySprite(TextureRegion textureRegion, int rows, int cols, float frameDuration, Pool<EnemySprite> pool)
	{
		super (textureRegion, rows, cols, frameDuration);

		this.pool = pool;

		// Ensure we rotate about the centre.
		originX = width / 2;
		originY = height / 2;

		// With the counter at zero, the first shot comes on tick pulseFrecuenze + 1, provided the
		// sprite is on screen then.
		numPulse = 0;
	}

	// --------------------------------------------------------------------------------
	@Override
	public void removeActor(Actor actor)
	{
		// The superclass removal runs first; after it, this sprite itself, not the actor argument,
		// is freed to the pool.
		super.removeActor(actor);

		// A sprite built without a pool is never recycled.
		if(pool != null)
		{
			pool.free(this);
		}
	}

	// --------------------------------------------------------------------------------
	// Action (timed actions).
	// Tween type 1 moves the position, tween type 3 sets the rotation.
	// --------------------------------------------------------------------------------
	public void run()
	{

		// These locals hold the screen size and hide the sprite's own width and height fields, so
		// in this method width and height mean the screen and this.width and this.height mean the
		// sprite.
		float width = Director.instance().getWidth();
		float height = Director.instance().getHeight();

		Timeline timeline;

		// Each branch sets the start x and y, then builds an outer parallel timeline holding an
		// optional entry tween and a sequence of a delay pause followed by alternating zero-length
		// rotations and moves. COMPLETE fires only after the whole timeline ends.
		if (getMovementType() == 1) {

			// Type 1 starts on the top edge, one sprite width left of centre; with a 480-wide
			// screen and a 32-wide sprite x is 240 - 32 = 208, and the entry tween slides it to
			// 208 + xDesp.
			x = width / 2 - this.width;
			y = height;

			// After the pause the path goes to screen centre, turns to -45, makes a short diagonal
			// hop lasting durationMove / 8, turns to -90 and leaves past the left edge at minus
			// one sprite width.
			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x + getxDesp(), y)
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					// Rotate.
					.push(Tween.to(this, 3, 0).target(0))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(width / 2 - this.width,
							height / 2))

					// Rotate.
					.push(Tween.to(this, 3, 200).target(-45))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove() / 8)
							.target(width / 2 - this.width - 45 + getxDesp(),
									height / 2 - 45))

					// Rotate.
					.push(Tween.to(this, 3, 200).target(-90))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(-this.width,
							height / 2 - 75))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 2) {

			// Type 2 mirrors type 1 from the exact centre, with positive angles and an exit past
			// the right edge at screen width plus sprite width.
			x = width/2;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x + getxDesp(), y)
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					// Rotate.
					.push(Tween.to(this, 3, 0).target(0))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(width/2,height/2))

					// Rotate.
					.push(Tween.to(this, 3, 200).target(45))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()/8).target(width/2 + 45 + getxDesp(),
							height/2 - 45))

					// Rotate.
					.push(Tween.to(this, 3, 200).target(90))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(this.width + width, height/2 - 75))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 3) {

			// Type 3 starts at the top-left corner; its entry tween targets its own start point,
			// so it only holds the sprite still while the sequence runs from the centre to the
			// top-right corner.
			x = 0;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x, y)
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					// Rotate.
					.push(Tween.to(this, 3, 0).target(45))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(width/2,height/2))

					// Rotate.
					.push(Tween.to(this, 3, 0).target(135))

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(width, height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 4) {

			// Types 4 to 6 start 100 to the left of xDesp on the top edge; the entry target adds
			// xDesp again and also adds yDesp.
			x = getxDesp()-100;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()/2).target(x + getxDesp(), y + getyDesp())
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(1.0f * width/3 + getxDesp(), 2.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(2.0f * width/3 + getxDesp(), 2.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(2.0f * width/3 + getxDesp(), 4.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(1.0f * width/3 + getxDesp(), 4.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(360))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(1.0f * width/3 + getxDesp(), 2.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(2.0f * width/3 + getxDesp(), 2.0f * height/6 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))

					.push(Tween.to(this, 1, getDurationMove() / 2).target(getxDesp() + width,
							y+ getyDesp()))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 5) {

			// Type 5 steps through points on an eighth-of-screen grid, turning 45 degrees each
			// time in a diamond loop, and exits right; its entry tween is 200 shorter than
			// durationMove.
			x = getxDesp()-100;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove() - 200).target(x + getxDesp(), y + getyDesp())
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()).target(2.0f * width/8 + getxDesp(), 4.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()).target(3.0f * width/8 + getxDesp(), 3.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()).target(4.0f * width/8 + getxDesp(), 2.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove()).target(5.0f * width/8 + getxDesp(), 3.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(225))
					.push(Tween.to(this, 1, getDurationMove()).target(6.0f * width/8 + getxDesp(), 4.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, getDurationMove()).target(5.0f * width/8 + getxDesp(), 5.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove()).target(4.0f * width/8 + getxDesp(), 6.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, getDurationMove()).target(3.0f * width/8 + getxDesp(), 5.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()).target(2.0f * width/8 + getxDesp(), 4.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()).target(3.0f * width/8 + getxDesp(), 3.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()).target(4.0f * width/8 + getxDesp(), 2.0f * height/8 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))

					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + width,
							y+ getyDesp()))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 6) {

			// Type 6 builds its loop from fixed 25-pixel steps around xDesp and below the top
			// edge, turning 22.5 degrees per step, so the shape keeps the same pixel size on any
			// screen.
			x = getxDesp()-100;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x + getxDesp(), y + getyDesp())
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 100, height - 250 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 125, height - 275 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 150, height - 300 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(112.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 175, height - 275 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 200, height - 250 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(157.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 225, height - 225 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 250, height - 200 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(202.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 225, height - 175 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(225))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 200, height - 150 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(247.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 175, height - 125 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 150, height - 100 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(292.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 125, height - 125 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 100, height - 150 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 75, height - 175 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 50, height - 200 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 75, height - 225 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 100, height - 250 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 125, height - 275 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 150, height - 300 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(112.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 175, height - 275 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + 200, height - 250 + getyDesp()))
					.push(Tween.to(this, 3, 0).target(157.5f))

					.push(Tween.to(this, 1, getDurationMove()).target(getxDesp() + width,
							y+ getyDesp()))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 7) {

			// Type 7 starts at 5% of the width (24 on a 480-wide screen), drops to 2/10 of the
			// height, crosses the bottom with faster durationMove / 3 and / 2 legs, then climbs at
			// 8/10 width to 50 above the top.
			x = (0.5f * width/10);
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x, y + getyDesp())
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, getDurationMove()).target(x, 2.0f * height/10))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(1.0f * width/10, 1.0f * height/10))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove() / 3).target(7.5f * width/10, 1.0f * height/10))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(8.0f * width/10, 2.0f * height/10))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove()).target(8.0f * width/10, 50 + height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 8) {

			// Type 8 mirrors type 7 from 7/10 of the width, turning through 315, 270 and 225 to
			// cross leftward and climbing out at 1.5/10 of the width.
			x = (7.0f * width/10);
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x, y)
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, getDurationMove()).target(x, 2.5f * height/10))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(6.0f * width/10, 1.5f * height/10))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, getDurationMove() / 3).target(3.0f * width/10, 1.5f * height/10))
					.push(Tween.to(this, 3, 0).target(225))
					.push(Tween.to(this, 1, getDurationMove() / 2).target(1.5f * width/10, 2.5f * height/10))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove()).target(1.5f * width/10, 50 + height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 9) {
			// Type 9 has an entry lasting twice durationMove, circles through points on an
			// eleventh-of-screen grid about one and a half times in 22.5-degree turns, and leaves
			// toward the top-right corner with no last rotation.
			x = getxDesp() - 100;
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, 2 * getDurationMove()).target(x, y)
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(2.0f * width/11, 5.0f * height/11))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove() / 3).target(3.0f * width/11, 4.0f * height/11))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()/3).target(4.0f * width/11, 3.0f * height/11))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(5.0f * width/11, 2.0f * height/11))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()/3).target(6.0f * width/11, 2.0f * height/11))
					.push(Tween.to(this, 3, 0).target(112.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(7.0f * width/11, 3.0f * height/11))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()/3).target(8.0f * width/11, 4.0f * height/11))
					.push(Tween.to(this, 3, 0).target(157.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(9.0f * width/11, 5.0f * height/11))
					.push(Tween.to(this, 3, 0).target(180))
					.push(Tween.to(this, 1, getDurationMove()/3).target(9.0f * width/11, 6.0f * height/11))
					.push(Tween.to(this, 3, 0).target(202.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(8.0f * width/11, 7.0f * height/11))
					.push(Tween.to(this, 3, 0).target(225))
					.push(Tween.to(this, 1, getDurationMove()/3).target(7.0f * width/11, 8.0f * height/11))
					.push(Tween.to(this, 3, 0).target(247.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(6.0f * width/11, 9.0f * height/11))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, getDurationMove()/3).target(5.0f * width/11, 9.0f * height/11))
					.push(Tween.to(this, 3, 0).target(292.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(4.0f * width/11, 8.0f * height/11))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove()/3).target(3.0f * width/11, 7.0f * height/11))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(2.0f * width/11, 6.0f * height/11))
					.push(Tween.to(this, 3, 0).target(360))
					.push(Tween.to(this, 1, getDurationMove()/3).target(2.0f * width/11, 5.0f * height/11))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(3.0f * width/11, 4.0f * height/11))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()/3).target(4.0f * width/11, 3.0f * height/11))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(5.0f * width/11, 2.0f * height/11))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, getDurationMove()/3).target(6.0f * width/11, 2.0f * height/11))
					.push(Tween.to(this, 3, 0).target(112.5f))
					.push(Tween.to(this, 1, getDurationMove()/3).target(7.0f * width/11, 3.0f * height/11))
					.push(Tween.to(this, 3, 0).target(135))
					.push(Tween.to(this, 1, getDurationMove()/3).target(8.0f * width/11, 4.0f * height/11))
					.push(Tween.to(this, 1, 2 * getDurationMove()).target(50 + width, 50 + height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if(getMovementType() == 10 | getMovementType() == 17){

			// Both comparisons are evaluated by the non-short-circuit OR. Types 10 and 17 start at
			// a quarter of the width plus xDesp and zigzag down in twelfths of the height, swaying
			// up to 50 pixels either side of x + xDesp, until they reach y 0.
			x = width/4 + getxDesp();
			y = height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Move to.
					.push(Tween.to(this, 1, getDurationMove()).target(x + getxDesp(), y  + getyDesp())
							.ease(Linear.INOUT))

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())

					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 50 + getxDesp(), height - height/12))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 25 + getxDesp(), height - 2*height/12))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 0 + getxDesp(), height - 3*height/12))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 25 + getxDesp(), height - 4*height/12))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 50 + getxDesp(), height - 5*height/12))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 25 + getxDesp(), height - 6*height/12))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 0 + getxDesp(), height - 7*height/12))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 25 + getxDesp(), height - 8*height/12))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 50 + getxDesp(), height - 9*height/12))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 25 + getxDesp(), height - 10*height/12))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x + 0 + getxDesp(), height - 11*height/12))
					.push(Tween.to(this, 3, 0).target(22.5f))
					.push(Tween.to(this, 1, getDurationMove()).target(x - 0 + getxDesp(), 0))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 11) {

			// Types 11 to 16 have no entry tween and use fixed durations of 1000 and 500 in place
			// of durationMove, so the sprite waits at its start point until the delay ends. Type
			// 11 starts left of the screen, using the sprite height as its margin.
			x = -this.height;
			y = 6.0f * height/8;

			// Type 11 moves right at 6/8 of the height, steps diagonally down to 3/8 over sevenths
			// of the width, then leaves past the right edge.
			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, 1000).target(2.0f * width/7 - this.height, 6.0f * height/8))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, 500).target(3.0f * width/7 - this.height, 5.0f * height/8))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, 500).target(4.0f * width/7 - this.height, 4.0f * height/8))
					.push(Tween.to(this, 3, 0).target(67.5f))
					.push(Tween.to(this, 1, 500).target(5.0f * width/7 - this.height, 3.0f * height/8))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, 1000).target(this.height + width, 3.0f * height/8))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 12) {

			// Type 12 mirrors type 11 from the right edge, with angles from 270 upward, and leaves
			// past the left edge.
			x = this.height + width;
			y = 6.0f * height/8;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, 1000).target(5.0f * width/7 - this.height, 6.0f * height/8))
					.push(Tween.to(this, 3, 0).target(292.5f))
					.push(Tween.to(this, 1, 500).target(4.0f * width/7 - this.height, 5.0f * height/8))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, 500).target(3.0f * width/7 - this.height, 4.0f * height/8))
					.push(Tween.to(this, 3, 0).target(292.5f))
					.push(Tween.to(this, 1, 500).target(2.0f * width/7 - this.height, 3.0f * height/8))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, 1000).target(-this.height, 3.0f * height/8))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 13) {

			// Type 13 starts above the top-left corner, dives to the centre at 4/7 and then 3/7 of
			// the height, and leaves below the bottom-left corner.
			x = -this.width;
			y = this.height + height;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, 1000).target(width/2 - this.width, 4.0f * height/7))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, 500).target(width/2 - this.width, 3.0f * height/7))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, 1000).target(-this.width, -this.height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 14) {

			// Type 14 enters from the right at 6/8 of the height, passes through the centre the
			// same way as type 13 and leaves below the bottom-right corner.
			x = this.width + width;
			y = 6.0f * height/8;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, 1000).target(width/2, 4.0f * height/7))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, 500).target(width/2, 3.0f * height/7))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, 1000).target(this.width + width, - this.height))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 15) {

			// Type 15 runs right along 7/8 of the height, drops down the right side at 6/7 of the
			// width, and returns left along 1/8 until it leaves the screen.
			x = -this.width;
			y = 7.0f * height/8;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, 1000).target(5.0f * width/7, 7.0f * height/8))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, 500).target(6.0f * width/7, 6.0f * height/8))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, 1000).target(6.0f * width/7, 2.0f * height/8))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, 500).target(5.0f * width/7, 1.0f * height/8))
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, 1000).target(-this.width, 1.0f * height/8))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else {

			// Taken by every type not matched above, including 0, 16 and negative values: entry
			// from the right at 6/8 of the height, down the left side at 1/7 to 2/7 of the width,
			// then out to the right at 2/8.
			x = this.width + width;
			y = 6.0f * height/8;

			timeline = Timeline.createParallel()
					.beginParallel()

					// Delay sequence.
					.beginSequence()

					.pushPause(getDelay())
					.push(Tween.to(this, 3, 0).target(270))
					.push(Tween.to(this, 1, 1000).target(2.0f * width/7, 6.0f * height/8))
					.push(Tween.to(this, 3, 0).target(315))
					.push(Tween.to(this, 1, 500).target(1.0f * width/7, 5.0f * height/8))
					.push(Tween.to(this, 3, 0).target(0))
					.push(Tween.to(this, 1, 1000).target(1.0f * width/7, 3.0f * height/8))
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, 500).target(2.0f * width/7, 2.0f * height/8))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, 1000).target(this.width + width, 2.0f * height/8))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}

		// Run the timeline as an action.
		TimelineAction timelineAction = TimelineAction.$(timeline);

		// The timeline was started when it was built; it is handed to the actor here together with
		// the collision and shot timer below.
		action(timelineAction);

		// Call back at designated delay repeating till action removed.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

		// The tick action starts together with the path, so shot counting and collision checks
		// also run during the opening delay pause.
		action(callBackDelay);
	}

	// --------------------------------------------------------------------------------
	public void runSquadron(float _x, float _y, float _xDesp, int _duration, int _delay)
	{

		// Only the screen height is needed here: the sprite starts 50 above the top edge (y 850 on
		// an 800-tall screen) at _x.
		float height = Director.instance().getHeight();

		float aux_y;

		aux_y = 50 + height;

		x = _x;
		y = aux_y;

		// The entry tween slides the sprite sideways by _xDesp at the same height while the pause
		// runs, then the sequence drops it straight down to y -50. Both targets are worked out
		// from the start position when the timeline is built.
		Timeline timeline = Timeline.createParallel()
				//Adjust the y a little off screen.
				// Move to.
				.beginParallel().push(Tween.to(this, 1, _duration).target(x + _xDesp, y)
					.ease(Linear.INOUT))

				// Delay sequence.
				.beginSequence()

				.pushPause(_delay)

				.push(Tween.to(this, 1, _duration).target(x + _xDesp, -50))

				.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		// Run the timeline as an action.
		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		// Call back at designated delay repeating till action removed.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

		action(callBackDelay);
	}

	// --------------------------------------------------------------------------------
	public void runEnemyWithDirection(float x, float y, float _x, float _y, int _duration, int _delay, float _rotation)
	{

		// The x and y parameters hide the position fields, so the fields are written through
		// this.x and this.y.
		float height = Director.instance().getHeight();

		float y_enemy;

		y_enemy = 50 + height;

		Timeline timeline;

		// Here the movement type only tells 0, 1 and everything else apart. Type 0 starts at (x,
		// y), turns to _rotation after the delay and moves to (_x, _y).
		if (getMovementType() == 0){

			this.x = x;
			this.y = y;

			timeline = Timeline.createParallel()
					//Adjust the y a little off screen.

					// Delay sequence.
					.beginParallel()

					.beginSequence()

					.pushPause(_delay)
					.push(Tween.to(this, 3, 0).target(_rotation))
					.push(Tween.to(this, 1, _duration).target(_x, _y))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else if (getMovementType() == 1){

			// Type 1 starts at (x, y), heads to (_x, _y) at 45 degrees, then returns to column x
			// and leaves through the bottom at y -50.
			this.x = x;
			this.y = y;

			timeline = Timeline.createParallel()
					//Adjust the y a little off screen.

					// Delay sequence.
					.beginParallel()

					.beginSequence()

					.pushPause(_delay)
					.push(Tween.to(this, 3, 0).target(45))
					.push(Tween.to(this, 1, _duration).target(_x, _y))
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, _duration).target(x, -50))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}else{

			// Any other type ignores the y parameter and starts 50 above the top edge; it heads to
			// (_x, _y), then falls in column x to y -50.
			this.x = x;
			this.y = y_enemy;

			timeline = Timeline.createParallel()
					//Adjust the y a little off screen.

					// Delay sequence.
					.beginParallel()

					.beginSequence()

					.pushPause(_delay)
					.push(Tween.to(this, 3, 0).target(337.5f))
					.push(Tween.to(this, 1, _duration).target(_x, _y))
					.push(Tween.to(this, 3, 0).target(90))
					.push(Tween.to(this, 1, _duration).target(x, -50))

					.end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

		}
		// Run the timeline as an action.
		TimelineAction timelineAction = TimelineAction.$(timeline);

		action(timelineAction);

		// Call back at designated delay repeating till action removed.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

		action(callBackDelay);
	}


	// --------------------------------------------------------------------------------
	// Action (call back actions)
	// --------------------------------------------------------------------------------
	@Override
	public void onCallBack()
	{

		//Control of the number of pulse sent by each team.
		if(numPulse >= getpulseFrecuenze() & this.SpriteVisibleInScreen() == true) {
			// Reached when the count has reached pulseFrecuenze and the sprite is on screen; both
			// sides of the & are evaluated. With pulseFrecuenze 3 the ticks raise numPulse from 0
			// to 3, and the fourth visible tick fires and resets it.
			director.sendEvent(404, this);
			//Send event generating the shots of each one of the enemies.
			if(director != null){
				// SIMPLE sends event 48; any other pulse type, null included, sends event 51.
				if(getPulseType() == GameConstants.enemyPulseType.SIMPLE){
					director.sendEvent(48, this);
				}else {
					director.sendEvent(51, this);
				}
			}
			numPulse = 0;
		}else{
			// Off screen the count keeps rising, so if it passed the threshold while hidden, the
			// first tick on screen fires at once.
			numPulse += 1;
		}

		// Check pulse collision.
		handleCheck();
	}


	// --------------------------------------------------------------------------------
	// Tween Event Call back.
	// --------------------------------------------------------------------------------
	@Override
	public void onEvent(TweenCallback.EventType eventType, BaseTween source)
	{

		// The timeline registers this callback for COMPLETE only, so in practice only that case
		// does anything.
		switch(eventType)
		{
			case COMPLETE :
				handleComplete();
				break;

			default :
				break;
		}
	}

	// --------------------------------------------------------------------------------
	private void handleComplete()
	{
		// Sends the path-finished event with this sprite; the sprite itself is not removed here.
		if(director != null)
		{
			// Notify that the movement path has finished.
			director.sendEvent(30, this);
		}
	}

	// --------------------------------------------------------------------------------
	// Check for pulse intersection.
	// --------------------------------------------------------------------------------
	private  void handleCheck()
	{

		// Check for nuke explosion and pulse collision.
		Actor target = collisionCheck();

		// collisionCheck returns at most one actor per tick, and nothing happens while the sprite
		// is off screen.
		if(target != null && this.SpriteVisibleInScreen() == true)
		{
			// A nuke explosion destroys the enemy on this tick, whatever life it has.
			if (target instanceof ExplosionNukeShipSprite){
				setLife(0);
			}else if (target instanceof ShipSprite){
				// Touching the ship costs one life per tick, so staying in contact for several
				// ticks keeps draining life.
				restLife();
			}else{
				// Target type.
				if(target instanceof PulseSprite)
				{
					// A pulse always costs one life, and a BIG pulse costs a second; the pulse is
					// then removed from the stage, so later ticks no longer find it, and event 74
					// is sent with the pulse.
					restLife();
					if (target instanceof PulseSprite){
						if(((PulseSprite) target).getType() == GameConstants.shipPulseType.BIG){
							restLife();
						}
					}
					target.remove();
					director.sendEvent(74, target);
				}
			}
			// Less than or equal catches life that has gone below zero, such as life 1 hit by a
			// BIG pulse, which ends at -1.
			if (getLife() <= 0) {
				// Remove.
				destroyEnemy();
			}else{
				// Event 107 is sent for a hit the enemy survives.
				director.sendEvent(107, this);
			}
		}
	}

	// --------------------------------------------------------------------------------
	// Check collision with nuke explosions / pulses / the ship.
	// --------------------------------------------------------------------------------
	private Actor collisionCheck()
	{
		// Null means no collision; the searches below run in priority order, nuke explosion first,
		// then pulse, then ship.
		Actor actor = null;

		// Only check if we are currently on a stage.
		Stage stage = this.getStage();

		// A sprite that is not on a stage finds no collisions.
		if(stage != null)
		{
			// Passes this sprite's x, y, width and height as the box to test against actors of the
			// given class under the stage root.
			actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ExplosionNukeShipSprite.class);

			if (actor == null) {
				// Check for pulse hit.
				actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), PulseSprite.class);
			}

			if (actor == null) {
				actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ShipSprite.class);
			}
		}

		return actor;
	}

	// --------------------------------------------------------------------------------
	// Hit test within the sprite bounds.
	// --------------------------------------------------------------------------------
	@Override
	public Actor hit(float x, float y)
	{
		// Coordinates are relative to the sprite, and the test is strict: with width 32 an x of 0
		// or 32 misses, and only values between them hit.
		Actor actor = null;

		boolean hit = false;

		// Check x.
		if(x > 0 && x < width)
		{
			// Check y.
			if(y > 0 && y < height)
			{
				hit = true;
			}
		}

		if(hit)
		{
			actor = this;
		}

		return actor;
	}

	// --------------------------------------------------------------------------------
	// Explode enemy
	// --------------------------------------------------------------------------------
	private void destroyEnemy()
	{
		//Send event to create an explosion on the destroyed ship.
		director.sendEvent(255, this);
		//Increase destroyed enemy counter.
		GameStats.incEnemiesDestroyed();
		//Create Item.
		ItemsLogic.instance().EnemyItem(this);
		// The sprite's score counts as extra score only while the player still has lives.
		if(GameStats.getLives() > 0) GameStats.incScoreExtra(getScore());
		// Removal comes last so the event, the item creation and the score steps above can still
		// read this sprite's state.
		if(this != null) this.remove();
	}

}
