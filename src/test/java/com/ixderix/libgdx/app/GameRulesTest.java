/*
 * Each test builds a fresh Game, either through newCampaign, which taps from the menu to level 1
 * of a Normal campaign, or through android, which makes the platform read as Android. It then
 * drives the rules with Director events and the static GameStats counters, and checks GameStats,
 * the screen listing or the score file. The bonus helper sets every counter the level-completed
 * bonus reads, sends event 192 and returns the score change. The score tests write through
 * HighscoreManager, then read "scr.dat" line by line and check the tables a second manager builds.
 * GameStats and GameProperties are static, so a value set earlier in a test, such as the
 * difficulty, holds for the rest of it.
 */
package com.ixderix.libgdx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.ixderix.libgdx.app.definition.GameConstants.difficulty;
import com.ixderix.libgdx.app.definition.GameConstants.gameType;
import com.ixderix.libgdx.app.definition.GameConstants.shipPulseType;
import com.ixderix.libgdx.app.properties.GameProperties;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;

/** The rules the campaign rests on: level-completed bonuses, caught items, hits, scores kept between levels, and the score file. */
public class GameRulesTest
{
	@Test
	public void levelCompletedBonusGoesByBandsOfTheRatiosAndDoublesOnHard() throws Exception
	{
		// The game is kept for the screen check and the second of play at the end; bonus itself
		// only touches GameStats and the Director.
		Game game = newCampaign();
		assertEquals("nothing thrown, no row bonus: lives only", 10000, bonus(15, 0, 0, 0, 0, 0, 0));
		// Lives 15 of 15 give 10000, enemies 1 of 2 give 2000 and items 3 of 4 give 3000, so the
		// score rises by 15000.
		assertEquals("lives 100 %, enemies 50 %, items 75 %", 10000 + 2000 + 3000, bonus(15, 2, 1, 0, 0, 4, 3));
		// 7 of 15 lives is 46.7 %, 19 of 20 enemies is 95 % and 49 of 100 items is 49 %, worth
		// 1000, 5000 and 1000.
		assertEquals("lives 47 %, enemies 95 %, items 49 %", 1000 + 5000 + 1000, bonus(7, 20, 19, 0, 0, 100, 49));
		assertEquals("lives 93 %, enemies 74 %, items 99 %", 3000 + 2000 + 5000, bonus(14, 100, 74, 0, 0, 100, 99));
		// The 30 asteroids join the 10 enemies as 40 thrown with 10 destroyed, 25 %, worth 1000,
		// though every enemy thrown was hit.
		assertEquals("enemies and asteroids taken together: 10 of 40", 10000 + 1000 + 3000, bonus(15, 10, 10, 30, 0, 4, 3));
		// From here this test runs on Hard, and the counts that gave 15000 on Normal now give
		// 30000.
		GameProperties.setDifficulty(difficulty.HARD);
		assertEquals(2 * (10000 + 2000 + 3000), bonus(15, 2, 1, 0, 0, 4, 3));

		// The count is read first so the check below is relative to whatever the campaign already
		// gave.
		int continues = GameStats.getContinues();
		Director.instance().sendEvent(63, null);
		Director.instance().sendEvent(197, null);
		assertTrue("a row of 95 % or more before level 4", game.screen().has("text", "Continue +1"));
		// A second passes while the message is up, which shows the continue is added once and not
		// again on every frame.
		game.seconds(1);
		assertEquals("one extra continue, however long it shows", continues + 1, GameStats.getContinues());
	}

	@Test
	public void caughtItemsAddLivesShieldsNukesPulsesAndScoreUpToTheirCaps() throws Exception
	{
		newCampaign();
		// Two lives lost take the campaign's 15 down to 13, so the three lives caught would reach
		// 16 but stop at 15.
		GameStats.restLives();
		GameStats.restLives();
		// Score and caught count are read first so the checks below are deltas.
		int score = GameStats.getScore(), items = GameStats.itemsCaught();
		// What ItemSprite sends as the ship catches: 3 lives, 4 shields, 4 nukes, 3 power pulses, coins of 500, 1000 and 2000,
		// the diagonal and the big pulse.
		for (int caught : new int[] { 41, 41, 41, 96, 96, 96, 96, 93, 93, 93, 93, 45, 45, 45, 42, 165, 166, 367, 368 })
			Director.instance().sendEvent(caught, null);
		assertEquals(15, GameStats.getLives());
		// Four shields and four nukes were caught, yet each ends at 3, the cap checked here.
		assertEquals(3, GameStats.getShields());
		assertEquals(3, GameStats.getNukePulses());
		assertEquals(3, GameStats.getShipPulseNumber());
		// 500 + 1000 + 2000 from the three coins.
		assertEquals(score + 3500, GameStats.getScore());
		assertTrue(GameStats.getDiagonalPulseActive() && GameStats.getBigPulseActive());
		// All 19 catches count, including those that ran into a cap.
		assertEquals(items + 19, GameStats.itemsCaught());

		// With both special pulses active, the cycle goes normal, diagonal, big and back to
		// normal.
		Director.instance().sendEvent(360, null);
		assertEquals("the pulse type button cycles through the pulses caught", shipPulseType.DIAGONAL, GameStats.getCurrentPulseType());
		Director.instance().sendEvent(360, null);
		assertEquals(shipPulseType.BIG, GameStats.getCurrentPulseType());
		Director.instance().sendEvent(360, null);
		assertEquals(shipPulseType.NORMAL, GameStats.getCurrentPulseType());
	}

	@Test
	public void aHitCostsALifeButNotAgainWhileTheShipRecovers() throws Exception
	{
		Game game = newCampaign();
		Director.instance().sendEvent(49, null); // what the ship sends as an enemy shot reaches it
		// The second hit comes at once, inside the recovery time, so only one life goes: 15 to 14.
		Director.instance().sendEvent(49, null);
		assertEquals(14, GameStats.getLives());
		// After 1.1 seconds the recovery is over, so the next hit costs a life again.
		game.seconds(1.1f);
		Director.instance().sendEvent(49, null);
		assertEquals(13, GameStats.getLives());
	}

	@Test
	public void campaignKeepsTheScoreAfterLevelOneWhileANewCampaignOrALevelChallengeStartsFromNothing() throws Exception
	{
		Game game = newCampaign();
		// Level 2 stands for any level after the first, where Next keeps the score.
		GameStats.setScore(5000);
		GameStats.setLevel(2);
		game.send(115); // what Next sends after a level
		assertEquals(5000, GameStats.getScore());
		// At level 1 the same event starts the campaign over and clears the score.
		GameStats.setLevel(1);
		game.send(115);
		assertEquals(0, GameStats.getScore());
		GameStats.setScore(5000);
		game.send(357); // what the difficulty menu sends for a level challenge
		// A level challenge also clears the 5000 set just before.
		assertEquals(gameType.LEVELCHALLENGE, GameStats.getGameType());
		assertEquals(0, GameStats.getScore());
	}

	@Test
	public void campaignTopFiveTakesANewScoreInItsPlaceAndDropsTheLowest() throws Exception
	{
		// On Android the score file is kept in external storage, which here is the game's home
		// folder, so it can be read back.
		Game game = android();
		HighscoreManager scores = new HighscoreManager();
		scores.LoadScores();
		// Seven Normal scores go into five places: 100 and 50 drop out, both 300s stay and the
		// rest sort from highest down.
		for (int score : new int[] { 500, 300, 400, 100, 200, 300, 50 })
			scores.writeNewScore(score, gameType.CAMPAIGN, difficulty.NORMAL);
		scores.writeNewScore(700, gameType.CAMPAIGN, difficulty.HARD);
		scores.writeNewScore(900, gameType.SURVIVAL, null);

		List<String> file = Files.readAllLines(game.file("scr.dat").toPath());
		// The file opens with three blocks of five lines, Survival, then Campaign Normal, then
		// Campaign Hard, with empty places written as 0.
		assertEquals(Arrays.asList("900", "0", "0", "0", "0", "500", "400", "300", "300", "200", "700", "0", "0", "0", "0"), file.subList(0, 15));
		// The table pads each score to seven digits between tabs, one line per place.
		assertEquals("\t\t\t0000500\t\t\n\t\t\t0000400\t\t\n\t\t\t0000300\t\t\n\t\t\t0000300\t\t\n\t\t\t0000200\t\t\n",
			new HighscoreManager().LoadCampaingScores(difficulty.NORMAL));
	}

	@Test
	public void levelBestsAreKeptPerLevelAndDifficultyIncludingHardLevelsThreeAndFour() throws Exception
	{
		Game game = android();
		HighscoreManager scores = new HighscoreManager();
		scores.LoadScores();
		for (int level = 1; level <= 4; level++)
		{
			scores.writeLevelNewHighScore(level, difficulty.NORMAL, 100 * level);
			scores.writeLevelNewHighScore(level, difficulty.HARD, 1000 * level);
		}

		HighscoreManager read = new HighscoreManager();
		for (int level = 1; level <= 4; level++)
		{
			assertEquals(String.valueOf(100 * level), read.getHighScore(level, difficulty.NORMAL));
			assertEquals(String.valueOf(1000 * level), read.getHighScore(level, difficulty.HARD));
		}
		List<String> file = Files.readAllLines(game.file("scr.dat").toPath());
		// After the 15 campaign lines come the level bests, four Normal then four Hard, one line
		// each.
		assertEquals(Arrays.asList("100", "200", "300", "400", "1000", "2000", "3000", "4000"), file.subList(15, file.size()));
		String hardList = read.LoadLevelScores(difficulty.HARD);
		// Hard levels 3 and 4 show in the Hard table, zero-padded to seven digits.
		assertTrue(hardList, hardList.contains("0003000") && hardList.contains("0004000"));
	}

	/** Start game, the first save slot, Normal: level 1 of a new campaign. */
	private static Game newCampaign() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Start game");
		// The slot label is matched as the listing writes it, with its line breaks as backslash-n.
		game.tap(game.screen(), "button", "Slot 1\\n\\n Empty");
		game.tap(game.screen(), "button", "Normal");
		return game;
	}

	/**
	 * The bonus the level-completed statistics add to the score (event 192) for these lives left of 15 and counts of enemies,
	 * asteroids and items thrown and destroyed or caught.
	 */
	private static int bonus(int lives, int enemies, int enemiesHit, int asteroids, int asteroidsHit, int items, int caught)
	{
		// Lives go back to 15, then one is taken for each below 15: 7 lives means eight restLives
		// calls.
		GameStats.resetLives();
		for (int i = lives; i < 15; i++)
			GameStats.restLives();
		GameStats.resetEnemiesThown();
		GameStats.clearEnemiesDestroyed();
		GameStats.resetAsteroidThrown();
		GameStats.clearAsteroidsDestroyed();
		// Cannon counters are cleared too, though no parameter sets them, so earlier play leaves
		// none behind.
		GameStats.resetCanonThrown();
		GameStats.clearCanonDestroyed();
		GameStats.resetItemsThrown();
		GameStats.resetItemsCaught();
		for (int i = 0; i < enemies; i++)
			GameStats.incEnemiesThrown();
		for (int i = 0; i < enemiesHit; i++)
			GameStats.incEnemiesDestroyed();
		for (int i = 0; i < asteroids; i++)
			GameStats.incAsteroidThrown();
		for (int i = 0; i < asteroidsHit; i++)
			GameStats.incAsteroidDestroyed();
		for (int i = 0; i < items; i++)
			GameStats.incItemsThown();
		for (int i = 0; i < caught; i++)
			GameStats.incItemsCaught();
		// A known score makes the bonus the difference: 1000 before and 16000 after gives 15000.
		GameStats.setScore(1000);
		Director.instance().sendEvent(192, null);
		return GameStats.getScore() - 1000;
	}

	/** A game whose platform then reads as Android, where the score file is read back (the home folder is its external storage). */
	private static Game android() throws Exception
	{
		Game game = new Game();
		// This is set after the Game is built, so it is the Application in place when the scores
		// are written and read; its exit does nothing.
		Gdx.app = new Application()
		{
			public ApplicationType getType()
			{
				return ApplicationType.Android;
			}

			public void exit()
			{
			}
		};
		return game;
	}
}
