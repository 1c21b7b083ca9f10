// Stand-in for the Universal Tween Engine 6.0's Tween (times in ms), using 6.3.3's TweenAccessor and equations.
package aurelienribon.tweenengine;

import java.util.HashMap;
import java.util.Map;

import aurelienribon.tweenengine.equations.Quad;

public class Tween extends BaseTween<Tween>
{
	private static final Map<Class<?>, TweenAccessor<?>> accessors = new HashMap<Class<?>, TweenAccessor<?>>();

	private final Object target;
	private final int type;
	private TweenEquation equation = Quad.INOUT;
	private float[] targets = new float[0];
	private TweenAccessor<Object> accessor;
	private int count;
	private float[] startValues, values;

	private Tween(Object target, int type, float duration)
	{
		this.target = target;
		this.type = type;
		this.duration = Math.max(duration, 0);
	}

	public static Tween to(Object target, int type, float duration)
	{
		// Each call makes a new Tween, where the real engine takes one from its pool; free() in
		// this stub only kills it and drops its callbacks.
		return new Tween(target, type, duration);
	}

	public static void registerAccessor(Class<?> someClass, TweenAccessor<?> defaultAccessor)
	{
		accessors.put(someClass, defaultAccessor);
	}

	/** A target-less tween: what Timeline.pushPause puts in. */
	static Tween pause(float time)
	{
		return new Tween(null, -1, 0).delay(time);
	}

	public Tween target(float targetValue)
	{
		return target(new float[] { targetValue });
	}

	public Tween target(float targetValue1, float targetValue2)
	{
		return target(new float[] { targetValue1, targetValue2 });
	}

	/** Values not given are 0, as in a fresh tween of the real engine. */
	public Tween target(float... targetValues)
	{
		targets = targetValues.clone();
		return this;
	}

	public Tween ease(TweenEquation easeEquation)
	{
		equation = easeEquation;
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	void build()
	{
		if (target == null || accessor != null)
			return;
		for (Class<?> c = target.getClass(); c != null && accessor == null; c = c.getSuperclass())
			accessor = (TweenAccessor<Object>) accessors.get(c);
		if (accessor == null && target instanceof TweenAccessor)
			accessor = (TweenAccessor<Object>) target;
		if (accessor == null)
			throw new RuntimeException("No TweenAccessor was found for the target");
	}

	@Override
	void initialize()
	{
		if (accessor == null)
			return;
		float[] buffer = new float[Math.max(targets.length, 16)];
		count = accessor.getValues(target, type, buffer);
		if (count <= 0)
			return;
		startValues = new float[count];
		System.arraycopy(buffer, 0, startValues, 0, count);
		values = new float[Math.max(count, 16)];
	}

	@Override
	void iterationStarted(int iteration)
	{
		renderAt(iteration, 0);
	}

	@Override
	void iterationPlayed(int iteration, float time, float dt)
	{
		renderAt(iteration, time);
	}

	@Override
	void iterationEnded(int iteration, float rest)
	{
		renderAt(iteration, duration);
	}

	@Override
	void rewindValues()
	{
		renderAt(0, 0);
	}

	@Override
	void renderAt(int iteration, float time)
	{
		if (startValues == null)
			return;
		float t = duration <= 0 || time >= duration ? 1 : time / duration;
		if (isReversed(iteration))
			t = 1 - t;
		float e = t >= 1 ? 1 : t <= 0 ? 0 : equation.compute(t);
		for (int i = 0; i < count; i++)
		{
			float end = i < targets.length ? targets[i] : 0;
			values[i] = t >= 1 ? end : t <= 0 ? startValues[i] : startValues[i] + (end - startValues[i]) * e;
		}
		accessor.setValues(target, type, values);
	}
}
