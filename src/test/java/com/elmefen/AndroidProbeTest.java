package com.elmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidGameView;

@RunWith(RobolectricTestRunner.class)
public class AndroidProbeTest
{
	@Test
	public void probe() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<SpaceInvasion> c = Robolectric.buildActivity(SpaceInvasion.class).setup();
		SpaceInvasion a = c.get();
		System.out.println("PROBE app=" + Gdx.app + " gfx=" + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight());
		InputStream in = a.getAssets().open("spaceInvasionEN.xml");
		System.out.println("PROBE asset bytes=" + in.available());
		in.close();
		System.out.println("PROBE internal exists=" + Gdx.files.internal("data/edbeLogo.png").exists() + " missing=" + Gdx.files.internal("nope.png").exists());
		System.out.println("PROBE string=" + a.getString(R.string.leaderboard_normal_mode));
		View content = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup layout = (ViewGroup) content;
		View game = layout.getChildAt(0);
		System.out.println("PROBE game view " + game + " " + game.getWidth() + "x" + game.getHeight() + " focused=" + game.hasFocus() + " ad=" + layout.getChildAt(1).getWidth() + "x" + layout.getChildAt(1).getHeight() + " vis=" + a.adView.getVisibility());
		float before = Gdx.graphics.getDeltaTime();
		long t0 = SystemClock.uptimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		System.out.println("PROBE after 7s delta=" + Gdx.graphics.getDeltaTime() + " fps=" + Gdx.graphics.getFramesPerSecond() + " clock=" + (SystemClock.uptimeMillis() - t0) + " input=" + Gdx.input.getInputProcessor() + " vis=" + a.adView.getVisibility());
		System.out.println("PROBE signedIn=" + a.getSignedIn());
		InputProcessor p = Gdx.input.getInputProcessor();
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 400, 0));
		boolean handled = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		System.out.println("PROBE back handled=" + handled + " finishing=" + a.isFinishing() + " catch=" + Gdx.input.isCatchBackKey());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		c.pause().stop().destroy();
	}
}
