package com.ixderix.libgdx.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Collision search over a tree of actors.
 */
public class SceneHelper
{
	/**
	 * Returns the first actor of the given type, found depth first from root in child order, whose
	 * bounds (x, y, width, height) overlap the given rectangle, or null. Invisible actors (and
	 * whatever lies under them) and actors already marked to be removed take no part. Layers sit
	 * at the stage origin, so a sprite's own x and y compare with those of sprites in other layers.
	 */
	public static Actor intersects(float x, float y, float width, float height, Actor root, Class<?> type)
	{
		if (root == null || !root.visible || root.isMarkedToRemove())
			return null;

		// The root is tested before its children, so a matching group wins over matches inside it.
		if (type.isInstance(root) && overlaps(x, y, width, height, root))
			return root;

		if (root instanceof Group)
		{
			for (Actor child : ((Group) root).getActors().toArray(new Actor[0]))
			{
				Actor found = intersects(x, y, width, height, child, type);

				if (found != null)
					return found;
			}
		}

		return null;
	}

	private static boolean overlaps(float x, float y, float width, float height, Actor actor)
	{
		// Edges that only touch do not count. For example, x 0 with width 10 against an actor at x
		// 10 is no overlap.
		return x < actor.x + actor.width && x + width > actor.x && y < actor.y + actor.height && y + height > actor.y;
	}
}
