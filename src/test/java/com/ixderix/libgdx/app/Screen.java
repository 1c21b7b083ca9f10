package com.ixderix.libgdx.app;

import java.util.List;

/** One screen listing: lines such as button "TEXT" X Y W H, control ClassName X Y W H IMAGE, text "TEXT" X Y W H. */
public class Screen
{
	final List<String> lines;

	public Screen(List<String> lines)
	{
		this.lines = lines;
	}

	/** The first line of the kind whose quoted text starts with text, or with the class name, or that shows the image text (a .png), or null. */
	public String find(String kind, String text)
	{
		// The first match wins, and quoted text matches by prefix. A bare name must be followed by
		// a space, and an image counts only at the end of the line when text ends in .png.
		for (String line : lines)
			if (line.startsWith(kind + " \"" + text) || line.startsWith(kind + " " + text + " ")
				|| line.startsWith(kind + " ") && text.endsWith(".png") && line.endsWith(" " + text))
				return line;
		return null;
	}

	public boolean has(String kind, String text)
	{
		return find(kind, text) != null;
	}

	/** The rectangle X Y W H of a listed line, in window pixels. */
	public int[] rect(String kind, String text)
	{
		String line = find(kind, text);
		if (line == null)
			throw new AssertionError("no " + kind + " " + text + " on:\n" + this);
		// For quoted lines, the numbers follow the last quote, so quotes inside the text do not
		// shift them. Otherwise they follow the class name.
		String rest = line.contains("\"") ? line.substring(line.lastIndexOf('"') + 1) : line.substring(line.indexOf(' ', kind.length() + 1));
		String[] words = rest.trim().split(" ");
		int[] r = new int[4];
		// Only the first four words are parsed, and an image name after them is ignored.
		for (int i = 0; i < 4; i++)
			r[i] = Integer.parseInt(words[i]);
		return r;
	}

	/** How many visible actors of a class the listing counts (under others, or as controls), or lines showing an image. */
	public int count(String className)
	{
		int n = 0;
		for (String line : lines)
		{
			if (className.endsWith(".png") && line.endsWith(" " + className))
				n++;
			if (line.startsWith("control " + className + " "))
				n++;
			// An "others" line holds Class=count entries. substring(7) skips "others " and the
			// counts are added up.
			if (line.startsWith("others "))
				for (String entry : line.substring(7).split(" "))
					if (entry.startsWith(className + "="))
						n += Integer.parseInt(entry.substring(className.length() + 1));
		}
		return n;
	}

	@Override
	public String toString()
	{
		return String.join("\n", lines);
	}
}
