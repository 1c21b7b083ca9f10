/*
 * Moves a pulse sprite along tweened paths and reacts when those paths finish. Each run method
 * sets the start x and y, builds a Tween or Timeline that targets this sprite and registers this
 * sprite as the callback, and hands it to action(). onEvent then routes END events either to
 * another chase leg (handleComplete2) or to Director event 70, and routes COMPLETE events to
 * handleComplete, which sends a Director event picked by type or bossPulseSequence and then
 * removes the sprite. The delay, duration, type, bossPulseSequence and pulsePerseguidor fields
 * must be set through the setters before the run methods that read them.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.action.TweenAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class AsteroidPulseSprite extends AnimatedSprite implements TweenCallback, ActionCallBack {
	private TweenAction tweenAction;
	/**
	 * Scales the screen height into a tween duration in run; runMultiPulse also computes with it,
	 * but its result is then replaced.
	 */
	private static final float PIXELS_PER_SEC_FACTOR = 0.0040f;
	/**
	 * Interval passed to the repeating CallBackDelayAction for BIG and BIG2 pulses in
	 * runPulseWithAnimation.
	 */
	private static final float CALLBACK_INTERVAL = 0.02f;
	private GameConstants.canonPulseType type;
	/**
	 * Read as a pause by runCanonToShip and by runPulseSequence, so it must be set before either
	 * is called.
	 */
	private int delay;
	/**
	 * Duration read only by runCanonToShip; the other run methods take their duration as a
	 * parameter.
	 */
	private int duration;
	/**
	 * Number of chase legs left for a MEGAPULSE23 pulse; handleComplete2 decrements it once per
	 * leg.
	 */
	private int pulsePerseguidor;
	private GameConstants.bossPulseSequence bossPulseSequence;

	public void setDelay(int x) {
		this.delay=x;
	}

	public int getDelay() {
		return this.delay;
	}

	public void setType(GameConstants.canonPulseType _x) {
		this.type=_x;
	}

	public GameConstants.canonPulseType getType() {
		return this.type;
	}		

	public void setBossPulseSequence(GameConstants.bossPulseSequence _x) {
		this.bossPulseSequence=_x;
	}

	public GameConstants.bossPulseSequence getBossPulseSequence() {
		return this.bossPulseSequence;
	}	

	public void setDuration(int x) {
		this.duration=x;
	}		

	public int getDuration() {
		return this.duration;
	}		

	public void setPulsePerseguidor(int _x) {
		this.pulsePerseguidor=_x;
	}

	/**
	 * Constructor.
	 *
	 * @param textureRegion
	 * @param rows
	 * @param cols
	 * @param frameDuration
	 */
	public AsteroidPulseSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration) {
		super(textureRegion, rows, cols, frameDuration);
	}

	public void run(float x, float y) {
		// Set start position. 
		this.x = x;
		this.y = y;

		// Calculate duration.
		float height = Director.instance().getHeight();
		float distance = height;
		// For example, a height of 800 gives (int)(0.0040 * 800 * 1000) = 3200.
		int duration = (int) (PIXELS_PER_SEC_FACTOR * distance * 1000);

		Tween tween = Tween.to(this, 1, duration).target(x, -50).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanon(float _x, float _y, int _duration, int _delay) {

		this.x = _x;
		this.y = _y;

		// Unlike run, the caller supplies both the duration and a start delay; the end point keeps
		// the start x with a target y of -50.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(_x, -50).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanon(float _x, float _y, int _duration, int _delay, TweenEquation eq) {

		this.x = _x;
		this.y = _y;

		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(_x, -50).ease(eq).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runPulseWithAnimation(float x, float y, int _duration, int _delay, float _rotation) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(x, y).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

		// animated
		if ((this.type==GameConstants.canonPulseType.BIG) | (this.type==GameConstants.canonPulseType.BIG2)) {

			// Add repeating callback action
			CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
			action(callBackDelay);

		}

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanonWithDirection(float x, float y, float _x, float _y, int _duration, int _delay) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(_x, _y).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanonWithDirection(float x, float y, float _x, float _y, int _duration, int _delay,TweenEquation eq) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(_x, _y).ease(eq).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanonToShip(float x, float y, TweenEquation eq) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, duration).delay(delay).target(GameStats.getXShip(), GameStats.getYShip()).ease(eq).addCallback(EventType.END, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}	

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanonWithDirectionExplosion(float x, float y, float _x, float _y, int _duration, int _delay) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, _duration).delay(_delay).target(_x, _y).ease(Quad.OUT).addCallback(EventType.END, this).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for canon.
	 *
	 */
	public void runCanonWithAngle(float x, float y, float _x, float _y, int _duration, int _delay,float _angle, TweenEquation eq) {

		// Set start position. 
		this.x = x;
		this.y = y;


		// After the pause, a zero-length tween of type 3 sets _angle at once, and the type 1 tween
		// then runs for _duration. The tween is not stored in tweenAction.
		Timeline timeline=Timeline.createParallel().
				beginParallel()
				.beginSequence()
				.pushPause(_delay).push(Tween.to(this, 3, 0).target(_angle))
				.push(Tween.to(this, 1, _duration).target(_x,_y).ease(eq))
				.end()
				.end()
				.addCallback(EventType.COMPLETE, this).start();
    	TimelineAction timelineAction = TimelineAction.$(timeline);
    	action(timelineAction);


	}	

	/**
	 * Start the animation sequence for multiPulse.
	 *
	 */
	public void runMultiPulse(float x, float y, int pulseNumber, int yDesp) {

		// Set start position. 
		this.x = x;
		this.y = y;

		// Calculate duration.
		float height = Director.instance().getHeight();
		float distance = height - y;
		int duration = (int) (PIXELS_PER_SEC_FACTOR * distance * 1000);

		// Makes a negative result positive, which happens when y is above the height.
		if (duration<0) {
			duration=duration*-1;
		}

		// Fixed duration overrides the calculated one.
		duration=2500;
		// With pulseNumber 0, 1 and 2, the target x is x-100, x and x+100. With yDesp 0, 1 and 2,
		// posY is 100, 50 and 0.
		float desp=x-100+(pulseNumber*100);
		float posY=(2-yDesp)*50;

		// Simple Tween.
		Tween tween = Tween.to(this, 1, duration).target(desp, posY).ease(Quad.OUT).addCallback(EventType.COMPLETE, this).start();
		this.tweenAction = TweenAction.$(tween);

		// Execute the tween.
		action(this.tweenAction);

	}

	/**
	 * Start the animation sequence for pulseSequence.
	 *
	 */
	public void runPulseSequence(float _x, float _y, float _x2, float _y2, int _sequenceType, float _xDesp, float _yDesp) {

		// These locals shadow the sprite's own width and height fields. The timelines below use
		// this.width and this.height for the sprite size, and the plain names for the screen size.
		float width = Director.instance().getWidth();
		float height = Director.instance().getHeight();


		this.x = _x;
		this.y = _y;

		Timeline timeline;
		// Simple Tween.

		if (_sequenceType==1) {

			// A 1000 tween to the start point runs in parallel with a sequence: pause for delay,
			// then six legs lasting 10000 in total. They go to the left edge, up to twice the
			// screen height, across to the right edge, down to three quarters of the height, to
			// the centre at _y, and finally to -this.height.
			timeline=Timeline.createParallel()
					.push(Tween.to(this, 1, 1000).target(_x, _y).ease(Linear.INOUT))
					.beginSequence()
					.pushPause(delay)
					.push(Tween.to(this, 1, 1000).target(this.width, _y).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(this.width, 2*height).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(width-this.width, 2*height).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(width-this.width, 3*height/4.0f).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 1000).target(width/2.0f-this.width/2.0f, _y).ease(Linear.INOUT))
					.push(Tween.to(this, 1, 2000).target(width/2.0f-this.width/2.0f, -this.height).ease(Linear.INOUT))			
					.end()
					.addCallback(EventType.COMPLETE, this).start();


		} else if (_sequenceType==2){

			// Sequence type 2 waits for delay and then moves by the offset (_xDesp, _yDesp) over
			// 1000; _x2 and _y2 are not used.
			timeline=Timeline.createParallel()
					.beginSequence()
					.pushPause(delay)
					.push(Tween.to(this, 1, 1000).target(_x+_xDesp, _y+_yDesp).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this).start();


		} else if (_sequenceType==3){

			// The ship position is read when the timeline is built, not when the pause ends.
			timeline=Timeline.createParallel()
					.beginSequence()
					.pushPause(delay)
					.push(Tween.to(this, 1, 1000).target(GameStats.getXShip(), GameStats.getYShip()).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this).start();

		} else if (_sequenceType==4) {

			// Moves to (_x2, _y2) over 1000, waits for delay, then drops to y -50 at the same x
			// over 2500.
			timeline=Timeline.createParallel()					
					.push(Tween.to(this, 1, 1000).target(_x, _y).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1000).target(_x2, _y2).ease(Linear.INOUT))
					.pushPause(delay)
					.push(Tween.to(this, 1, 2500).target(_x2, -50).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this).start();

		} else {

			// Any other sequence type follows the same path as type 4 but ends at the ship
			// position read at call time, over 1500.
			timeline=Timeline.createParallel()					
					.push(Tween.to(this, 1, 1000).target(_x, _y).ease(Linear.INOUT))
					.beginSequence()
					.push(Tween.to(this, 1, 1000).target(_x2, _y2).ease(Linear.INOUT))
					.pushPause(delay)
					.push(Tween.to(this, 1, 1500).target(GameStats.getXShip(), GameStats.getYShip()).ease(Linear.INOUT))
					.end()
					.addCallback(EventType.COMPLETE, this).start();

		}

		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

	}	

	//  ******************************  EVENTS *********************************************************


	/**
	 * Tween end and complete events.
	 */
	@Override
	public void onEvent(EventType eventType, BaseTween source) {

		switch (eventType) {
		case END:

			// A MEGAPULSE23 pulse starts a new chase leg on END instead of sending event 70; in
			// neither case is the sprite removed here.
			if (this.bossPulseSequence==GameConstants.bossPulseSequence.MEGAPULSE23) {

				handleComplete2();
			} else {

				Director.instance().sendEvent(70, this);

			}

			break;
		case COMPLETE:

			// COMPLETE always leads to removal.
			handleComplete();

			break;

		}

	}

	@Override
	public void onCallBack() {
	}

	/**
	 * On exit screen.
	 */
	private void handleComplete() {

		// Checks run in order, so type wins over bossPulseSequence; for example, a BIG pulse with
		// MEGAPULSE8 sends only 184. When nothing matches, no event is sent, but remove() still
		// runs.
		if (this.type==GameConstants.canonPulseType.BIG) {

			Director.instance().sendEvent(184, this);

		} else if (this.type==GameConstants.canonPulseType.BIG2) {

			Director.instance().sendEvent(219, this);

		} else if (this.type==GameConstants.canonPulseType.BIG3) {

			Director.instance().sendEvent(410, this);

		} else if (this.bossPulseSequence==GameConstants.bossPulseSequence.MEGAPULSE8) {

			Director.instance().sendEvent(409, this);

		} else if (this.bossPulseSequence==GameConstants.bossPulseSequence.MEGAPULSE9) {

			Director.instance().sendEvent(409, this);

		}else if (this.bossPulseSequence==GameConstants.bossPulseSequence.MEGAPULSE22) {

			Director.instance().sendEvent(226, this);

		} 


		remove();
	}

	/**
	 * Chase the ship again, completing once no chases remain.
	 */
	private void handleComplete2() {

		// Each leg shortens pulsePerseguidor. For example, starting from 3, the legs last 1000,
		// 1250 and then 1500, and the last leg registers COMPLETE.
		this.pulsePerseguidor--;
		int duration=1500-(pulsePerseguidor*250);

		System.out.println("pulsePerseguidor = "+pulsePerseguidor);

		EventType _event;
		// While legs remain, the callback is END, so onEvent calls this method again as long as
		// bossPulseSequence is still MEGAPULSE23. A count starting at 0 or below yields a single
		// leg longer than 1500 that completes at once.
		if (pulsePerseguidor>0) {
			_event=EventType.END;
		} else {
			_event=EventType.COMPLETE;
		}		

		Timeline timeline=Timeline.createParallel().
				beginParallel()
				.beginSequence()
				.push(Tween.to(this, 1, duration).target(GameStats.getXShipCenter(), GameStats.getYShipCenter()))
				.end()
				.end()
				.addCallback(_event, this).start();
		TimelineAction timelineAction = TimelineAction.$(timeline);
		action(timelineAction);

	}

}
