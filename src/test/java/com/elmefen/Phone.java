package com.elmefen;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.ixderix.libgdx.app.Screen;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;

/**
 * SpaceInvasion as Robolectric starts it: each 16 ms of the main looper is one frame; touches and
 * keys go through the activity in view pixels; the game's files are in external storage.
 */
class Phone
{
	final ActivityController<SpaceInvasion> controller;
	final SpaceInvasion activity;

	/** Starts the activity in a fresh process: the game's singletons and the scores read from files are forgotten. */
	Phone() throws Exception
	{
		// A second Phone in the same test, as after a restart, would otherwise get the previous
		// instance's Director and cached strings instead of what is on storage.
		for (String name : new String[] { "defaultHighscoresString", "defaultSettingsString", "defaultSaveGameString" })
			set(HighscoreManager.class, name, null);
		set(Director.class, "instance", null);
		controller = Robolectric.buildActivity(SpaceInvasion.class).setup();
		activity = controller.get();
	}

	private static void set(Class<?> type, String name, Object value) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	void seconds(float seconds)
	{
		// Rounded to whole milliseconds: 0.016f becomes 16 ms, one frame; 1.5f becomes 1500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Loading (5 s on Android), then the main menu. */
	Screen menu()
	{
		seconds(7);
		return screen();
	}

	/** The screen listing of the next frame. */
	Screen screen()
	{
		// Recording begins before the 16 ms idle, so the listing covers the frame drawn during it.
		ScreenListing.startRecording();
		seconds(0.016f);
		String[] lines = ScreenListing.list(Gdx.input.getInputProcessor()).split("\n");
		// The listing's first and last lines are dropped, so it must hold at least two lines.
		return new Screen(Arrays.asList(lines).subList(1, lines.length - 1));
	}

	/** A touch down and up at view pixels x, y, then the transition that may follow. */
	void tap(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		// One frame between down and up lets the game see the touch as pressed before it is
		// released.
		seconds(0.016f);
		touch(MotionEvent.ACTION_UP, x, y);
		seconds(1.5f);
	}

	/** A touch down at view pixels x, y that stays (the ship fires while touched). */
	void hold(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	void release(int x, int y)
	{
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Taps the middle of a listed line. */
	void tap(Screen screen, String kind, String text)
	{
		int[] r = screen.rect(kind, text);
		// r is x, y, width, height; for example, 100, 200, 80, 40 taps at 140, 220.
		tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	void key(int keyCode)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		seconds(1.5f);
	}

	/** An event as the game's layers send it. */
	void send(int eventId)
	{
		Director.instance().sendEvent(eventId, null);
		seconds(1.5f);
	}

	/** A file of the game in external storage (spaceInv/set.dat, scr.dat, sg.dat). */
	static File file(String name)
	{
		return new File(Environment.getExternalStorageDirectory(), "spaceInv/" + name);
	}

	static List<String> lines(String name) throws IOException
	{
		return Files.readAllLines(file(name).toPath());
	}

	/** Writes a game file, as an earlier run would have left it. */
	static void write(String name, String... lines) throws IOException
	{
		// The spaceInv folder is created first, so a file can be written before the game has ever
		// run.
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), Arrays.asList(lines));
	}
}
