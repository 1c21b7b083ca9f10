// Stand-in for libGDX 0.9.6's scene2d.ui TextButton (headless): a Button with a text, sized from its
// font (the text's bounds plus a small padding).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;

public class TextButton extends Button
{
	public static final float PAD_X = 12;
	public static final float PAD_Y = 6;

	public static class TextButtonStyle
	{
		public BitmapFont font;
		public Color fontColor;
		public Color downFontColor;
		public Color checkedFontColor;

		public TextButtonStyle()
		{
		}

		public TextButtonStyle(BitmapFont font, Color fontColor)
		{
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	protected String text;
	protected TextButtonStyle style;

	public TextButton(String text, TextButtonStyle style)
	{
		this(text, style, null);
	}

	public TextButton(String text, TextButtonStyle style, String name)
	{
		super(name);
		this.style = style;
		this.text = text == null ? "" : text;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
	}

	public TextButtonStyle getStyle()
	{
		return style;
	}

	@Override
	protected float getContentPrefWidth()
	{
		if (style == null || style.font == null)
			return 0;
		TextBounds bounds = style.font.getMultiLineBounds(text);
		// The padding here is fixed. libGDX sizes a text button from its style's background
		// patches, and this style has no fields for those.
		return bounds.width + 2 * PAD_X;
	}

	@Override
	protected float getContentPrefHeight()
	{
		if (style == null || style.font == null)
			return 0;
		return Label.textHeight(style.font, text) + 2 * PAD_Y;
	}
}
