// Stand-in for libGDX 0.9.6's graphics.Color (headless): an RGBA colour with float components.
package com.badlogic.gdx.graphics;

public class Color
{
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color()
	{
	}

	public Color(float r, float g, float b, float a)
	{
		set(r, g, b, a);
	}

	public Color(Color color)
	{
		set(color);
	}

	public Color set(Color color)
	{
		return set(color.r, color.g, color.b, color.a);
	}

	/**
	 * No clamping here; libGDX clamps each component to 0..1.
	 */
	public Color set(float r, float g, float b, float a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Color))
			return false;
		Color c = (Color) o;
		return r == c.r && g == c.g && b == c.b && a == c.a;
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new float[] { r, g, b, a });
	}

	@Override
	public String toString()
	{
		return "Color(" + r + ", " + g + ", " + b + ", " + a + ")";
	}
}
