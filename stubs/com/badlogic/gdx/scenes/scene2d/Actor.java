// Stand-in for libGDX 0.9.6's scene2d Actor (headless): public fields, actions, hit test in local coordinates.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Actor
{
	public Group parent;
	public String name;
	public boolean touchable = true;
	public boolean visible = true;

	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;
	public float scaleX = 1;
	public float scaleY = 1;
	public float rotation;
	public final Color color = new Color(1, 1, 1, 1);

	protected Stage stage;
	protected final List<Action> actions = new ArrayList<Action>();
	private boolean toRemove;

	public Actor()
	{
		this(null);
	}

	public Actor(String name)
	{
		this.name = name;
	}

	// Runs the actions; an action that is done is taken off the list, then finished (its listener
	// is called). Actions added or cleared meanwhile are respected.
	public void act(float delta)
	{
		if (actions.isEmpty())
			return;
		Action[] current = actions.toArray(new Action[actions.size()]);
		for (Action action : current)
		{
			if (!containsAction(action))
				continue;
			action.act(delta);
			if (action.isDone() && removeAction(action))
				action.finish();
		}
	}

	private boolean containsAction(Action action)
	{
		for (int i = 0; i < actions.size(); i++)
			if (actions.get(i) == action)
				return true;
		return false;
	}

	private boolean removeAction(Action action)
	{
		for (int i = 0; i < actions.size(); i++)
		{
			if (actions.get(i) == action)
			{
				actions.remove(i);
				return true;
			}
		}
		return false;
	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{
		ScreenListing.drew(this);
	}

	// The actor at (x, y) in this actor's own coordinates, or null.
	public Actor hit(float x, float y)
	{
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer)
	{
		return false;
	}

	public void touchUp(float x, float y, int pointer)
	{
	}

	public void touchDragged(float x, float y, int pointer)
	{
	}

	public boolean touchMoved(float x, float y)
	{
		return false;
	}

	public boolean keyDown(int keycode)
	{
		return false;
	}

	public boolean keyUp(int keycode)
	{
		return false;
	}

	public boolean keyTyped(char character)
	{
		return false;
	}

	public boolean scrolled(int amount)
	{
		return false;
	}

	public void action(Action action)
	{
		if (action == null)
			return;
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions()
	{
		actions.clear();
	}

	public List<Action> getActions()
	{
		return actions;
	}

	// Takes the actor off its parent through the parent's removeActor (which subclasses may override).
	public void remove()
	{
		if (parent != null)
			parent.removeActor(this);
	}

	public void markToRemove(boolean remove)
	{
		toRemove = remove;
	}

	public boolean isMarkedToRemove()
	{
		return toRemove;
	}

	public Stage getStage()
	{
		return stage;
	}

	// Sets the stage of this actor (and, for a group, of its children).
	void setStage(Stage stage)
	{
		this.stage = stage;
	}

	// Turns a point in the parent's coordinates into this actor's own (inverse of position, scale
	// and rotation about the origin).
	public Vector2 parentToLocalCoordinates(Vector2 point)
	{
		float px = point.x - x - originX;
		float py = point.y - y - originY;
		if (rotation != 0)
		{
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float rx = px * cos + py * sin;
			float ry = -px * sin + py * cos;
			px = rx;
			py = ry;
		}
		point.x = px / scaleX + originX;
		point.y = py / scaleY + originY;
		return point;
	}

	// Turns a point in this actor's own coordinates into its parent's.
	public Vector2 localToParentCoordinates(Vector2 point)
	{
		float px = (point.x - originX) * scaleX;
		float py = (point.y - originY) * scaleY;
		if (rotation != 0)
		{
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float rx = px * cos - py * sin;
			float ry = px * sin + py * cos;
			px = rx;
			py = ry;
		}
		point.x = px + originX + x;
		point.y = py + originY + y;
		return point;
	}

	// Turns stage coordinates into this actor's own, through all its ancestors.
	public Vector2 toLocalCoordinates(Vector2 stageCoords)
	{
		if (parent != null)
			parent.toLocalCoordinates(stageCoords);
		return parentToLocalCoordinates(stageCoords);
	}

	// Turns a point in this actor's own coordinates into stage coordinates.
	public Vector2 localToStageCoordinates(Vector2 localCoords)
	{
		Actor actor = this;
		while (actor != null)
		{
			actor.localToParentCoordinates(localCoords);
			actor = actor.parent;
		}
		return localCoords;
	}

	@Override
	public String toString()
	{
		String type = getClass().getSimpleName();
		return name == null ? type : name + " (" + type + ")";
	}
}
