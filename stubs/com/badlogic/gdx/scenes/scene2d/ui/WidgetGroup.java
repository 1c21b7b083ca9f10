// Stand-in for libGDX 0.9.6's scene2d.ui WidgetGroup (headless): a group with a preferred size and a layout.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class WidgetGroup extends Group
{
	public WidgetGroup()
	{
		super();
	}

	public WidgetGroup(String name)
	{
		super(name);
	}

	public float getPrefWidth()
	{
		return width;
	}

	public float getPrefHeight()
	{
		return height;
	}

	public void invalidate()
	{
	}

	// Places the children inside the current bounds.
	public void layout()
	{
	}

	public void validate()
	{
		layout();
	}

	// Sizes the group to its preferred size, then lays it out.
	public void pack()
	{
		width = getPrefWidth();
		height = getPrefHeight();
		validate();
	}
}
