// Stand-in for libGDX 0.9.6's AndroidApplication (headless backend): an Activity that sets Gdx.*
// (type Android) and runs the listener's frames on the main looper, so that the looper (Robolectric's
// in tests) drives the game; the lifecycle reaches the listener's pause, resume and dispose.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessAudio;
import com.badlogic.gdx.backends.headless.HeadlessGL;
import com.badlogic.gdx.backends.headless.HeadlessGraphics;
import com.badlogic.gdx.backends.headless.HeadlessInput;

public class AndroidApplication extends Activity implements Application
{
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private HeadlessGraphics graphics;
	private boolean created;
	private boolean running;
	private boolean firstResume = true;
	private long lastFrameTime;

	// The first run creates the listener and sizes it; every later run is one render() with the time
	// since the previous frame.
	private final Runnable frame = new Runnable()
	{
		public void run()
		{
			if (!running)
				return;
			long now = SystemClock.uptimeMillis();
			if (!created)
			{
				created = true;
				listener.create();
				listener.resize(graphics.getWidth(), graphics.getHeight());
			}
			else
			{
				graphics.setDeltaTime((now - lastFrameTime) / 1000f);
				listener.render();
			}
			lastFrameTime = now;
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	// Sets Gdx.* and returns the game's view; the listener is created on the main looper soon after.
	public View initializeForView(ApplicationListener listener, boolean useGL20)
	{
		this.listener = listener;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		graphics = new HeadlessGraphics(metrics.widthPixels, metrics.heightPixels);
		HeadlessGL gl = new HeadlessGL();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = new HeadlessInput();
		Gdx.files = new AndroidFiles(getAssets());
		Gdx.audio = new HeadlessAudio();
		Gdx.gl = gl;
		Gdx.gl10 = useGL20 ? null : gl;
		Gdx.gl20 = useGL20 ? gl : null;
		View view = new AndroidGameView(this, this);
		startFrames();
		return view;
	}

	// The view was laid out at a new size: Gdx.graphics takes it, and a created listener is resized.
	void viewSizeChanged(int width, int height)
	{
		if (width == graphics.getWidth() && height == graphics.getHeight() && created)
			return;
		graphics.setSize(width, height);
		if (created)
			listener.resize(width, height);
	}

	private void startFrames()
	{
		if (running)
			return;
		running = true;
		lastFrameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void stopFrames()
	{
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (listener == null)
			return;
		stopFrames();
		if (created)
			listener.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (listener == null)
			return;
		if (!firstResume && created)
			listener.resume();
		firstResume = false;
		startFrames();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (listener == null)
			return;
		stopFrames();
		if (created)
			listener.dispose();
		created = false;
	}

	@Override
	public ApplicationType getType()
	{
		return ApplicationType.Android;
	}

	@Override
	public void exit()
	{
		finish();
	}
}
