// Stand-in for libGDX 0.9.6's math.Vector2 (headless): a 2D vector with real arithmetic.
package com.badlogic.gdx.math;

public class Vector2
{
	public float x;
	public float y;

	public Vector2()
	{
	}

	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v)
	{
		set(v);
	}

	public Vector2 set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v)
	{
		x = v.x;
		y = v.y;
		return this;
	}

	public Vector2 add(Vector2 v)
	{
		x += v.x;
		y += v.y;
		return this;
	}

	public Vector2 sub(Vector2 v)
	{
		x -= v.x;
		y -= v.y;
		return this;
	}

	public Vector2 mul(float scalar)
	{
		x *= scalar;
		y *= scalar;
		return this;
	}

	@Override
	public String toString()
	{
		return "[" + x + ":" + y + "]";
	}
}
