// Stand-in for libGDX 0.9.6's graphics.g2d.SpriteBatch (headless): keeps its colour and
// begin/end state; draw calls render nothing but, as in libGDX, need begin() first.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch
{
	private final Color color = new Color(1, 1, 1, 1);
	private boolean drawing;
	private boolean disposed;

	public void begin()
	{
		if (drawing)
			throw new IllegalStateException("you have to call SpriteBatch.end() first");
		drawing = true;
	}

	public void end()
	{
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	public void setColor(Color tint)
	{
		color.set(tint);
	}

	public void setColor(float r, float g, float b, float a)
	{
		color.set(r, g, b, a);
	}

	public Color getColor()
	{
		return color;
	}

	private void checkDrawing()
	{
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}

	public void draw(Texture texture, float x, float y)
	{
		checkDrawing();
	}

	public void draw(Texture texture, float x, float y, float width, float height)
	{
		checkDrawing();
	}

	public void draw(TextureRegion region, float x, float y)
	{
		checkDrawing();
	}

	public void draw(TextureRegion region, float x, float y, float width, float height)
	{
		checkDrawing();
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation)
	{
		checkDrawing();
	}

	/**
	 * Only sets a flag; libGDX frees the batch's mesh and shader here.
	 */
	public void dispose()
	{
		disposed = true;
	}

	public boolean isDisposed()
	{
		return disposed;
	}
}
