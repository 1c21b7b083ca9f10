// Stand-in for libGDX 0.9.6's math.Rectangle: an axis-aligned rectangle (x, y is the lower left).
package com.badlogic.gdx.math;

public class Rectangle
{
	public float x;
	public float y;
	public float width;
	public float height;

	public Rectangle()
	{
	}

	public Rectangle(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean contains(float x, float y)
	{
		return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y;
	}

	public boolean overlaps(Rectangle r)
	{
		return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
	}

	@Override
	public String toString()
	{
		return x + "," + y + "," + width + "," + height;
	}
}
