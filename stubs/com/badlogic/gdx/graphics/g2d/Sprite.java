// Stand-in for libGDX 0.9.6's graphics.g2d.Sprite (headless): a texture region with a position,
// size, origin, scale, rotation and colour; drawing hands it to the batch, which draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion
{
	private float x, y, width, height;
	private float originX, originY;
	private float rotation;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);

	public Sprite(Texture texture, int srcWidth, int srcHeight)
	{
		this(texture, 0, 0, srcWidth, srcHeight);
	}

	public Sprite(Texture texture, int srcX, int srcY, int srcWidth, int srcHeight)
	{
		super(texture, srcX, srcY, srcWidth, srcHeight);
		setSize(Math.abs(srcWidth), Math.abs(srcHeight));
		setOrigin(width / 2, height / 2);
	}

	public void setSize(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public void setOrigin(float originX, float originY)
	{
		this.originX = originX;
		this.originY = originY;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public Color getColor()
	{
		return color;
	}

	public void draw(SpriteBatch spriteBatch)
	{
		// No colour reaches the batch, so the sprite's tint and alphaModulation have no effect
		// here, unlike libGDX, which draws coloured vertices.
		spriteBatch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	public void draw(SpriteBatch spriteBatch, float alphaModulation)
	{
		float oldAlpha = color.a;
		color.a *= alphaModulation;
		draw(spriteBatch);
		color.a = oldAlpha;
	}
}
