/*
 * Tests of in-game controls on Game, whose frames the test runs. Each test starts a survival game
 * and then checks whether play runs or stands still by comparing the asteroid positions found in
 * the scene's actor tree with GameStats.getLevelIterator(), which serves as a tick counter.
 * Leaving by Yes must bring back the main menu, and No must return to where the player was.
 */
package com.ixderix.libgdx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.app.sprite.AsteroidSprite;
import com.ixderix.libgdx.director.Director;

/** In-game controls: pause and resume, the pause panel's Menu with its exit dialog, Back and Escape. */
public class ControlsTest
{
	@Test
	public void pauseFreezesPlayAndShowsThePausePanelResumeGoesOn() throws Exception
	{
		Game game = survival();
		game.tap(game.screen(), "control", "pauseButton.png");
		Screen paused = game.screen();
		for (String image : new String[] { "pausePanel.png", "nextButton.png", "ToMenuButton.png" })
			assertTrue(image, paused.has("control", image));
		assertTrue(paused.has("text", "PAUSE"));
		List<String> frozen = asteroids();
		// The tick value before the pause, which must be unchanged after 10 s of frames.
		int tick = GameStats.getLevelIterator();
		assertFalse(frozen.isEmpty());

		game.seconds(10);
		assertEquals(frozen, asteroids());
		assertEquals(tick, GameStats.getLevelIterator());

		game.tap(paused, "control", "nextButton.png");
		Screen playing = game.screen();
		assertFalse(playing.has("text", "PAUSE"));
		assertFalse(playing.has("control", "pausePanel.png"));
		// Within the 1.5 s after the tap, resumed play has moved the asteroids.
		assertNotEquals(frozen, asteroids());
		game.seconds(5);
		assertTrue(GameStats.getLevelIterator() > tick);
	}

	@Test
	public void menuOnThePausePanelAsksToLeaveNoStaysYesReturnsToTheMenu() throws Exception
	{
		Game game = survival();
		game.tap(game.screen(), "control", "pauseButton.png");
		game.tap(game.screen(), "control", "ToMenuButton.png");
		Screen asked = game.screen();
		assertTrue(asked.toString(), asked.has("window", "Leave the game?"));

		game.tap(asked, "button", "No");
		Screen stayed = game.screen();
		assertFalse(stayed.has("window", "Leave the game?"));
		// No from the pause panel's dialog returns to the paused panel, not to play.
		assertTrue(stayed.has("control", "pausePanel.png"));

		game.tap(stayed, "control", "ToMenuButton.png");
		game.tap(game.screen(), "button", "Yes");
		assertTrue(game.screen().has("button", "Start game"));
	}

	@Test
	public void backOrEscapeWhilePlayingAsksToLeaveNoGoesOnYesReturnsToTheMenu() throws Exception
	{
		Game game = survival();
		game.key(Input.Keys.ESCAPE);
		Screen asked = game.screen();
		assertTrue(asked.toString(), asked.has("window", "Leave the game?"));

		game.tap(asked, "button", "No");
		int tick = GameStats.getLevelIterator();
		game.seconds(5);
		assertFalse(game.screen().has("window", "Leave the game?"));
		// After No, play goes on: the tick counter rises over 5 s.
		assertTrue(GameStats.getLevelIterator() > tick);

		game.key(Input.Keys.BACK);
		game.tap(game.screen(), "button", "Yes");
		assertTrue(game.screen().has("button", "Start game"));
	}

	/** A survival game from the main menu, with its first asteroids falling. */
	private static Game survival() throws Exception
	{
		Game game = new Game();
		game.tap(game.menu(), "button", "Survival");
		game.seconds(6);
		return game;
	}

	/** Where the asteroids on the stage are. */
	private static List<String> asteroids()
	{
		List<String> positions = new ArrayList<String>();
		collectAsteroids(Director.instance().getScene().getRoot(), positions);
		return positions;
	}

	private static void collectAsteroids(Group group, List<String> positions)
	{
		for (Actor actor : group.getActors())
		{
			// Positions are kept as "x,y" strings, so two lists compare by value; groups are
			// searched recursively because asteroids may be nested.
			if (actor instanceof AsteroidSprite)
				positions.add(actor.x + "," + actor.y);
			if (actor instanceof Group)
				collectAsteroids((Group) actor, positions);
		}
	}
}
