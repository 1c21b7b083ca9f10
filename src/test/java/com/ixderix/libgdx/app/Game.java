package com.ixderix.libgdx.app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessAudio;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessGL;
import com.badlogic.gdx.backends.headless.HeadlessGraphics;
import com.badlogic.gdx.backends.headless.HeadlessInput;
import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixderix.libgdx.director.Director;

/**
 * GameTestController in this JVM, joined to GameTestDesktop's host as the desktop program joins
 * them, on the headless backend; the test runs the frames (1/60 s each), so play takes no real time.
 */
class Game
{
	final File home;
	final GameTestController controller;
	final HeadlessInput input = new HeadlessInput();
	private final HeadlessGraphics graphics = new HeadlessGraphics(480, 800);
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/** How many times each event id was sent (11: a shot the ship fired). */
	final int[] sent = new int[440];

	Game() throws Exception
	{
		this(Files.createTempDirectory("home").toFile());
	}

	/** Starts the game with home as the user's home folder (external storage). */
	Game(File home) throws Exception
	{
		this.home = home;
		Field director = Director.class.getDeclaredField("instance");
		director.setAccessible(true);
		director.set(null, null);
		GameTestController.running = true;
		System.setProperty("user.home", home.getAbsolutePath());
		System.setOut(new PrintStream(printed, true));
		Gdx.app = new Application()
		{
			public ApplicationType getType()
			{
				return ApplicationType.Desktop;
			}

			public void exit()
			{
			}
		};
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new HeadlessFiles(new File("."), home);
		Gdx.audio = new HeadlessAudio();
		Gdx.gl = Gdx.gl10 = new HeadlessGL();
		GameTestDesktop host = new GameTestDesktop();
		controller = new GameTestController(host, host, host);
		controller.create();
		controller.resize(480, 800);
		// Registered before the game's layers, so it sees each event first.
		Director.instance().registerEventHandler(event -> {
			sent[event.getId()]++;
			return false;
		});
	}

	void frames(int count)
	{
		for (int i = 0; i < count; i++)
		{
			graphics.setDeltaTime(1 / 60f);
			controller.render();
		}
	}

	void seconds(float seconds)
	{
		frames(Math.round(seconds * 60));
	}

	/** Loading, then the main menu. */
	Screen menu()
	{
		seconds(3);
		return screen();
	}

	InputProcessor processor()
	{
		return Gdx.input.getInputProcessor();
	}

	/** A touch down and up at window pixels x, y, then the transition that may follow. */
	void tap(int x, int y)
	{
		processor().touchDown(x, y, 0, 0);
		frames(1);
		processor().touchUp(x, y, 0, 0);
		seconds(1.5f);
	}

	/** Taps the middle of a listed line. */
	void tap(Screen screen, String kind, String text)
	{
		int[] r = screen.rect(kind, text);
		tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	void key(int keycode)
	{
		processor().keyDown(keycode);
		processor().keyUp(keycode);
		seconds(1.5f);
	}

	void send(int eventId)
	{
		Director.instance().sendEvent(eventId, null);
		seconds(1.5f);
	}

	/** The screen listing of the next frame. */
	Screen screen()
	{
		ScreenListing.startRecording();
		frames(1);
		String listing = ScreenListing.list(processor());
		String[] lines = listing.split("\n");
		return new Screen(Arrays.asList(lines).subList(1, lines.length - 1));
	}

	/** The visible actors of the current scene, not marked to remove. */
	static List<Actor> actors()
	{
		List<Actor> actors = new ArrayList<Actor>();
		collect(Director.instance().getScene().getRoot(), actors);
		return actors;
	}

	private static void collect(Actor actor, List<Actor> actors)
	{
		if (!actor.visible || actor.isMarkedToRemove())
			return;
		actors.add(actor);
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getActors().toArray(new Actor[0]))
				collect(child, actors);
	}

	/** What the host printed (ads, addresses, scores). */
	String printed()
	{
		return printed.toString();
	}

	File file(String name)
	{
		return new File(home, "spaceInv/" + name);
	}
}
