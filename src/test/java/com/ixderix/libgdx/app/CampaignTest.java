/*
 * Drives the game headlessly through whole campaigns, a level challenge and the in-game HUD
 * buttons, checking results through GameStats and the text listing of each screen. Each test
 * builds a fresh Game, and most start through newCampaign, which taps through the menus. Pilot
 * plays the levels. Each second it steers 30 times by dragging the held finger to the cheapest
 * column, records the peak count of each actor kind from the listing's others line, and accepts
 * any continue offer. The other helpers read statistics rows and the countdown from listing lines,
 * and count shots from the event tally that Game keeps.
 */
package com.ixderix.libgdx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.sprite.AsteroidBossSprite;
import com.ixderix.libgdx.app.sprite.AsteroidPulseSprite;
import com.ixderix.libgdx.app.sprite.AsteroidSprite;
import com.ixderix.libgdx.app.sprite.CanonSprite;
import com.ixderix.libgdx.app.sprite.EnemySprite;
import com.ixderix.libgdx.app.sprite.ItemSprite;
import com.ixderix.libgdx.app.sprite.MineSprite;
import com.ixderix.libgdx.app.sprite.ShipSprite;
import com.ixderix.libgdx.director.Director;

/** The campaign and the level challenge played from GameTestDesktop's start, with the HUD buttons. */
public class CampaignTest
{
	/**
	 * The backslash-n pairs are literal, so this string matches the slot button's text exactly as
	 * the listing writes it.
	 */
	private static final String SLOT_1 = "Slot 1\\n\\n Empty";

	@Test
	public void newCampaignPlaysTheLevelOneScriptWhileTheShipFollowsTheFingerAndFires() throws Exception
	{
		Game game = newCampaign("Normal");
		assertEquals(1, GameStats.getLevel());
		assertTrue(game.screen().has("text", "0000000"));

		Pilot pilot = new Pilot(game);
		// Plays for up to 400 seconds until the boss is thrown. Every kind of arrival in the level
		// script must then have been listed at least once.
		Map<String, Integer> seen = pilot.playUntil(GameStats::isBossThrowed, 400);
		for (String comer : new String[] { "EnemySprite", "AsteroidSprite", "MineSprite", "CanonSprite", "AsteroidBossSprite", "PulseSprite",
			"ExplosionSprite", "ItemSprite" })
			assertTrue(comer + " in " + seen, seen.containsKey(comer));
		// Kills, asteroid hits and catches must all have happened, and the HUD must show the
		// current score in its padded form.
		assertTrue(GameStats.enemiesDestroyed() > 0 && GameStats.asteroidDestroyed() > 0 && GameStats.itemsCaught() > 0);
		assertTrue(game.screen().has("text", GameStats.getScoreToString(GameStats.getScore())));
		assertTrue(GameStats.getScore() > 20000);

		// The finger is dragged without being lifted. The ship eases toward it, so after 1.5 s its
		// centre is within one pixel of 100.
		game.processor().touchDragged(100, 700, 0);
		game.seconds(1.5f);
		assertEquals(100, GameStats.getXShipCenter(), 1);
		int lives = GameStats.getLives();
		// Waits up to 60 s and stops at the first life lost.
		for (int second = 0; second < 60 && GameStats.getLives() == lives; second++)
			game.seconds(1);
		assertTrue("a ship that stays still is hit", GameStats.getLives() < lives);

		// Lifting the finger stops firing, and 3 s later no pulse may be left on screen.
		game.processor().touchUp(100, 700, 0, 0);
		game.seconds(3);
		assertEquals("no shots once the finger is lifted", 0, game.screen().count("PulseSprite"));
	}

	@Test
	public void bossDestroyedShowsTheStatisticsStepByStepAndNextKeepsTheScoreUntilLevelFourEndsTheCampaign() throws Exception
	{
		Game game = newCampaign("Normal");
		Pilot pilot = new Pilot(game);
		pilot.playUntil(GameStats::isBossThrowed, 400);
		List<String> rows = List.of("Level 1 cleared", "Lives", "Enemies", "Items", "Total");
		Map<String, Integer> shownAt = new HashMap<String, Integer>();
		// Each pass is one second of piloted play, because the condition is never true. The first
		// second at which each statistics row appears is kept.
		for (int second = 0; second < 300 && !shownAt.containsKey("Total"); second++)
		{
			pilot.playUntil(() -> false, 1);
			Screen screen = game.screen();
			for (String row : rows)
				if (screen.has("text", row))
					shownAt.putIfAbsent(row, second);
		}
		assertEquals("all rows shown: " + shownAt, rows.size(), shownAt.size());
		// Each row must appear strictly later than the row before it, so two rows in the same
		// second fail.
		for (int row = 1; row < rows.size(); row++)
			assertTrue("one row after another: " + shownAt, shownAt.get(rows.get(row - 1)) < shownAt.get(rows.get(row)));
		Screen statistics = game.screen();
		int bonus = 0;
		// Lives, Enemies and Items end in texts like "+ 2000", and substring(2) drops the "+ ".
		// For example, Score 21000 with bonuses 2000, 1500 and 500 must give a Total of 25000.
		for (String row : new String[] { "Lives", "Enemies", "Items" })
			bonus += Integer.parseInt(rowEnd(statistics, row).substring(2));
		assertEquals(Integer.parseInt(rowEnd(statistics, "Score")) + bonus, Integer.parseInt(rowEnd(statistics, "Total")));
		assertEquals("the boss sequence opens with the left part's explosion", 6, game.sent[253]);

		// For levels 2 to 4, Next must carry the score into the new HUD. The boss is reached, its
		// destruction is sent by hand instead of fought, and play goes on until Total shows.
		for (int level = 2; level <= 4; level++)
		{
			int score = GameStats.getScore();
			next(game, pilot);
			assertEquals(level, GameStats.getLevel());
			assertTrue(game.screen().has("text", GameStats.getScoreToString(score)));
			pilot.playUntil(GameStats::isBossThrowed, 400);
			Director.instance().sendEvent(23, null); // what the boss sends when its main part is destroyed
			pilot.playUntil(() -> game.screen().has("text", "Total"), 30);
		}
		// After level 4 the statistics carry the campaign message, and one more Next returns to
		// the main menu.
		assertTrue(game.screen().has("text", "Campaign completed!"));
		next(game, pilot);
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void theLastLifeLostOffersTheContinueWithACountdownAndAcceptingBringsTheShipBack() throws Exception
	{
		Game game = newCampaign("Normal");
		game.processor().touchDown(240, 700, 0, 0);
		// Three seconds of firing before any life is lost give the baseline that the rate after
		// the continue is compared with.
		int shots = shotsIn(game, 3);
		holdStillUntilTheContinueIsOffered(game);
		Screen offer = game.screen();
		assertTrue(offer.has("text", "Continue?") && offer.has("text", "Continues : 1"));
		// The countdown drops a step every 1.5 s, so 3 s (180 frames) lowers it by two, for
		// example from 10 to 8.
		int countdown = countdown(offer);
		game.seconds(3);
		assertEquals("a step each 1.5 s", countdown - 2, countdown(game.screen()));

		// press runs no frame, yet lives and continues are checked at once.
		press(game, game.screen().rect("control", "nextButton.png"));
		assertEquals(15, GameStats.getLives());
		assertEquals(0, GameStats.getContinues());
		Screen back = game.screen();
		assertFalse(back.has("text", "Continue?"));
		// offer was listed before the continue was accepted, so it still shows the ship destroyed.
		assertEquals("the ship destroyed", 0, offer.count("ShipSprite"));
		assertTrue("and back", back.count("ShipSprite") > 0);
		int score = GameStats.getScore();
		game.processor().touchDown(240, 700, 0, 0);
		// Caught power pulses may shorten the time between shots by 40 % at most.
		assertTrue("the ship fires again, not twice as fast", shotsIn(game, 3) < 1.8 * shots);
		game.seconds(20);
		assertTrue("the ship fires again", GameStats.getScore() > score);

		// After this event the countdown must read 10 again, not the lower value the first offer
		// reached.
		Director.instance().sendEvent(399, null);
		assertEquals("a later offer counts from the start", 10, countdown(game.screen()));
	}

	@Test
	public void lettingTheContinueCountdownRunOutEndsTheGameAndReturnsToTheMenu() throws Exception
	{
		Game game = newCampaign("Hard");
		holdStillUntilTheContinueIsOffered(game);
		// With the finger lifted and Next never tapped, 17 s lets the countdown run out.
		game.processor().touchUp(240, 700, 0, 0);
		game.seconds(17);
		Screen over = game.screen();
		assertTrue(over.has("text", "GAME OVER"));
		assertFalse(over.has("text", "Continue?"));
		// The GAME OVER screen gives way to the main menu within 15 s, and the level is reset to
		// 0.
		game.seconds(15);
		assertTrue(game.screen().has("button", "Start game"));
		assertEquals(0, GameStats.getLevel());
	}

	@Test
	public void levelChallengePlaysTheChosenHardLevelAloneShowsItsBestAndReportsANewRecord() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Levels");
		game.tap(game.screen(), "button", "Level 3\\n\\n  Normal: -\\n  Hard: -");
		game.tap(game.screen(), "button", "Hard");
		Screen hud = game.screen();
		assertEquals(3, GameStats.getLevel());
		assertEquals(GameConstants.gameType.LEVELCHALLENGE, GameStats.getGameType());
		// The fresh temporary home has no best yet, so both the score and the best read all zeros.
		assertEquals("the score and the level's best", 2, hud.lines.stream().filter(line -> line.startsWith("text \"0000000\"")).count());

		Pilot pilot = new Pilot(game);
		// The level must be completed and its statistics must reach Total. Beating the empty best
		// then shows the record text.
		pilot.playUntil(() -> GameStats.isLevelCompleted() && game.screen().has("text", "Total"), 700);
		assertTrue(game.screen().has("text", "New record!"));
		// Next after a challenge returns to level select, not to a following level.
		next(game, pilot);
		assertTrue(game.screen().has("label", "Select stage"));
	}

	@Test
	public void nukeShieldAndPulseTypeButtonsWorkWhileTheirCountsAllow() throws Exception
	{
		// A new campaign has none of these items, so none of their buttons is listed.
		Game game = newCampaign("Normal");
		Screen hud = game.screen();
		for (String button : new String[] { "shieldButton.png", "nukeButton.png", "buttonPulseDiagonal.png" })
			assertFalse(button, hud.has("control", button));
		game.tap(32, 768);
		assertEquals("no shield to use where its button shows", 0, GameStats.getShipShieldLives());

		// What ItemSprite sends as the ship catches a shield, a nuke and the diagonal pulse.
		for (int caught : new int[] { 96, 93, 367 })
			Director.instance().sendEvent(caught, null);
		// Catching the items adds their buttons, so the listing is taken again before any of them
		// is tapped.
		hud = game.screen();
		// The one shield is used up and gives the ship 6 shield lives.
		game.tap(hud, "control", "shieldButton.png");
		assertEquals(0, GameStats.getShields());
		assertEquals(6, GameStats.getShipShieldLives());

		// The nuke's rectangle is kept so that the same spot can be tapped after the nuke is
		// spent.
		int[] nuke = hud.rect("control", "nukeButton.png");
		press(game, nuke);
		// press runs no frame, so half a second is played before the count and the explosion are
		// checked.
		game.seconds(0.5f);
		assertEquals(0, GameStats.getNukePulses());
		assertTrue(game.screen().count("ExplosionNukeShipSprite") > 0);
		game.seconds(5);
		// After 5 s the first blast is gone. A tap 32 pixels inside the old button's corner must
		// start no new one.
		game.tap(nuke[0] + 32, nuke[1] + 32);
		assertEquals("no nuke left", 0, game.screen().count("ExplosionNukeShipSprite"));

		// The diagonal button makes that pulse current, shown by its image, and the normal button
		// switches back.
		game.tap(game.screen(), "control", "buttonPulseDiagonal.png");
		Screen diagonal = game.screen();
		assertEquals(GameConstants.shipPulseType.DIAGONAL, GameStats.getCurrentPulseType());
		assertTrue(diagonal.has("control", "currentPulseDiagonal.png"));
		game.tap(diagonal, "control", "buttonPulseNormal.png");
		assertEquals(GameConstants.shipPulseType.NORMAL, GameStats.getCurrentPulseType());
	}

	/** Start game, the first save slot (empty on the desktop), then a difficulty: level 1 of a new campaign. */
	private static Game newCampaign(String difficulty) throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Start game");
		game.tap(game.screen(), "button", SLOT_1);
		game.tap(game.screen(), "button", difficulty);
		return game;
	}

	/** Holds a finger still under the ship's start, which the enemies' shots soon find. */
	private static void holdStillUntilTheContinueIsOffered(Game game)
	{
		game.processor().touchDown(240, 700, 0, 0);
		for (int second = 0; second < 600 && !GameStats.isContinueShowing(); second++)
			game.seconds(1);
		assertTrue(GameStats.isContinueShowing());
	}

	/** The last text drawn on the line of the statistics that begins with name, e.g. "+ 2000" for "Lives". */
	private static String rowEnd(Screen screen, String name)
	{
		// Listing lines hold the kind, the quoted text, then x, y, width and height. So
		// row[row.length - 3] is the named row's y, counted from the end so that labels with
		// spaces still work. Of the texts on that y, the one with the largest x wins. For example,
		// "Lives" at y 300 with "+ 2000" at x 380 gives "+ 2000".
		String[] row = screen.find("text", name).split(" ");
		String end = null;
		int endX = -1;
		for (String line : screen.lines)
		{
			// words[0] and words[1] are the x and y after the closing quote. substring(6) later
			// strips the leading text and quote.
			String[] words = line.substring(line.lastIndexOf('"') + 2).split(" ");
			if (line.startsWith("text ") && words[1].equals(row[row.length - 3]) && Integer.parseInt(words[0]) > endX)
			{
				endX = Integer.parseInt(words[0]);
				end = line.substring(6, line.lastIndexOf('"'));
			}
		}
		return end;
	}

	/** A touch down and up on a listed rectangle, with no frame after it. */
	private static void press(Game game, int[] rect)
	{
		// Uses the rectangle's centre: {100, 700, 64, 64} gives 132, 732.
		game.processor().touchDown(rect[0] + rect[2] / 2, rect[1] + rect[3] / 2, 0, 0);
		game.processor().touchUp(rect[0] + rect[2] / 2, rect[1] + rect[3] / 2, 0, 0);
	}

	/** The shots the ship fires in the given seconds. */
	private static int shotsIn(Game game, float seconds)
	{
		// Game counts each event id as it is sent, so the change over the window is the number of
		// shots fired in it.
		int before = game.sent[11];
		game.seconds(seconds);
		return game.sent[11] - before;
	}

	/** The number the continue offer counts down. */
	private static int countdown(Screen screen)
	{
		for (String line : screen.lines)
			if (line.matches("text \"\\d{1,2}\" .*"))
				return Integer.parseInt(line.substring(6, line.indexOf('"', 6)));
		throw new AssertionError("no countdown on:\n" + screen);
	}

	/** Lifts the finger after the statistics and taps Next. */
	private static void next(Game game, Pilot pilot)
	{
		pilot.playUntil(() -> game.screen().has("control", "nextButton.png"), 30);
		// Each playUntil call puts the finger down, so it is lifted here before Next is tapped.
		game.processor().touchUp(Pilot.FINGER_X, Pilot.FINGER_Y, 0, 0);
		game.tap(game.screen(), "control", "nextButton.png");
	}

	/**
	 * A player with a finger on the screen near the bottom, who watches the shots and mines coming and drags the ship where none
	 * will reach it in the next moments, under an enemy when it can, and takes a continue when one is offered.
	 */
	private static class Pilot
	{
		/**
		 * The finger rests near the bottom of the 480 by 800 window, and steering changes only x.
		 */
		static final int FINGER_X = 140, FINGER_Y = 760;
		private final Game game;
		/**
		 * Holds positions from the previous steer, keyed by identity. danger derives each actor's
		 * speed from them.
		 */
		private Map<Actor, float[]> last = new IdentityHashMap<Actor, float[]>();

		Pilot(Game game)
		{
			this.game = game;
		}

		/** Plays up to the given seconds until done; returns the largest count of each kind of actor seen on the screen. */
		Map<String, Integer> playUntil(BooleanSupplier done, int seconds)
		{
			Map<String, Integer> seen = new HashMap<String, Integer>();
			// The finger goes down first, so the ship fires and follows the drags.
			game.processor().touchDown(FINGER_X, FINGER_Y, 0, 0);
			for (int second = 0; second < seconds && !done.getAsBoolean(); second++)
			{
				// Steers every second frame, 30 times a second.
				for (int frame = 0; frame < 60; frame += 2)
				{
					steer();
					game.frames(2);
				}
				Screen screen = game.screen();
				// The others line holds class=count entries. Merging with max keeps the peak count
				// of each class across samples.
				for (String line : screen.lines)
					if (line.startsWith("others "))
						for (String entry : line.substring(7).split(" "))
							seen.merge(entry.substring(0, entry.indexOf('=')), Integer.parseInt(entry.substring(entry.indexOf('=') + 1)), Math::max);
				// A tap lifts the finger, so after accepting the continue the finger is put down
				// again.
				if (GameStats.isContinueShowing())
				{
					game.tap(screen, "control", "nextButton.png");
					game.processor().touchDown(FINGER_X, FINGER_Y, 0, 0);
				}
			}
			return seen;
		}

		private void steer()
		{
			List<Actor> actors = Game.actors();
			Actor ship = null;
			// The last sprite of type SHIP is steered. With none on screen, no drag is made.
			for (Actor actor : actors)
				if (actor instanceof ShipSprite && ((ShipSprite) actor).getType() == GameConstants.shipSpriteTypes.SHIP)
					ship = actor;
			if (ship == null)
				return;
			double best = Double.MAX_VALUE;
			float bestX = ship.x;
			// Candidates run in 8-pixel steps up to 480 less the ship's width.
			for (float x = 0; x <= 480 - ship.width; x += 8)
			{
				// Travel costs 0.002 per pixel, so a 200-pixel move costs 0.4. That is less than
				// the latest possible hit, 100 / 40 = 2.5.
				double cost = Math.abs(x - ship.x) * 0.002 + danger(actors, ship, x);
				// Actors above the ship whose centre lies within their half-width of the candidate
				// centre lower the cost. A living boss part lowers it by 1, an enemy, asteroid or
				// canon by 0.3, and an item by 0.5, so the ship lines up under targets.
				for (Actor actor : actors)
					if (Math.abs(actor.x + actor.width / 2 - x - ship.width / 2) < actor.width / 2 && actor.y > ship.y)
						cost -= actor instanceof AsteroidBossSprite && ((AsteroidBossSprite) actor).getLive() > 0 ? 1
							: actor instanceof EnemySprite || actor instanceof AsteroidSprite || actor instanceof CanonSprite ? 0.3
							: actor instanceof ItemSprite ? 0.5 : 0;
				if (cost < best)
				{
					best = cost;
					bestX = x;
				}
			}
			// Positions are saved only after the costs, so the next call sees a move made over two
			// frames.
			Map<Actor, float[]> now = new IdentityHashMap<Actor, float[]>();
			for (Actor actor : actors)
				now.put(actor, new float[] { actor.x, actor.y });
			last = now;
			game.processor().touchDragged(Math.round(bestX + ship.width / 2), FINGER_Y, 0);
		}

		/** How soon a shot or a mine, going on as it moves now, meets the ship on its way to x (the ship eases over a fifth of the gap a frame). */
		private double danger(List<Actor> actors, Actor ship, float x)
		{
			double danger = 0;
			for (Actor actor : actors)
			{
				if (!(actor instanceof AsteroidPulseSprite || actor instanceof MineSprite))
					continue;
				float[] before = last.get(actor);
				// Speed is half the move made over the two frames since the last steer. An actor
				// with no earlier position is taken to fall 3 pixels a frame.
				float dx = before == null ? 0 : (actor.x - before[0]) / 2, dy = before == null ? -3 : (actor.y - before[1]) / 2;
				float shipX = ship.x;
				// Simulates 40 frames in which the ship closes 18 % of its gap to x each frame.
				for (int frame = 1; frame <= 40; frame++)
				{
					shipX += (x - shipX) * 0.18f;
					float ax = actor.x + dx * frame, ay = actor.y + dy * frame;
					// A 6-pixel margin around the ship counts near misses as hits.
					if (ax < shipX + ship.width + 6 && ax + actor.width > shipX - 6 && ay < ship.y + ship.height + 6 && ay + actor.height > ship.y - 6)
					{
						// Only the first meeting counts for each actor, and early meetings weigh
						// more: frame 1 adds 100, frame 40 adds 2.5.
						danger += 100.0 / frame;
						break;
					}
				}
			}
			return danger;
		}
	}
}
