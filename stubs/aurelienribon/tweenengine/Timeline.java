// Stand-in for the Universal Tween Engine 6.0's Timeline: nested sequences and parallels; the builder methods
// return the root timeline, as in 6.x.
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public class Timeline extends BaseTween<Timeline>
{
	private final boolean sequence;
	private final List<BaseTween<?>> children = new ArrayList<BaseTween<?>>();
	private Timeline parent;
	private Timeline current = this;
	private boolean built;

	private Timeline(boolean sequence)
	{
		this.sequence = sequence;
	}

	public static Timeline createSequence()
	{
		return new Timeline(true);
	}

	public static Timeline createParallel()
	{
		return new Timeline(false);
	}

	public Timeline beginSequence()
	{
		return begin(new Timeline(true));
	}

	public Timeline beginParallel()
	{
		return begin(new Timeline(false));
	}

	public Timeline end()
	{
		if (current == this)
			throw new RuntimeException("Nothing to end...");
		current = current.parent;
		return this;
	}

	public Timeline push(Tween tween)
	{
		checkNotStarted();
		current.children.add(tween);
		return this;
	}

	public Timeline pushPause(float time)
	{
		return push(Tween.pause(time));
	}

	@Override
	public void free()
	{
		super.free();
		for (BaseTween<?> child : children)
			child.free();
	}

	private Timeline begin(Timeline timeline)
	{
		checkNotStarted();
		timeline.parent = current;
		current.children.add(timeline);
		current = timeline;
		return this;
	}

	private void checkNotStarted()
	{
		if (isStarted())
			throw new RuntimeException("You can't push anything to a timeline once it is started");
	}

	/** Each child gets the time since this timeline's iteration start; in a sequence, its delay includes the
	 * length of the children before it. */
	@Override
	void build()
	{
		if (built)
			return;
		built = true;
		duration = 0;
		for (BaseTween<?> child : children)
		{
			child.build();
			if (child.repeatCnt < 0)
				throw new RuntimeException("You can't push an object with infinite repetitions in a timeline");
			if (sequence)
			{
				float length = child.getFullDuration();
				child.delay += duration;
				duration += length;
			}
			else
				duration = Math.max(duration, child.getFullDuration());
		}
	}

	@Override
	void markStarted()
	{
		super.markStarted();
		for (BaseTween<?> child : children)
			child.markStarted();
	}

	@Override
	void initialize()
	{
	}

	@Override
	void iterationStarted(int iteration)
	{
		// A forward round after the first replays the children from their start; a yoyo's backward round
		// starts where they are (at their end).
		if (iteration > 0 && !isReversed(iteration))
			rewindValues();
	}

	@Override
	void iterationPlayed(int iteration, float time, float dt)
	{
		if (isReversed(iteration))
			renderChildren(duration - time);
		else
			for (BaseTween<?> child : children)
				child.update(dt);
	}

	@Override
	void iterationEnded(int iteration, float rest)
	{
		if (isReversed(iteration))
			renderChildren(0);
		else
			// The extra millisecond makes sure rounding leaves no child short of its end.
			for (BaseTween<?> child : children)
				child.update(rest + 1);
	}

	@Override
	void rewindValues()
	{
		for (int i = children.size() - 1; i >= 0; i--)
			children.get(i).rewind();
	}

	@Override
	void renderAt(int iteration, float time)
	{
		renderChildren(isReversed(iteration) ? duration - time : time);
	}

	/** Children not begun yet show their start values, then the others in order, so the latest one wins. */
	private void renderChildren(float time)
	{
		for (int i = children.size() - 1; i >= 0; i--)
			if (children.get(i).delay > time)
				children.get(i).render(time);
		for (BaseTween<?> child : children)
			if (child.delay <= time)
				child.render(time);
	}
}
