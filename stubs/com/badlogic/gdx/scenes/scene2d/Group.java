// Stand-in for libGDX 0.9.6's scene2d Group (headless): children acted, drawn, hit and touched in order.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Group extends Actor
{
	protected final List<Actor> children = new ArrayList<Actor>();
	private final Vector2 point = new Vector2();

	public Group()
	{
		super();
	}

	public Group(String name)
	{
		super(name);
	}

	// Acts this group's actions, then its children (a snapshot, so children may be added or
	// removed meanwhile), then removes the children marked to remove through removeActor.
	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (children.isEmpty())
			return;
		for (Actor child : snapshot())
		{
			if (child.parent == this)
				child.act(delta);
		}
		for (Actor child : snapshot())
		{
			if (child.parent == this && child.isMarkedToRemove())
			{
				child.markToRemove(false);
				removeActor(child);
			}
		}
	}

	// Visits every visible child's draw (a child may remove itself meanwhile).
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		ScreenListing.drew(this);
		drawChildren(batch, parentAlpha * color.a);
	}

	protected void drawChildren(SpriteBatch batch, float parentAlpha)
	{
		if (children.isEmpty())
			return;
		for (Actor child : snapshot())
		{
			if (child.parent == this && child.visible)
				child.draw(batch, parentAlpha);
		}
	}

	// Children last to first (in their own coordinates), then this group if it has a size.
	@Override
	public Actor hit(float x, float y)
	{
		for (int i = children.size() - 1; i >= 0; i--)
		{
			Actor child = children.get(i);
			if (!child.visible || !child.touchable)
				continue;
			point.set(x, y);
			child.parentToLocalCoordinates(point);
			Actor hit = child.hit(point.x, point.y);
			if (hit != null)
				return hit;
		}
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	// Hands the touch to the children under it, last to first, until one takes it; the one that
	// takes it gets the touch focus, so that its touchDragged and touchUp follow.
	@Override
	public boolean touchDown(float x, float y, int pointer)
	{
		if (!touchable || !visible)
			return false;
		Actor[] current = snapshot();
		for (int i = current.length - 1; i >= 0; i--)
		{
			Actor child = current[i];
			if (child.parent != this || !child.visible || !child.touchable)
				continue;
			Vector2 local = new Vector2(x, y);
			child.parentToLocalCoordinates(local);
			if (child.hit(local.x, local.y) == null)
				continue;
			if (child.touchDown(local.x, local.y, pointer))
			{
				if (stage != null && stage.getTouchFocus(pointer) == null)
					stage.setTouchFocus(child, pointer);
				return true;
			}
		}
		return false;
	}

	/**
	 * Always false here, so key events from the stage never reach an actor; libGDX hands them to
	 * the actor with keyboard focus.
	 */
	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return false;
	}

	// Adds the actor as the last child; it leaves its old parent first (without that parent's
	// removeActor override, so no cleanup runs on a move).
	public void addActor(Actor actor)
	{
		if (actor == null)
			return;
		if (actor.parent != null)
			actor.parent.detach(actor);
		children.add(actor);
		actor.parent = this;
		actor.setStage(stage);
	}

	// Takes the child off this group; null and non-children are ignored.
	public void removeActor(Actor actor)
	{
		if (actor == null)
			return;
		detach(actor);
	}

	private void detach(Actor actor)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get(i) == actor)
			{
				children.remove(i);
				actor.parent = null;
				actor.setStage(null);
				return;
			}
		}
	}

	// Removes all children (no removeActor overrides run).
	public void clear()
	{
		for (Actor child : snapshot())
		{
			child.parent = null;
			child.setStage(null);
		}
		children.clear();
	}

	public List<Actor> getActors()
	{
		return children;
	}

	public Actor findActor(String name)
	{
		for (Actor child : children)
		{
			if (name.equals(child.name))
				return child;
			if (child instanceof Group)
			{
				Actor found = ((Group) child).findActor(name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Override
	void setStage(Stage stage)
	{
		super.setStage(stage);
		for (Actor child : children)
			child.setStage(stage);
	}

	private Actor[] snapshot()
	{
		return children.toArray(new Actor[children.size()]);
	}
}
