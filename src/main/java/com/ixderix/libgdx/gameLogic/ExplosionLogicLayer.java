/*
 * Runs two timed explosion sequences, driven by a callback that repeats every 0.3 s. When event
 * 250 or 256 arrives through the Director, handleEvent arms the matching sequence and resets its
 * step counter. Each later tick of onCallBack advances the armed counter and dispatches the
 * events, and the optional vibration, scheduled for that step. Start events reach the layer only
 * between enter, which registers it with the Director, and exit, which deregisters it. Both
 * sequences can run at once, since each has its own flag and counter.
 */
package com.ixderix.libgdx.gameLogic;

import com.badlogic.gdx.Gdx;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;

public class ExplosionLogicLayer extends Layer implements ActorEventObserver,
		ActionCallBack {

	/**
	 * Interval for logic control.
	 */
	private static final float CONTROL_INTERVAL = 0.3f;

	private Director director;

	/**
	 * Step counter of the boss sequence; explosionLogic reads it before it is incremented, so
	 * after a tick it holds the step just run plus one.
	 */
	private int iterator;

	/**
	 * Step counter of the nuke sequence; it is incremented before nukeExplosionLogic reads it, so
	 * the first step run is 1.
	 */
	private int iterator2;

	/**
	 * Set by event 250 and never cleared here, so once armed the boss counter keeps advancing on
	 * every tick after its last scheduled step.
	 */
	private boolean bossDestroyed;

	/**
	 * Set by event 256 and never cleared here, so the nuke counter keeps advancing on every tick
	 * after step 4.
	 */
	private boolean nukeExplosion;

	private int level;

	/**
	 * Constructor.
	 */
	public ExplosionLogicLayer() {

		// Repeat the callback indefinitely.
		CallBackDelayAction controlAction = CallBackDelayAction.$(
				-1, CONTROL_INTERVAL, this);

		// The action is attached at construction, so ticks start before any start event arrives;
		// until a flag is set, onCallBack does nothing.
		this.action(controlAction);

		director = Director.instance();

		this.iterator = 0;

		this.iterator2 = 0;

		this.bossDestroyed = false;

		this.nukeExplosion = false;

		level = GameStats.getLevel();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.action.ActionCallBack#onCallBack()
	 */
	@Override
	public void onCallBack() {

		// The boss counter is incremented after dispatch, so the first tick after the start event
		// runs step 0. Step 19 runs at about 20 × 0.3 = 6 s.
		if (bossDestroyed) {
			explosionLogic();

			iterator++;
		}

		if (nukeExplosion) {
			// Incrementing first means the tick right after event 256 runs step 1, so steps 1 to 4
			// fire on the first four ticks, about 1.2 s, and later ticks fall to the default case.
			iterator2++;

			nukeExplosionLogic();
		}
	}

	/**
	 * Boss explosion logic.
	 * 
	 */
	private void explosionLogic() {
		// Only steps 0, 1, the even steps 2 to 18, and 19 have work; odd steps 3 to 17 match no
		// case, so effects come every 0.6 s, e.g. step 4 about 1.2 s after the first tick. Steps
		// past 19 also fall to default.
		switch (iterator) {
		case 0:
			if (GameProperties.isVibrationOn()) {
				// The duration is in milliseconds, so each enabled pulse vibrates for one second.
				Gdx.input.vibrate(1000);
			}

			
			director.sendEvent(251, this);
			director.sendEvent(252, this);
			director.sendEvent(253, this);

			break;

		case 1:
			
			director.sendEvent(287, this);
		
			break;

		case 2:
			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}
			
			director.sendEvent(252, this);
			director.sendEvent(251, this);
			
			break;

		case 4:
			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(252, this);
			director.sendEvent(251, this);

			break;

		case 6:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(252, this);
			director.sendEvent(253, this);

			break;

		case 8:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(252, this);

			break;

		case 10:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(253, this);
			director.sendEvent(252, this);

			break;

		case 12:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(253, this);
			director.sendEvent(251, this);

			break;

		case 14:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(251, this);
			director.sendEvent(252, this);

			break;

		case 16:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(252, this);
			director.sendEvent(251, this);

			break;

		case 18:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(253, this);

			break;

		case 19:

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}

			director.sendEvent(253, this);
			director.sendEvent(252, this);
			director.sendEvent(251, this);
			
			// Only step 19 sends 299, after the last three explosion events, which ends the
			// scheduled part of the boss sequence.
			director.sendEvent(299, this);

			break;

		default:

			break;
		}
	}
	
	private void nukeExplosionLogic() {
		switch (iterator2) {
		case 1:
			// Of the four nuke steps, only this first one vibrates.
			director.sendEvent(257, this);

			if (GameProperties.isVibrationOn()) {
				Gdx.input.vibrate(1000);
			}
			break;

		case 2:

			director.sendEvent(258, this);
			
			break;

		case 3:

			director.sendEvent(259, this);
			
			break;

		case 4:

			director.sendEvent(260, this);
			
			break;

		default:

			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ixderix.libgdx.event.ActorEventObserver#handleEvent(com.ixderix
	 * .libgdx.event.ActorEvent)
	 */
	@Override
	public boolean handleEvent(ActorEvent event) {
		int commandId = event.getId();

		boolean result = false;

		switch (commandId) {

		// Boss destroyed: start the boss explosion sequence.
		case 250:
			bossDestroyed = true;
			// Resetting the counter means a repeated 250 restarts the boss sequence from step 0,
			// even in the middle of a run.
			iterator = 0;
			result = true;
			break;
			
		// Start the nuke explosion sequence.
		case 256:
			nukeExplosion = true;
			// A repeated 256 likewise restarts the nuke steps, beginning again at step 1 on the
			// next tick.
			iterator2 = 0;
			result = true;
			break;

		default:
			break;
		}

		// True only for the two start ids; any other id returns false.
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.scene.Layer#enter()
	 */
	@Override
	public void enter() {
		// Registration is what lets handleEvent receive the start events; exit removes it.
		director.registerEventHandler(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.scene.Layer#exit()
	 */
	@Override
	public void exit() {
		director.deregisterEventHandler(this);
	}

}
