// Stand-in for the Universal Tween Engine 6.0's TweenCallback: event types as an enum (6.3.3 uses int flags).
package aurelienribon.tweenengine;

public interface TweenCallback
{
	enum EventType
	{
		BEGIN(1), START(2), END(4), COMPLETE(8), BACK_BEGIN(16), BACK_START(32), BACK_END(64), BACK_COMPLETE(128),
		ANY_FORWARD(15), ANY_BACKWARD(240), ANY(255);

		final int mask;

		EventType(int mask)
		{
			this.mask = mask;
		}
	}

	void onEvent(EventType type, BaseTween<?> source);
}
