// Stand-in for libGDX 0.9.6's scene2d.ui TextField: only its type is used (no typing headless).
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextField extends Widget
{
	protected String text;

	public TextField(String text)
	{
		this.text = text == null ? "" : text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
	}
}
