// Stand-in for libGDX 0.9.6's scene2d.ui Window (headless): a Table with a title bar; a modal window
// takes every touch on the stage, a movable one follows a drag of its title bar, and a release on it
// calls its ClickListener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Window extends Table
{
	public static class WindowStyle
	{
		public BitmapFont titleFont;
		public Color titleFontColor;

		public WindowStyle()
		{
		}

		public WindowStyle(BitmapFont titleFont, Color titleFontColor)
		{
			this.titleFont = titleFont;
			this.titleFontColor = titleFontColor;
		}
	}

	protected String title;
	protected WindowStyle style;
	protected boolean isMovable = true;
	protected boolean isModal;
	private boolean dragging;
	private float dragX;
	private float dragY;

	public Window(Skin skin)
	{
		this("", skin.getStyle(WindowStyle.class), null);
	}

	public Window(String title, Skin skin)
	{
		this(title, skin.getStyle(WindowStyle.class), null);
	}

	public Window(String title, WindowStyle style, String name)
	{
		super(name);
		this.style = style;
		setTitle(title);
	}

	public void setTitle(String title)
	{
		this.title = title == null ? "" : title;
		padTop = titleHeight();
	}

	public String getTitle()
	{
		return title;
	}

	public WindowStyle getStyle()
	{
		return style;
	}

	public void setMovable(boolean isMovable)
	{
		this.isMovable = isMovable;
	}

	public boolean isMovable()
	{
		return isMovable;
	}

	public void setModal(boolean isModal)
	{
		this.isModal = isModal;
	}

	public boolean isModal()
	{
		return isModal;
	}

	// The title bar: a line of the title font (none without a font).
	protected float titleHeight()
	{
		if (style == null || style.titleFont == null)
			return 0;
		return style.titleFont.getLineHeight();
	}

	private boolean inside(float x, float y)
	{
		return x >= 0 && x < width && y >= 0 && y < height;
	}

	// A modal window is hit anywhere, so nothing under it gets touches.
	@Override
	public Actor hit(float x, float y)
	{
		Actor hit = super.hit(x, y);
		if (hit == null && isModal)
			return this;
		return hit;
	}

	@Override
	protected boolean takesTouch(float x, float y)
	{
		return isModal || inside(x, y);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer)
	{
		dragging = false;
		boolean taken = super.touchDown(x, y, pointer);
		if (taken && pressed && isMovable && inside(x, y) && y >= height - titleHeight())
		{
			dragging = true;
			dragX = x;
			dragY = y;
		}
		return taken;
	}

	@Override
	public void touchDragged(float x, float y, int pointer)
	{
		if (!dragging)
			return;
		this.x += x - dragX;
		this.y += y - dragY;
	}

	@Override
	public void touchUp(float x, float y, int pointer)
	{
		boolean moved = dragging && (x != dragX || y != dragY);
		dragging = false;
		if (moved)
		{
			pressed = false;
			return;
		}
		super.touchUp(x, y, pointer);
	}
}
