// Stand-in for libGDX 0.9.6's scene2d.ui Button (headless): a Table that takes every touch on it and
// calls its ClickListener when the touch is released on it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Button extends Table
{
	protected TextureRegion region;

	protected Button(String name)
	{
		super(name);
	}

	// An image button, the size of the region.
	public Button(TextureRegion region)
	{
		super();
		this.region = region;
		if (region != null)
		{
			width = region.getRegionWidth();
			height = region.getRegionHeight();
		}
	}

	public TextureRegion getRegion()
	{
		return region;
	}

	@Override
	protected float getContentPrefWidth()
	{
		return region == null ? 0 : region.getRegionWidth();
	}

	@Override
	protected float getContentPrefHeight()
	{
		return region == null ? 0 : region.getRegionHeight();
	}

	@Override
	protected boolean takesTouch(float x, float y)
	{
		return true;
	}
}
