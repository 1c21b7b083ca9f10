// Stand-in for libGDX 0.9.6's scene2d.ui CheckBox (headless): toggles when a touch is released on it,
// then calls its ClickListener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class CheckBox extends Button
{
	public static final float SPACING = 8;

	public static class CheckBoxStyle
	{
		public BitmapFont font;
		public Color fontColor;

		public CheckBoxStyle()
		{
		}

		public CheckBoxStyle(BitmapFont font, Color fontColor)
		{
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	protected String text;
	protected CheckBoxStyle style;
	protected boolean checked;

	public CheckBox(String text, CheckBoxStyle style)
	{
		this(text, style, null);
	}

	public CheckBox(String text, CheckBoxStyle style, String name)
	{
		super(name);
		this.style = style;
		this.text = text == null ? "" : text;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	public String getText()
	{
		return text;
	}

	// The box is a square as high as a line of the font, the text follows it.
	private float boxSize()
	{
		if (style == null || style.font == null)
			return 24;
		return style.font.getLineHeight();
	}

	@Override
	protected float getContentPrefWidth()
	{
		float textWidth = 0;
		if (text.length() > 0 && style != null && style.font != null)
			textWidth = SPACING + style.font.getMultiLineBounds(text).width;
		return boxSize() + textWidth;
	}

	@Override
	protected float getContentPrefHeight()
	{
		if (style == null || style.font == null)
			return boxSize();
		return Math.max(boxSize(), Label.textHeight(style.font, text));
	}

	@Override
	protected void clicked(float x, float y)
	{
		checked = !checked;
		super.clicked(x, y);
	}
}
