// Stand-in for libGDX 0.9.6's JOGL desktop backend (headless): no window; a loop thread runs the
// listener about 60 times a second, and standard input, one event a line, stands for the mouse and
// keyboard (window pixels, origin top left):
//   down X Y | drag X Y | up X Y | tap X Y (down, then up a frame later)
//   key NAME (an Input.Keys name such as BACK, ESCAPE, ENTER, MENU, or a key code: down then up)
//   screen (prints the ScreenListing of the next frame) | quit (Gdx.app.exit())
// Events are handed to Gdx.input's processor on the loop thread, one a frame, before the frame.
package com.badlogic.gdx.backends.jogl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessAudio;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessGL;
import com.badlogic.gdx.backends.headless.HeadlessGraphics;
import com.badlogic.gdx.backends.headless.HeadlessInput;

public class JoglApplication implements Application
{
	private static final long FRAME_NANOS = 1000000000L / 60;

	private final ApplicationListener listener;
	private final HeadlessGraphics graphics;
	private final HeadlessInput input;
	private final ConcurrentLinkedQueue<String[]> events = new ConcurrentLinkedQueue<String[]>();
	private volatile boolean running = true;

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20)
	{
		this.listener = listener;
		graphics = new HeadlessGraphics(width, height);
		input = new HeadlessInput();
		HeadlessGL gl = new HeadlessGL();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new HeadlessFiles(new File(System.getProperty("user.dir")), new File(System.getProperty("user.home")));
		Gdx.audio = new HeadlessAudio();
		Gdx.gl = gl;
		Gdx.gl10 = useGL20 ? null : gl;
		Gdx.gl20 = useGL20 ? gl : null;
		startReader(System.in);
		Thread loop = new Thread(new Runnable()
		{
			public void run()
			{
				mainLoop();
			}
		}, "JoglApplication " + title);
		loop.start();
	}

	@Override
	public ApplicationType getType()
	{
		return ApplicationType.Desktop;
	}

	// Ends the loop after the current frame; the listener is then paused and disposed.
	@Override
	public void exit()
	{
		running = false;
	}

	// Queues an event line from standard input; false if the line is not an event.
	private boolean postEvent(String line)
	{
		String[] event = parse(line);
		if (event == null)
			return false;
		if (event[0].equals("tap"))
		{
			events.add(new String[] { "down", event[1], event[2] });
			events.add(new String[] { "up", event[1], event[2] });
		}
		else
			events.add(event);
		return true;
	}

	private void startReader(final InputStream in)
	{
		Thread reader = new Thread(new Runnable()
		{
			public void run()
			{
				BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				try
				{
					String line;
					while ((line = lines.readLine()) != null)
					{
						String trimmed = line.trim();
						if (trimmed.isEmpty() || trimmed.startsWith("#"))
							continue;
						if (!postEvent(trimmed))
							System.err.println("Unknown event: " + trimmed
									+ " (down X Y, drag X Y, up X Y, tap X Y, key NAME, screen, quit)");
					}
				}
				catch (IOException ex)
				{
					System.err.println("Standard input: " + ex);
				}
			}
		}, "JoglApplication input");
		reader.setDaemon(true);
		reader.start();
	}

	// {name, args...}, or null when the line is no event.
	private static String[] parse(String line)
	{
		String[] parts = line.trim().split("\\s+");
		String name = parts[0].toLowerCase();
		if ((name.equals("down") || name.equals("drag") || name.equals("up") || name.equals("tap")) && parts.length == 3)
		{
			if (number(parts[1]) == null || number(parts[2]) == null)
				return null;
			return new String[] { name, parts[1], parts[2] };
		}
		if (name.equals("key") && parts.length == 2)
		{
			if (keyCode(parts[1]) < 0)
				return null;
			return new String[] { name, parts[1] };
		}
		if ((name.equals("screen") || name.equals("quit")) && parts.length == 1)
			return new String[] { name };
		return null;
	}

	private static Integer number(String text)
	{
		try
		{
			return Integer.valueOf(text);
		}
		catch (NumberFormatException ex)
		{
			try
			{
				return Math.round(Float.parseFloat(text));
			}
			catch (NumberFormatException ex2)
			{
				return null;
			}
		}
	}

	private static int keyCode(String name)
	{
		Integer code = null;
		try
		{
			code = Integer.valueOf(name);
		}
		catch (NumberFormatException ex)
		{
		}
		return code != null ? code : Input.Keys.valueOf(name);
	}

	private void mainLoop()
	{
		try
		{
			listener.create();
			listener.resize(graphics.getWidth(), graphics.getHeight());
			long last = System.nanoTime();
			long next = last;
			while (running)
			{
				String[] event = events.poll();
				if (event != null)
					handle(event);
				if (!running)
					break;
				long now = System.nanoTime();
				graphics.setDeltaTime((now - last) / 1000000000f);
				last = now;
				listener.render();
				if (ScreenListing.recording)
				{
					System.out.print(ScreenListing.list(input.getInputProcessor()));
					System.out.flush();
				}
				next += FRAME_NANOS;
				long sleep = next - System.nanoTime();
				if (sleep > 0)
					Thread.sleep(sleep / 1000000L, (int) (sleep % 1000000L));
				else
					next = System.nanoTime();
			}
			listener.pause();
			listener.dispose();
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
			System.exit(1);
		}
	}

	private void handle(String[] event)
	{
		String name = event[0];
		if (name.equals("quit"))
		{
			exit();
			return;
		}
		if (name.equals("screen"))
		{
			ScreenListing.startRecording();
			return;
		}
		InputProcessor processor = input.getInputProcessor();
		if (processor == null)
			return;
		// Sends keyDown then keyUp but no keyTyped, unlike a key press in libGDX's desktop input.
		if (name.equals("key"))
		{
			int code = keyCode(event[1]);
			processor.keyDown(code);
			processor.keyUp(code);
			return;
		}
		int x = number(event[1]);
		int y = number(event[2]);
		if (name.equals("down"))
			processor.touchDown(x, y, 0, 0);
		else if (name.equals("drag"))
			processor.touchDragged(x, y, 0);
		else if (name.equals("up"))
			processor.touchUp(x, y, 0, 0);
	}
}
