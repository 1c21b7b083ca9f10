// Stand-in for libGDX 0.9.6's scene2d.ui Image (headless): a region, sized to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Widget
{
	protected TextureRegion region;
	protected Scaling scaling;

	public Image(TextureRegion region)
	{
		this(region, Scaling.none);
	}

	public Image(TextureRegion region, Scaling scaling)
	{
		this(region, scaling, null);
	}

	public Image(TextureRegion region, Scaling scaling, String name)
	{
		super(name);
		this.region = region;
		// The scaling is stored but never applied. libGDX's Image uses it to fit the region into
		// its bounds when laid out.
		this.scaling = scaling;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public TextureRegion getRegion()
	{
		return region;
	}

	public void setRegion(TextureRegion region)
	{
		this.region = region;
	}

	@Override
	public float getPrefWidth()
	{
		return region == null ? 0 : region.getRegionWidth();
	}

	@Override
	public float getPrefHeight()
	{
		return region == null ? 0 : region.getRegionHeight();
	}
}
