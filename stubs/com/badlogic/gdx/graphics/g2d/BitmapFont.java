// Stand-in for libGDX 0.9.6's graphics.g2d.BitmapFont (headless): parses the AngelCode BMFont
// text .fnt (line height, base, each char's size and xadvance) to measure text; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class BitmapFont
{
	private static final String CAPITALS = "MNBDCEFGHIJKLOPQRSTUVWXZ";

	public static class TextBounds
	{
		public float width;
		public float height;

		public TextBounds()
		{
		}

		public TextBounds(TextBounds bounds)
		{
			set(bounds);
		}

		public void set(TextBounds bounds)
		{
			width = bounds.width;
			height = bounds.height;
		}
	}

	private static class Glyph
	{
		int width;
		int height;
		int xadvance;
	}

	private final Map<Integer, Glyph> glyphs = new HashMap<Integer, Glyph>();
	private final TextureRegion region;
	private final boolean flipped;
	private final float lineHeight;
	private final float base;
	private final float capHeight;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);
	private final TextBounds cache = new TextBounds();

	public BitmapFont(FileHandle fontFile, boolean flip)
	{
		this(fontFile, null, flip);
	}

	// imageFile null: the page named in the .fnt, next to it.
	public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip)
	{
		flipped = flip;
		String pageFile = null;
		float lineHeight = 0;
		float base = 0;
		for (String line : fontFile.readString().split("\r?\n"))
		{
			Map<String, String> values = parseLine(line);
			if (line.startsWith("common "))
			{
				lineHeight = number(values, "lineHeight", fontFile);
				base = number(values, "base", fontFile);
			}
			else if (line.startsWith("page ") && pageFile == null)
			{
				pageFile = values.get("file");
			}
			else if (line.startsWith("char "))
			{
				Glyph glyph = new Glyph();
				glyph.width = (int) number(values, "width", fontFile);
				glyph.height = (int) number(values, "height", fontFile);
				glyph.xadvance = (int) number(values, "xadvance", fontFile);
				glyphs.put((int) number(values, "id", fontFile), glyph);
			}
		}
		if (lineHeight == 0)
			throw new GdxRuntimeException("Invalid font file (no common line): " + fontFile.path());
		this.lineHeight = lineHeight;
		this.base = base;
		float capHeight = 0;
		for (int i = 0; i < CAPITALS.length(); i++)
		{
			Glyph glyph = glyphs.get((int) CAPITALS.charAt(i));
			if (glyph != null)
			{
				capHeight = glyph.height;
				break;
			}
		}
		this.capHeight = capHeight == 0 ? lineHeight : capHeight;
		if (imageFile == null)
		{
			if (pageFile == null)
				throw new GdxRuntimeException("Invalid font file (no page): " + fontFile.path());
			imageFile = fontFile.sibling(pageFile);
		}
		region = new TextureRegion(new Texture(imageFile));
	}

	// Splits "key=value key="quoted value" ..." into its pairs.
	private static Map<String, String> parseLine(String line)
	{
		Map<String, String> values = new HashMap<String, String>();
		int i = 0;
		int n = line.length();
		while (i < n)
		{
			int eq = line.indexOf('=', i);
			if (eq == -1)
				break;
			int keyStart = line.lastIndexOf(' ', eq) + 1;
			String key = line.substring(Math.max(keyStart, i), eq);
			int valueEnd;
			String value;
			if (eq + 1 < n && line.charAt(eq + 1) == '"')
			{
				valueEnd = line.indexOf('"', eq + 2);
				if (valueEnd == -1)
					valueEnd = n;
				value = line.substring(eq + 2, valueEnd);
				valueEnd++;
			}
			else
			{
				valueEnd = line.indexOf(' ', eq);
				if (valueEnd == -1)
					valueEnd = n;
				value = line.substring(eq + 1, valueEnd);
			}
			values.put(key, value);
			i = valueEnd;
		}
		return values;
	}

	private static float number(Map<String, String> values, String key, FileHandle fontFile)
	{
		String value = values.get(key);
		if (value == null)
			throw new GdxRuntimeException("Invalid font file (no " + key + "): " + fontFile.path());
		try
		{
			return Float.parseFloat(value.trim());
		}
		catch (NumberFormatException ex)
		{
			throw new GdxRuntimeException("Invalid font file (" + key + "=" + value + "): " + fontFile.path(), ex);
		}
	}

	public TextBounds draw(SpriteBatch spriteBatch, CharSequence str, float x, float y)
	{
		// Nothing is drawn and the batch goes unused, so this does not throw outside
		// begin()/end(), as libGDX's batch-backed drawing does.
		TextBounds bounds = getBounds(str);
		ScreenListing.drewText(str, x, y, bounds);
		return bounds;
	}

	// Width: the sum of the glyphs' advances; height: the cap height (both scaled). Characters the
	// font lacks count nothing.
	public TextBounds getBounds(CharSequence str)
	{
		return getBounds(str, 0, str.length());
	}

	public TextBounds getBounds(CharSequence str, int start, int end)
	{
		int width = 0;
		for (int i = start; i < end; i++)
		{
			Glyph glyph = glyphs.get((int) str.charAt(i));
			if (glyph != null)
				width += glyph.xadvance;
		}
		cache.width = width * scaleX;
		cache.height = getCapHeight();
		return cache;
	}

	// Width of the widest line; height: cap height plus a line height for each further line.
	public TextBounds getMultiLineBounds(CharSequence str)
	{
		float maxWidth = 0;
		int lines = 0;
		int start = 0;
		int length = str.length();
		while (start <= length)
		{
			int end = start;
			while (end < length && str.charAt(end) != '\n')
				end++;
			maxWidth = Math.max(maxWidth, getBounds(str, start, end).width);
			lines++;
			start = end + 1;
		}
		cache.width = maxWidth;
		cache.height = getCapHeight() + (lines - 1) * getLineHeight();
		return cache;
	}

	public float getLineHeight()
	{
		return lineHeight * scaleY;
	}

	public float getCapHeight()
	{
		return capHeight * scaleY;
	}

	public void setScale(float scale)
	{
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setColor(Color color)
	{
		this.color.set(color);
	}

	public void setColor(float r, float g, float b, float a)
	{
		color.set(r, g, b, a);
	}

	public Color getColor()
	{
		return color;
	}

	public TextureRegion getRegion()
	{
		return region;
	}

	public void dispose()
	{
		region.getTexture().dispose();
	}
}
