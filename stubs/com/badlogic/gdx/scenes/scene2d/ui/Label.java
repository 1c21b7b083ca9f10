// Stand-in for libGDX 0.9.6's scene2d.ui Label (headless): a text sized from its font (a null text
// shows as empty).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends Widget
{
	public static class LabelStyle
	{
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle()
		{
		}

		public LabelStyle(BitmapFont font, Color fontColor)
		{
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	protected String text;
	protected LabelStyle style;

	public Label(CharSequence text, Skin skin)
	{
		this(text, skin.getStyle(LabelStyle.class), null);
	}

	public Label(CharSequence text, String fontName, Color color, Skin skin)
	{
		this(text, new LabelStyle(skin.getFont(fontName), color), null);
	}

	public Label(CharSequence text, LabelStyle style)
	{
		this(text, style, null);
	}

	public Label(CharSequence text, LabelStyle style, String name)
	{
		super(name);
		this.style = style;
		setText(text);
	}

	// Sets the text and sizes the label to it.
	public void setText(CharSequence text)
	{
		this.text = text == null ? "" : text.toString();
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public CharSequence getText()
	{
		return text;
	}

	public LabelStyle getStyle()
	{
		return style;
	}

	@Override
	public float getPrefWidth()
	{
		if (style == null || style.font == null)
			return 0;
		return style.font.getMultiLineBounds(text).width;
	}

	@Override
	public float getPrefHeight()
	{
		if (style == null || style.font == null)
			return 0;
		return textHeight(style.font, text);
	}

	// A line height for each line of the text.
	static float textHeight(BitmapFont font, String text)
	{
		int lines = 1;
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) == '\n')
				lines++;
		return lines * font.getLineHeight();
	}
}
