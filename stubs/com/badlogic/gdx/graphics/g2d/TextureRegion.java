// Stand-in for libGDX 0.9.6's graphics.g2d.TextureRegion (headless): a rectangle of a texture,
// kept both in texels and in texture coordinates.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion
{
	protected Texture texture;
	private float u, v, u2, v2;
	private int regionX, regionY, regionWidth, regionHeight;

	public TextureRegion()
	{
	}

	public TextureRegion(Texture texture)
	{
		this.texture = texture;
		setRegion(0, 0, texture.getWidth(), texture.getHeight());
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height)
	{
		this.texture = texture;
		setRegion(x, y, width, height);
	}

	public TextureRegion(TextureRegion region)
	{
		setRegion(region);
	}

	public TextureRegion(TextureRegion region, int x, int y, int width, int height)
	{
		texture = region.texture;
		setRegion(region.getRegionX() + x, region.getRegionY() + y, width, height);
	}

	public void setRegion(TextureRegion region)
	{
		texture = region.texture;
		u = region.u;
		v = region.v;
		u2 = region.u2;
		v2 = region.v2;
		regionX = region.regionX;
		regionY = region.regionY;
		regionWidth = region.regionWidth;
		regionHeight = region.regionHeight;
	}

	public void setRegion(int x, int y, int width, int height)
	{
		float invTexWidth = 1f / texture.getWidth();
		float invTexHeight = 1f / texture.getHeight();
		u = x * invTexWidth;
		v = y * invTexHeight;
		u2 = (x + width) * invTexWidth;
		v2 = (y + height) * invTexHeight;
		regionX = x;
		regionY = y;
		regionWidth = Math.abs(width);
		regionHeight = Math.abs(height);
	}

	public Texture getTexture()
	{
		return texture;
	}

	public void setU(float u)
	{
		this.u = u;
		regionX = Math.round(u * texture.getWidth());
		regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
	}

	public void setV(float v)
	{
		this.v = v;
		regionY = Math.round(v * texture.getHeight());
		regionHeight = Math.round(Math.abs(v2 - v) * texture.getHeight());
	}

	public void setU2(float u2)
	{
		this.u2 = u2;
		regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
	}

	public void setV2(float v2)
	{
		this.v2 = v2;
		regionHeight = Math.round(Math.abs(v2 - v) * texture.getHeight());
	}

	public int getRegionX()
	{
		return regionX;
	}

	public int getRegionY()
	{
		return regionY;
	}

	public int getRegionWidth()
	{
		return regionWidth;
	}

	public int getRegionHeight()
	{
		return regionHeight;
	}

	// Cuts this region into tiles, row by row from the top left; leftover texels are dropped.
	public TextureRegion[][] split(int tileWidth, int tileHeight)
	{
		int rows = regionHeight / tileHeight;
		int cols = regionWidth / tileWidth;
		TextureRegion[][] tiles = new TextureRegion[rows][cols];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < cols; col++)
				tiles[row][col] = new TextureRegion(texture, regionX + col * tileWidth, regionY + row * tileHeight,
						tileWidth, tileHeight);
		return tiles;
	}

	public static TextureRegion[][] split(Texture texture, int tileWidth, int tileHeight)
	{
		return new TextureRegion(texture).split(tileWidth, tileHeight);
	}
}
