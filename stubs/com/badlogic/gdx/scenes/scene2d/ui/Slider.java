// Stand-in for libGDX 0.9.6's scene2d.ui Slider (headless): a touch or drag sets the value from the
// touch's x across the width, snapped to the step, and tells the ValueChangedListener.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Slider extends Widget
{
	public static final float PREF_WIDTH = 140;
	public static final float PREF_HEIGHT = 30;

	public static class SliderStyle
	{
		public SliderStyle()
		{
		}
	}

	public interface ValueChangedListener
	{
		public void changed(Slider slider, float value);
	}

	protected final float min;
	protected final float max;
	protected final float steps;
	protected float value;
	protected SliderStyle style;
	protected ValueChangedListener listener;

	public Slider(float min, float max, float steps, SliderStyle style)
	{
		this(min, max, steps, style, null);
	}

	public Slider(float min, float max, float steps, SliderStyle style, String name)
	{
		super(name);
		if (min > max)
			throw new IllegalArgumentException("min must be <= max");
		if (steps <= 0)
			throw new IllegalArgumentException("steps must be > 0");
		this.min = min;
		this.max = max;
		this.steps = steps;
		this.style = style;
		this.value = min;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public Slider setValueChangedListener(ValueChangedListener listener)
	{
		this.listener = listener;
		return this;
	}

	public float getValue()
	{
		return value;
	}

	// Sets the value (kept in range and snapped to the step); the listener is not told.
	public void setValue(float value)
	{
		this.value = snap(value);
	}

	private float snap(float value)
	{
		float snapped = min + Math.round((value - min) / steps) * steps;
		return Math.max(min, Math.min(max, snapped));
	}

	private void moveTo(float x)
	{
		float ratio = width <= 0 ? 0 : Math.max(0, Math.min(1, x / width));
		float newValue = snap(min + ratio * (max - min));
		if (newValue != value)
		{
			value = newValue;
			if (listener != null)
				listener.changed(this, value);
		}
	}

	@Override
	public boolean touchDown(float x, float y, int pointer)
	{
		if (!touchable || !visible)
			return false;
		moveTo(x);
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer)
	{
		moveTo(x);
	}

	@Override
	public void touchUp(float x, float y, int pointer)
	{
		moveTo(x);
	}

	@Override
	public float getPrefWidth()
	{
		return PREF_WIDTH;
	}

	@Override
	public float getPrefHeight()
	{
		return PREF_HEIGHT;
	}
}
