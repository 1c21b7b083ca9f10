package com.ixderix.libgdx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The games that run by themselves from the main menu: survival, the demo and the debug level. */
public class SurvivalTest
{
	@Test
	public void survivalSendsWavesUntilTheLivesAreGoneThenGameOverAndTheMenu() throws Exception
	{
		Game game = new Game();
		// A save slot chosen first leaves a continue, which survival has no use for.
		game.tap(game.menu(), "button", "Start game");
		game.tap(game.screen(), "button", "Slot 1\\n\\n Empty");
		game.tap(game.screen(), "control", "ToMenuButton.png");
		game.tap(game.screen(), "control", "ToMenuButton.png");
		game.tap(game.screen(), "button", "Survival");
		// The finger stays down, so the ship fires and scores.
		game.processor().touchDown(240, 700, 0, 0);
		boolean asteroids = false;
		boolean enemies = false;
		Screen screen = game.screen();
		// Up to 1200 game seconds in steps of 5; sprites are counted only at those steps, so a
		// wave that comes and goes within 5 seconds is not seen.
		for (int s = 0; s < 1200 && !screen.has("text", "GAME OVER"); s += 5)
		{
			asteroids |= screen.count("AsteroidSprite") > 0;
			enemies |= screen.count("EnemySprite") > 0;
			game.seconds(5);
			screen = game.screen();
		}
		assertTrue(screen.toString(), screen.has("text", "GAME OVER"));
		assertTrue("asteroid waves, then enemy waves", asteroids && enemies);
		assertTrue("waves come round after round", GameStats.getLevelVuelta() > 4);
		assertEquals(0, GameStats.getLives());
		assertTrue(GameStats.getScore() > 0);
		// The game-over screen must show the final score as the game formats it.
		assertTrue(screen.toString(), screen.has("text", GameStats.getScoreToString(GameStats.getScore())));

		// Fifteen seconds after game over the game is back on the main menu.
		game.seconds(15);
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void demoStartsAfter15IdleSecondsAlternatesCampaignAndSurvivalAndATapReturnsToTheMenu() throws Exception
	{
		Game game = new Game();
		// The first demo shows the campaign's table and the second the survival one; each returns
		// to the menu by itself.
		assertEquals("Top 5 Normal", playDemoToTheMenu(game));
		assertEquals("Top 5 Survival", playDemoToTheMenu(game));

		// A third demo is cut short by a tap.
		waitForDemo(game);
		game.tap(240, 400);
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void dbgRunsTheDebugScriptASmallBossThenAPlanet() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Dbg");
		assertEquals(99, GameStats.getLevel());

		game.seconds(3);
		Screen boss = game.screen();
		assertEquals(boss.toString(), 1, boss.count("AsteroidBossSprite"));
		assertEquals(0, boss.count("ElementSprite"));

		game.seconds(8);
		assertEquals(1, game.screen().count("ElementSprite"));
	}

	/** Waits on the menu, touching nothing, until the demo shows; the menu must have been idle 15 seconds. */
	private static Screen waitForDemo(Game game)
	{
		Screen screen = game.screen();
		int idle = 0;
		for (int s = 0; s < 30 && !screen.has("text", "Tap to start"); s++)
		{
			if (screen.has("button", "Start game"))
				idle++;
			game.seconds(1);
			screen = game.screen();
		}
		// Idle time is counted in one-second steps, so 14 to 16 allows a step of slack either side
		// of 15.
		assertTrue("idle " + idle + " s", idle >= 14 && idle <= 16);
		return screen;
	}

	/** Plays the demo until it returns to the menu by itself; the title of the scores table it showed. */
	private static String playDemoToTheMenu(Game game)
	{
		Screen screen = waitForDemo(game);
		String table = null;
		// At most 60 seconds of demo. If both tables show, the last one seen is returned; if none
		// shows, null.
		for (int s = 0; s < 60 && !screen.has("button", "Start game"); s++)
		{
			for (String title : new String[] { "Top 5 Normal", "Top 5 Survival" })
				if (screen.has("label", title))
					table = title;
			game.seconds(1);
			screen = game.screen();
		}
		assertTrue(screen.toString(), screen.has("button", "Start game"));
		assertFalse(screen.has("text", "Tap to start"));
		return table;
	}
}
