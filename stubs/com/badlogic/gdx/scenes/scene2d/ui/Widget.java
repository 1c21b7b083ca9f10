// Stand-in for libGDX 0.9.6's scene2d.ui Widget (headless): an actor with a preferred size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Widget extends Actor
{
	public Widget()
	{
		super();
	}

	public Widget(String name)
	{
		super(name);
	}

	public float getPrefWidth()
	{
		return 0;
	}

	public float getPrefHeight()
	{
		return 0;
	}

	public void invalidate()
	{
	}

	public void layout()
	{
	}

	public void validate()
	{
		layout();
	}

	// Sizes the widget to its preferred size.
	public void pack()
	{
		width = getPrefWidth();
		height = getPrefHeight();
		validate();
	}

	// The preferred width of any actor: a widget's own, else its current width.
	public static float prefWidthOf(Actor actor)
	{
		if (actor instanceof Widget)
			return ((Widget) actor).getPrefWidth();
		if (actor instanceof WidgetGroup)
			return ((WidgetGroup) actor).getPrefWidth();
		return actor.width;
	}

	public static float prefHeightOf(Actor actor)
	{
		if (actor instanceof Widget)
			return ((Widget) actor).getPrefHeight();
		if (actor instanceof WidgetGroup)
			return ((WidgetGroup) actor).getPrefHeight();
		return actor.height;
	}
}
