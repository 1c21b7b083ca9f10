/*
 * Decides which pickup, if any, drops when something is destroyed. It rolls java.util.Random,
 * checks the player's current GameStats, and sends the chosen item's event id through the
 * Director, usually with the destroyed actor as the source. Per-instance counters cap health, nuke
 * and shield drops at limits picked in the constructor from the level and difficulty. instance()
 * builds a shared object lazily, but the public constructor can also create others, each with its
 * own counters. The repeating callback and handleEvent do nothing, so all work happens when a
 * caller invokes one of the drop methods.
 */
package com.ixderix.libgdx.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.event.ActorEvent;
import com.ixderix.libgdx.event.ActorEventObserver;
import com.ixderix.libgdx.scene.Layer;

import java.util.Random;

/**
 * Items logic class.
 * 
 */

public class ItemsLogic extends Layer implements ActorEventObserver, ActionCallBack {

	/**
	 * Interval for logic control.
	 */
	private static final float CONTROL_INTERVAL = 2.5f;

	/**
	 * Static, so every instance shares one reference; both the constructor and instance() set it.
	 */
	private static Director director;

	private static ItemsLogic instance = null;

	/**
	 * Results of the latest random roll; every drop call overwrites them.
	 */
	private boolean hasItemBOOL;

	private int hasItemINT; 

	/**
	 * Drops made so far of each capped kind; they are compared with MAX_HEALTH, MAX_NUKE and
	 * MAX_SHIELD, and only calcItemsMaxNumber resets them.
	 */
	private int healthItems;

	private int nukeItems;

	private int shieldItems;

	Random ran;

	// Max Items number in each level

	private int MAX_HEALTH = 0;

	/**
	 * Caps for each level and difficulty; calcItemsMaxNumber only copies them into MAX_HEALTH,
	 * MAX_NUKE and MAX_SHIELD.
	 */
	private int MAX_HEALTH_LV1_NORMAL = 5;

	private int MAX_HEALTH_LV2_NORMAL = 5;

	private int MAX_HEALTH_LV3_NORMAL = 4;

	private int MAX_HEALTH_LV4_NORMAL = 4;

	private int MAX_HEALTH_LV1_HARD = 4;

	private int MAX_HEALTH_LV2_HARD = 4;

	private int MAX_HEALTH_LV3_HARD = 3;

	private int MAX_HEALTH_LV4_HARD = 3;

	private int MAX_NUKE = 0;

	private int MAX_NUKE_LV1_NORMAL = 3;

	private int MAX_NUKE_LV2_NORMAL = 3;

	private int MAX_NUKE_LV3_NORMAL = 5;

	private int MAX_NUKE_LV4_NORMAL = 5;

	private int MAX_NUKE_LV1_HARD = 2;

	private int MAX_NUKE_LV2_HARD = 2;

	private int MAX_NUKE_LV3_HARD = 3;

	private int MAX_NUKE_LV4_HARD = 3;

	private int MAX_SHIELD = 0;

	private int MAX_SHIELD_LV1_NORMAL = 4;

	private int MAX_SHIELD_LV2_NORMAL = 4;

	private int MAX_SHIELD_LV3_NORMAL = 4;

	private int MAX_SHIELD_LV4_NORMAL = 4;

	private int MAX_SHIELD_LV1_HARD = 3;

	private int MAX_SHIELD_LV2_HARD = 3;

	private int MAX_SHIELD_LV3_HARD = 3;

	private int MAX_SHIELD_LV4_HARD = 3;

	/**
	 * Constructor.
	 */
	public ItemsLogic() {

		// Repeat the callback indefinitely.
		CallBackDelayAction controlAction = CallBackDelayAction.$(-1, CONTROL_INTERVAL, this);

		this.action(controlAction);

		director = Director.instance();

		// Caps are taken from the level current at construction, and only the constructor calls
		// calcItemsMaxNumber, so a long-lived instance keeps the caps and counts it started with.
		calcItemsMaxNumber();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.action.ActionCallBack#onCallBack()
	 */
	@Override
	public void onCallBack() {

	}

	/**
	 * Return instance.
	 * 
	 * @return
	 */
	public static synchronized ItemsLogic instance() {
		// Creation is lazy and runs under the class lock, so concurrent callers get the same
		// object.
		if (instance == null) {
			instance = new ItemsLogic();
			director = Director.instance();
		}

		return instance;
	}

	private void calcItemsMaxNumber() {
		// A level outside 1 to 4, or a difficulty that is neither NORMAL nor HARD, leaves all
		// three caps at 0, which blocks every capped drop. For example, level 3 on HARD gives caps
		// of 3 health, 3 nukes and 3 shields.
		switch (GameStats.getLevel()) {
		case 1:
			if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
				MAX_HEALTH = MAX_HEALTH_LV1_NORMAL;
				MAX_NUKE = MAX_NUKE_LV1_NORMAL;
				MAX_SHIELD = MAX_SHIELD_LV1_NORMAL;
			} else if (GameProperties.getDifficulty() == GameConstants.difficulty.HARD) {
				MAX_HEALTH = MAX_HEALTH_LV1_HARD;
				MAX_NUKE = MAX_NUKE_LV1_HARD;
				MAX_SHIELD = MAX_SHIELD_LV1_HARD;
			}
			break;
		case 2:
			if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
				MAX_HEALTH = MAX_HEALTH_LV2_NORMAL;
				MAX_NUKE = MAX_NUKE_LV2_NORMAL;
				MAX_SHIELD = MAX_SHIELD_LV2_NORMAL;
			} else if (GameProperties.getDifficulty() == GameConstants.difficulty.HARD) {
				MAX_HEALTH = MAX_HEALTH_LV2_HARD;
				MAX_NUKE = MAX_NUKE_LV2_HARD;
				MAX_SHIELD = MAX_SHIELD_LV2_HARD;
			}
			break;
		case 3:
			if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
				MAX_HEALTH = MAX_HEALTH_LV3_NORMAL;
				MAX_NUKE = MAX_NUKE_LV3_NORMAL;
				MAX_SHIELD = MAX_SHIELD_LV3_NORMAL;
			} else if (GameProperties.getDifficulty() == GameConstants.difficulty.HARD) {
				MAX_HEALTH = MAX_HEALTH_LV3_HARD;
				MAX_NUKE = MAX_NUKE_LV3_HARD;
				MAX_SHIELD = MAX_SHIELD_LV3_HARD;
			}
			break;
		case 4:
			if (GameProperties.getDifficulty() == GameConstants.difficulty.NORMAL) {
				MAX_HEALTH = MAX_HEALTH_LV4_NORMAL;
				MAX_NUKE = MAX_NUKE_LV4_NORMAL;
				MAX_SHIELD = MAX_SHIELD_LV4_NORMAL;
			} else if (GameProperties.getDifficulty() == GameConstants.difficulty.HARD) {
				MAX_HEALTH = MAX_HEALTH_LV4_HARD;
				MAX_NUKE = MAX_NUKE_LV4_HARD;
				MAX_SHIELD = MAX_SHIELD_LV4_HARD;
			}
			break;

		default:
			break;
		}
		healthItems = 0;
		nukeItems = 0;
		shieldItems = 0;

	}

	public void AsteroidItem(GameConstants.asteroidType _asteroidType, Actor actor) {
		// Fifty
		ran = new Random();
		// Half of the calls drop nothing; the other half drop a shield or a coin.
		hasItemBOOL = ran.nextBoolean();

		if (hasItemBOOL) {
			// With 3 shields, only coins drop.
			if (GameStats.getShields() == 3) {
				AsteroidItemCoin(_asteroidType, actor);
			} else if (GameStats.getShields() == 0) {
				// The non-short-circuit & evaluates both calls; the result is true while
				// getLevelVuelta() is 1 and getLevelSubVuelta() is below 4, and only a coin drops
				// then.
				boolean lev1Intro = GameStats.getLevelVuelta() == 1 & GameStats.getLevelSubVuelta() < 4;
				if (lev1Intro) {
					AsteroidItemCoin(_asteroidType, actor);
				} else {
					// With no shields, rolls 0 to 3 out of 0 to 4 give a shield, a 4 in 5 chance
					// while under MAX_SHIELD; otherwise a coin drops.
					hasItemINT = ran.nextInt(5);
					if (hasItemINT < 4 & shieldItems < MAX_SHIELD) {
						director.sendEvent(94, actor);
						shieldItems++;
					} else {
						AsteroidItemCoin(_asteroidType, actor);
					}
				}
			} else {
				// With 1 or 2 shields, the shield chance falls to 3 in 5 (rolls 0 to 2).
				hasItemINT = ran.nextInt(5);
				if (hasItemINT < 3 & shieldItems < MAX_SHIELD) {
					director.sendEvent(94, actor);
					shieldItems++;
				} else {
					AsteroidItemCoin(_asteroidType, actor);
				}
			}

		}
	}

	/**
	 * Sends the coin item matching the asteroid size.
	 * 
	 * @param actor
	 */
	private void AsteroidItemCoin(GameConstants.asteroidType _size, Actor actor) {

		// Big and medium types both send 163; any other type, including null, sends 37.
		if (_size == GameConstants.asteroidType.TYPE_BIG) {
			director.sendEvent(163, actor);

		} else if (_size == GameConstants.asteroidType.TYPE_MEDIUM) {
			director.sendEvent(163, actor);
		} else {
			director.sendEvent(37, actor);
		}
	}

	public void CanonItem(Actor actor) {
		ran = new Random();

		// The roll is 0 to 4: 0 or 1 (2 in 5) take the pulse or nuke branch, 2 or 3 take the
		// diagonal or big-pulse branch, and 4 gives a coin.
		hasItemINT = ran.nextInt(5);
		if (hasItemINT < 2) {
			// Below 3 pulses the drop is always event 40; from 3 up, a second roll decides between
			// the nuke path and event 186.
			if (GameStats.getShipPulseNumber() < 3) {
				director.sendEvent(40, actor);
			} else {
				// Nuke Item.
				hasItemINT = ran.nextInt(2);
				if (hasItemINT == 1) {
					// A nuke goes out only when nuke pulses are under 3 and the cap allows it;
					// otherwise 300 is sent.
					if (GameStats.getNukePulses() < 3 & nukeItems < MAX_NUKE) {
						director.sendEvent(92, actor);
						nukeItems++;
					} else {
						director.sendEvent(300, actor);
					}
				} else {
					if (GameStats.getLevel() < 3) {
						director.sendEvent(186, actor);
					} else {
						director.sendEvent(186, actor);
					}
				}
			}
		} else if (hasItemINT == 2 | hasItemINT == 3) {
			// Diagonal and BigPulse Item Request.
			if (!GameStats.getDiagonalPulseActive()) {
				// Diagonal is offered before big pulse, and when both are active a coin drops.
				director.sendEvent(365, actor);
			} else if (!GameStats.getBigPulseActive()) {
				director.sendEvent(366, actor);
			} else {
				// CoinItem.
				director.sendEvent(163, actor);
			}
		} else {
			// CoinItem.
			director.sendEvent(163, actor);
		}
	}

	public void EnemyItem(Actor actor) {
		ran = new Random();
		// Half of the enemy calls drop nothing.
		hasItemBOOL = ran.nextBoolean();

		if (hasItemBOOL) {

			// Below 5 lives, health always drops while under the cap. From 5 to 7 lives a 3 in 5
			// roll decides. At 8 or more lives, or at the cap, the level picks 37, 163 or 164,
			// with every level above 2 getting 164.
			if (GameStats.getLives() < 5 && healthItems < MAX_HEALTH) {
				// Health Increase One.
				director.sendEvent(36, actor);
				healthItems++;
			} else {

				hasItemINT = ran.nextInt(5);
				if (hasItemINT < 3 && healthItems < MAX_HEALTH && GameStats.getLives() < 8) {
					// Health Increase One.
					director.sendEvent(36, actor);
					healthItems++;
				} else {
					if (GameStats.getLevel() == 1) {
						director.sendEvent(37, actor);
					} else if (GameStats.getLevel() == 2) {
						director.sendEvent(163, actor);
					} else {
						director.sendEvent(164, actor);
					}
				}
			}

		}
	}

	public void SemiBossItem(Actor actor) {

		// 50%
		int hasItem = new Random().nextInt(4);
		// nextInt(4) yields 0 to 3; rolls 1 or 2 send 300 and rolls 0 or 3 send 39, so the odds
		// are even.
		if (hasItem == 2 | hasItem == 1) {
			director.sendEvent(300, actor);
		} else {
			// 50 %
			director.sendEvent(39, actor);

		}
	}

	/**
	 * Sends the help ship items depending on the current game stats.
	 */
	public void HelpShipItem() {

		ran = new Random();
		hasItemBOOL = ran.nextBoolean();

		// Priority in Health.
		if (GameStats.getLives() < 6) {
			// The three checks are independent, so one call can send several events; at level 2
			// with fewer than 3 shields and fewer than 6 lives, 198 is sent twice. Events here
			// name this object as the source, not an actor.
			director.sendEvent(198, this);
		}

		if (GameStats.getLevel() == 2 & GameStats.getShields() < 3) {
			director.sendEvent(199, this);
			director.sendEvent(198, this);
		}

		if (GameStats.getNukePulses() < 3) {
			director.sendEvent(200, this);

		}

	}

	public void HelpShipHealth() {
		director.sendEvent(198, this);
	}

	public void HelpShipShield() {
		director.sendEvent(199, this);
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

		// Always false, so this layer never claims an event.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixderix.libgdx.scene.Layer#enter()
	 */
	@Override
	public void enter() {
		// Registration uses the static director, which the constructor has already set.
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
