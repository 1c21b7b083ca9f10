// Stand-in for libGDX's math.Interpolation: easing functions from 0..1 to 0..1, with the real
// formulas. The code looks some up by field name through reflection (e.g. "circleOut").
package com.badlogic.gdx.math;

public abstract class Interpolation
{
	public abstract float apply(float a);

	public float apply(float start, float end, float a)
	{
		return start + (end - start) * apply(a);
	}

	public static final Interpolation linear = new Interpolation()
	{
		public float apply(float a)
		{
			return a;
		}
	};

	public static final Interpolation fade = new Interpolation()
	{
		public float apply(float a)
		{
			return a * a * a * (a * (a * 6 - 15) + 10);
		}
	};

	public static final Interpolation sine = new Interpolation()
	{
		public float apply(float a)
		{
			return (1 - (float) Math.cos(a * Math.PI)) / 2;
		}
	};

	public static final Interpolation sineIn = new Interpolation()
	{
		public float apply(float a)
		{
			return 1 - (float) Math.cos(a * Math.PI / 2);
		}
	};

	public static final Interpolation sineOut = new Interpolation()
	{
		public float apply(float a)
		{
			return (float) Math.sin(a * Math.PI / 2);
		}
	};

	public static final Interpolation circle = new Interpolation()
	{
		public float apply(float a)
		{
			if (a <= 0.5f)
			{
				a *= 2;
				return (1 - (float) Math.sqrt(1 - a * a)) / 2;
			}
			a--;
			a *= 2;
			return ((float) Math.sqrt(1 - a * a) + 1) / 2;
		}
	};

	public static final Interpolation circleIn = new Interpolation()
	{
		public float apply(float a)
		{
			return 1 - (float) Math.sqrt(1 - a * a);
		}
	};

	public static final Interpolation circleOut = new Interpolation()
	{
		public float apply(float a)
		{
			a--;
			return (float) Math.sqrt(1 - a * a);
		}
	};
}
