/*
 * Checks the desktop program's start and exit through DesktopProgram, and checks the menus,
 * settings and event-opened screens through a headless Game driven by taps, key presses and sent
 * events. Each test starts a fresh Game, with its own temporary home, or runs the whole program.
 * Results are read from the screen listing's lines, from GameStats and GameProperties, and from
 * the standard output that Game captures, where the host reports its calls.
 */
package com.ixderix.libgdx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.properties.GameProperties;

/** The desktop program's start, its menus and settings, and the screens that only an event opens. */
public class MenuTest
{
	/**
	 * The back control's image: each tap on it goes one menu up.
	 */
	private static final String MENU_BUTTON = "ToMenuButton.png";

	@Test
	public void startsToTheMainMenuWithTheStringsFileTexts() throws Exception
	{
		// try-with-resources closes the program even when an assertion fails.
		try (DesktopProgram program = new DesktopProgram())
		{
			Screen menu = program.waitForMenu();
			assertTrue(menu.has("label", "SPACE INVASION"));
			for (String text : new String[] { "Start game", "Survival", "Levels", "Leaderboards", "Achievements", "Dbg" })
				assertTrue(text, menu.has("button", text));
			for (String image : new String[] { "exitButton.png", "settingsButton.png", "moreButton.png", "rateButton.png" })
				assertTrue(image, menu.has("button", image));
			// No printed line may mention an exception, and the whole output is shown when one
			// does.
			assertFalse(program.output(), program.output().contains("Exception"));
		}
	}

	@Test
	public void exitEndsTheProgram() throws Exception
	{
		try (DesktopProgram program = new DesktopProgram())
		{
			program.tap(program.waitForMenu(), "button", "exitButton.png");
			// Tapping exit must end the program with status 0.
			assertEquals(0, program.waitForExit(10000));
		}
	}

	@Test
	public void anEmptySlotStartsANewCampaignThroughTheDifficultyMenu() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Start game");
		Screen slots = game.screen();
		assertTrue(slots.toString(), slots.has("label", "Select profile"));
		game.tap(slots, "button", "Slot 1\\n\\n Empty");
		Screen difficulty = game.screen();
		assertTrue(difficulty.toString(), difficulty.has("label", "Select difficulty"));
		game.tap(difficulty, "button", "Hard");
		assertEquals(GameConstants.gameType.CAMPAIGN, GameStats.getGameType());
		assertEquals(1, GameStats.getLevel());
		assertEquals(GameConstants.difficulty.HARD, GameProperties.getDifficulty());
		assertTrue(game.screen().count("ShipSprite") > 0);
	}

	@Test
	public void backReturnsOneMenuUp() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Start game");
		// Slot 2 leads to the difficulty menu. Back from there returns to the slots, and back
		// again returns to the main menu.
		game.tap(game.screen(), "button", "Slot 2\\n\\n Empty");
		game.tap(game.screen(), "control", MENU_BUTTON);
		assertTrue(game.screen().has("label", "Select profile"));
		game.tap(game.screen(), "control", MENU_BUTTON);
		assertTrue(game.screen().has("button", "Start game"));
		game.tap(game.screen(), "button", "Levels");
		game.tap(game.screen(), "control", MENU_BUTTON);
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void levelSelectLeadsThroughTheDifficultyMenuToThatLevelAlone() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Levels");
		Screen levels = game.screen();
		assertTrue(levels.has("label", "Select stage"));
		// A level with no bests shows dashes for both difficulties in its button text.
		game.tap(levels, "button", "Level 3\\n\\n  Normal: -\\n  Hard: -");
		Screen difficulty = game.screen();
		// Back from a level's difficulty menu returns to level select, not to the main menu.
		game.tap(difficulty, "control", MENU_BUTTON);
		assertTrue(game.screen().has("label", "Select stage"));
		game.tap(game.screen(), "button", "Level 3\\n\\n  Normal: -\\n  Hard: -");
		game.tap(game.screen(), "button", "Normal");
		assertEquals(GameConstants.gameType.LEVELCHALLENGE, GameStats.getGameType());
		assertEquals(3, GameStats.getLevel());
		assertTrue(game.screen().count("ShipSprite") > 0);
	}

	@Test
	public void survivalStartsASurvivalGame() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Survival");
		assertEquals(GameConstants.gameType.SURVIVAL, GameStats.getGameType());
		assertTrue(game.screen().count("ShipSprite") > 0);
	}

	@Test
	public void leaderboardsAchievementsMoreGamesAndRateGoToTheHost() throws Exception
	{
		Game game = new Game();
		Screen menu = game.menu();
		// All four taps reuse the one menu listing, so each of these buttons must leave the menu
		// where it was.
		game.tap(menu, "button", "Leaderboards");
		game.tap(menu, "button", "Achievements");
		game.tap(menu, "button", "moreButton.png");
		game.tap(menu, "button", "rateButton.png");
		// The host reports these calls by printing to standard output.
		String printed = game.printed();
		assertTrue(printed, printed.contains("Desktop: getScores()"));
		assertTrue(printed, printed.contains("Desktop: getArchievements()"));
		assertTrue(printed, printed.contains("Open: https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		assertTrue(printed, printed.contains("Open: https://play.google.com/store/apps/details?id=com.example.game"));
	}

	@Test
	public void settingsSwitchesVolumeInfoAndEscape() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "settingsButton.png");
		Screen settings = game.screen();
		assertTrue(settings.has("label", "Settings"));
		// The fresh home starts with vibration and audio off.
		assertFalse(GameProperties.isVibrationOn() || GameProperties.isAudioOn());
		int[] vibration = settings.rect("control", "ControlButtonSprite");
		// The first switch is tapped 10 pixels inside its corner, and the second 88 pixels below
		// that.
		game.tap(vibration[0] + 10, vibration[1] + 10);
		game.tap(vibration[0] + 10, vibration[1] + 98);
		assertTrue(GameProperties.isVibrationOn() && GameProperties.isAudioOn());
		assertEquals(2, game.screen().count("switchON.png"));

		int[] slider = settings.rect("slider", "1");
		// Dragging from the slider's left end to its right end sets the volume to its top, 5.
		game.processor().touchDown(slider[0] + 5, slider[1] + 10, 0, 0);
		game.processor().touchDragged(slider[0] + slider[2], slider[1] + 10, 0);
		game.processor().touchUp(slider[0] + slider[2], slider[1] + 10, 0, 0);
		assertEquals(5f, GameProperties.getVolume(), 0);

		game.tap(game.screen(), "control", "infoButton.png");
		assertTrue(game.screen().has("window", "INFO"));
		// A tap in the middle of the window closes the info window.
		game.tap(240, 400);
		assertFalse(game.screen().has("window", "INFO"));

		game.key(131);
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void screensThatOnlyAnEventOpens() throws Exception
	{
		Game game = new Game();
		game.menu();
		// The score list of a fresh home shows a zeroed first entry. Clearing it and confirming
		// must leave no window in the scene.
		game.send(9);
		assertTrue(game.screen().has("label", "Scores"));
		assertTrue(game.screen().has("text", "1.- 0000000"));
		game.tap(game.screen(), "button", "Clear");
		game.tap(game.screen(), "button", "Yes");
		assertFalse("no window left up, unseen", Game.actors().stream().anyMatch(actor -> actor instanceof Window));
		game.send(8);
		game.seconds(2);
		assertTrue(game.screen().has("label", "Ver. 1.0.0"));
		game.send(1);
		assertEquals(1, game.screen().count("SplashLayer"));
		game.send(81);
		assertTrue(game.screen().has("label", "Game Select"));
		game.tap(game.screen(), "button", "Survival");
		assertEquals(GameConstants.gameType.SURVIVAL, GameStats.getGameType());
		game.send(4);
		assertEquals(GameConstants.gameType.NORMAL, GameStats.getGameType());
		assertEquals(1, game.screen().count("ItemOtherLayer"));
		// Each of these two events must bring a game scene with a ship and without the item layer.
		for (int event : new int[] { 5, 10 })
		{
			game.send(event);
			game.seconds(3);
			Screen gameScene2 = game.screen();
			assertTrue(gameScene2.count("ShipSprite") > 0 && gameScene2.count("ItemOtherLayer") == 0);
		}
	}
}
