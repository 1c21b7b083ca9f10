package com.ixderix.libgdx.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Starts GameTestDesktop as a user would, in assets/ (the tests' working directory) with its own home folder, and drives it through
 * standard input: touches, keys and the screen listing.
 */
class DesktopProgram implements AutoCloseable
{
	final File home;
	private final Process process;
	private final PrintWriter input;
	private final List<String> output = new ArrayList<String>();

	DesktopProgram() throws IOException
	{
		this(Files.createTempDirectory("home").toFile());
	}

	DesktopProgram(File home) throws IOException
	{
		this.home = home;
		// The path is relative to assets/, the working directory. Desktop classes come first,
		// ahead of the test class path.
		String classPath = new File("../target/desktop-classes").getAbsolutePath() + File.pathSeparator
			+ System.getProperty("java.class.path");
		// The home folder is set per program, so saved files stay out of the real home. English is
		// set because the tests look for the strings file's English texts.
		ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Duser.home=" + home.getAbsolutePath(), "-Duser.language=en", "-cp", classPath,
			GameTestDesktop.class.getName());
				// Standard error is merged into the output, so exception traces reach output() and
				// the start test's "Exception" check.
				builder.redirectErrorStream(true);
		process = builder.start();
		// Auto-flush is on, so each command reaches the program as soon as it is sent.
		input = new PrintWriter(process.getOutputStream(), true);
		Thread reader = new Thread(new Runnable()
		{
			public void run()
			{
				try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream())))
				{
					String line;
					while ((line = lines.readLine()) != null)
						synchronized (output)
						{
							output.add(line);
						}
				}
				catch (IOException e)
				{
				}
			}
		});
		// The reader is a daemon so it cannot keep the test JVM alive. It ends quietly when the
		// stream closes.
		reader.setDaemon(true);
		reader.start();
	}

	void send(String line)
	{
		input.println(line);
	}

	/** Everything the program has printed so far. */
	String output()
	{
		synchronized (output)
		{
			return String.join("\n", output);
		}
	}

	/** Waits until the program has printed a line containing text. */
	void waitForOutput(String text, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!output().contains(text))
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no \"" + text + "\" in:\n" + output());
			Thread.sleep(100);
		}
	}

	/** Asks for the screen listing and returns it. */
	Screen screen() throws InterruptedException
	{
		// The output size is taken before "screen" is sent, so a listing printed earlier is never
		// matched.
		int from;
		synchronized (output)
		{
			from = output.size();
		}
		send("screen");
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end)
		{
			synchronized (output)
			{
				int start = output.subList(from, output.size()).indexOf("SCREEN");
				if (start >= 0)
				{
					// END is looked for only after this SCREEN, and the lines strictly between
					// them are copied, because output keeps growing.
					int stop = output.subList(from + start, output.size()).indexOf("END");
					if (stop >= 0)
						return new Screen(new ArrayList<String>(output.subList(from + start + 1, from + start + stop)));
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no screen listing in:\n" + output());
	}

	/** Waits until the screen shows what the test expects. */
	Screen waitForScreen(Predicate<Screen> expected, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		Screen screen = screen();
		while (!expected.test(screen))
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("screen not as expected:\n" + screen);
			Thread.sleep(250);
			screen = screen();
		}
		return screen;
	}

	/** Waits for the main menu after loading. */
	Screen waitForMenu() throws InterruptedException
	{
		return waitForScreen(s -> s.has("button", "Start game"), 20000);
	}

	/** Taps the middle of a listed widget. */
	void tap(Screen screen, String kind, String text)
	{
		int[] r = screen.rect(kind, text);
		// The tap goes to the middle of the rectangle: X 100, W 40 gives 120.
		send("tap " + (r[0] + r[2] / 2) + " " + (r[1] + r[3] / 2));
	}

	int waitForExit(long millis) throws InterruptedException
	{
		if (!process.waitFor(millis, java.util.concurrent.TimeUnit.MILLISECONDS))
			throw new AssertionError("the program did not end:\n" + output());
		return process.exitValue();
	}

	@Override
	public void close()
	{
		// The process is destroyed even if it has already exited, so no program outlives a failed
		// test.
		process.destroyForcibly();
	}
}
