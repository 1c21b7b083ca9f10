// Stand-in for the Universal Tween Engine 6.0's BaseTween: delay, repeats (yoyo too), several callbacks per
// tween by event type, driven unmanaged through update(deltaMillis).
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTween<T>
{
	private static final int DELAY = 0, RUN = 1, GAP = 2, DONE = 3;

	float delay, duration, repeatDelay;
	int repeatCnt;
	boolean yoyo;

	private boolean started, initialized, finished, killed;
	private int phase = DELAY;
	private int iteration;
	private float time;

	private final List<TweenCallback> callbacks = new ArrayList<TweenCallback>();
	private final List<Integer> masks = new ArrayList<Integer>();

	@SuppressWarnings("unchecked")
	public T delay(float delay)
	{
		this.delay += delay;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T repeat(int count, float delay)
	{
		repeatCnt = count;
		repeatDelay = Math.max(delay, 0);
		yoyo = false;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T repeatYoyo(int count, float delay)
	{
		repeat(count, delay);
		yoyo = true;
		return (T) this;
	}

	/**
	 * Registers the callback for the event (several per tween); registering the same callback again adds the
	 * event to it, so it is still called once per event.
	 */
	@SuppressWarnings("unchecked")
	public T addCallback(TweenCallback.EventType type, TweenCallback callback)
	{
		int i = callbacks.indexOf(callback);
		if (i < 0)
		{
			callbacks.add(callback);
			masks.add(type.mask);
		}
		else
			masks.set(i, masks.get(i) | type.mask);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T start()
	{
		build();
		markStarted();
		return (T) this;
	}

	public void update(int deltaMillis)
	{
		update((float) deltaMillis);
	}

	/**
	 * Advances by dt milliseconds; a large dt is carried through the delay, iterations and repeat delays,
	 * firing the events in their order.
	 */
	public void update(float dt)
	{
		if (!started || finished || killed)
			return;
		if (dt < 0)
			dt = 0;
		boolean looped = false;
		while (!finished && !killed)
		{
			if (phase == DELAY)
			{
				if (time + dt < delay)
				{
					time += dt;
					return;
				}
				dt -= delay - time;
				time = 0;
				phase = RUN;
				iteration = 0;
				if (!initialized)
				{
					initialized = true;
					initialize();
					fire(TweenCallback.EventType.BEGIN);
				}
				iterationStarted(0);
				fire(TweenCallback.EventType.START);
			}
			else if (phase == RUN)
			{
				if (time + dt < duration)
				{
					time += dt;
					iterationPlayed(iteration, time, dt);
					return;
				}
				float rest = duration - time;
				dt -= rest;
				time = 0;
				iterationEnded(iteration, rest);
				if (repeatCnt >= 0 && iteration >= repeatCnt)
				{
					phase = DONE;
					finished = true;
					fire(TweenCallback.EventType.END);
					fire(TweenCallback.EventType.COMPLETE);
					return;
				}
				phase = GAP;
				fire(TweenCallback.EventType.END);
			}
			else if (looped && repeatCnt < 0 && duration + repeatDelay <= 0)
				// An endless repeat with no length at all would never give the time back: one round per update.
				return;
			else
			{
				if (time + dt < repeatDelay)
				{
					time += dt;
					return;
				}
				looped = true;
				dt -= repeatDelay - time;
				time = 0;
				iteration++;
				phase = RUN;
				iterationStarted(iteration);
				fire(TweenCallback.EventType.START);
			}
		}
	}

	public boolean isStarted()
	{
		return started;
	}

	public boolean isFinished()
	{
		return finished || killed;
	}

	public void kill()
	{
		killed = true;
	}

	/**
	 * There is no pool here: the tween is killed and forgets its callbacks.
	 */
	public void free()
	{
		killed = true;
		callbacks.clear();
		masks.clear();
	}

	// ----- used by Tween and Timeline -----

	/** Checks the set-up before the start (accessor lookup, timeline durations). */
	void build()
	{
	}

	void markStarted()
	{
		started = true;
	}

	/** Delay, all iterations and repeat delays, or -1 when it repeats for ever. */
	float getFullDuration()
	{
		if (repeatCnt < 0)
			return -1;
		return delay + duration + (repeatDelay + duration) * repeatCnt;
	}

	boolean isReversed(int iteration)
	{
		return yoyo && iteration % 2 == 1;
	}

	/** Back to the state right after start(), restoring the start values; BEGIN is not fired again. */
	void rewind()
	{
		phase = DELAY;
		time = 0;
		iteration = 0;
		finished = false;
		if (initialized)
			rewindValues();
	}

	/** Sets the values this object has at the given time since its start, with no events. */
	void render(float position)
	{
		if (!initialized)
			return;
		float p = position - delay;
		if (p <= 0)
		{
			renderAt(0, 0);
			return;
		}
		float cycle = duration + repeatDelay;
		if (repeatCnt >= 0 && (cycle <= 0 || p >= cycle * repeatCnt + duration))
		{
			renderAt(repeatCnt, duration);
			return;
		}
		int k = cycle > 0 ? (int) (p / cycle) : 0;
		renderAt(k, Math.min(p - k * cycle, duration));
	}

	abstract void initialize();

	abstract void iterationStarted(int iteration);

	abstract void iterationPlayed(int iteration, float time, float dt);

	abstract void iterationEnded(int iteration, float rest);

	abstract void rewindValues();

	abstract void renderAt(int iteration, float time);

	private void fire(TweenCallback.EventType type)
	{
		for (int i = 0; i < callbacks.size(); i++)
			if ((masks.get(i) & type.mask) != 0)
				callbacks.get(i).onEvent(type, this);
	}
}
