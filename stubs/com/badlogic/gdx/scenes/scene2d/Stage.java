// Stand-in for libGDX 0.9.6's scene2d Stage (headless): a root group, window pixels mapped to stage
// coordinates (y up), touches dispatched down to the actor hit, with touch focus per pointer.
package com.badlogic.gdx.scenes.scene2d;

import java.util.List;

import com.badlogic.gdx.backends.jogl.ScreenListing;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage implements InputProcessor
{
	private static final int MAX_POINTERS = 20;

	protected float width;
	protected float height;
	protected boolean stretch;
	protected final Group root;
	protected final SpriteBatch batch;
	private final Actor[] touchFocus = new Actor[MAX_POINTERS];
	private final Vector2 coords = new Vector2();

	public Stage(float width, float height, boolean stretch)
	{
		this.width = width;
		this.height = height;
		this.stretch = stretch;
		this.batch = new SpriteBatch();
		this.root = new Group("root");
		this.root.width = width;
		this.root.height = height;
		this.root.setStage(this);
	}

	public float width()
	{
		return width;
	}

	public float height()
	{
		return height;
	}

	public Group getRoot()
	{
		return root;
	}

	public void addActor(Actor actor)
	{
		root.addActor(actor);
	}

	// Takes the actor off its parent, wherever it is in the tree; null is ignored.
	public void removeActor(Actor actor)
	{
		if (actor == null || actor.parent == null || actor.stage != this)
			return;
		actor.parent.removeActor(actor);
	}

	public List<Actor> getActors()
	{
		return root.getActors();
	}

	public Actor findActor(String name)
	{
		return root.findActor(name);
	}

	public void clear()
	{
		root.clear();
	}

	public void act(float delta)
	{
		root.act(delta);
	}

	public void draw()
	{
		if (!root.visible)
			return;
		batch.begin();
		ScreenListing.drawing = this;
		root.draw(batch, 1);
		batch.end();
	}

	public void dispose()
	{
		batch.dispose();
	}

	public Actor hit(float x, float y)
	{
		return root.hit(x, y);
	}

	// Window pixels (origin top left) to stage coordinates (origin bottom left).
	public void toStageCoordinates(int x, int y, Vector2 out)
	{
		float sw = screenWidth();
		float sh = screenHeight();
		if (stretch)
		{
			out.x = x * width / sw;
			out.y = (sh - y) * height / sh;
		}
		else
		{
			float scale = Math.min(sw / width, sh / height);
			float offsetX = (sw - width * scale) / 2;
			float offsetY = (sh - height * scale) / 2;
			out.x = (x - offsetX) / scale;
			out.y = (sh - y - offsetY) / scale;
		}
	}

	// Stage coordinates to window pixels (origin top left).
	public void stageToScreenCoordinates(Vector2 coords)
	{
		float sw = screenWidth();
		float sh = screenHeight();
		if (stretch)
		{
			coords.x = coords.x * sw / width;
			coords.y = sh - coords.y * sh / height;
		}
		else
		{
			float scale = Math.min(sw / width, sh / height);
			float offsetX = (sw - width * scale) / 2;
			float offsetY = (sh - height * scale) / 2;
			coords.x = coords.x * scale + offsetX;
			coords.y = sh - (coords.y * scale + offsetY);
		}
	}

	private float screenWidth()
	{
		// With no graphics backend, or a window of zero size, the stage's own size is used
		// instead, so stretch mode maps pixels one to one apart from the y flip: on an 800x480
		// stage, (100, 80) gives (100, 400). libGDX's Stage always reads the window size.
		if (Gdx.graphics == null || Gdx.graphics.getWidth() <= 0)
			return width;
		return Gdx.graphics.getWidth();
	}

	private float screenHeight()
	{
		if (Gdx.graphics == null || Gdx.graphics.getHeight() <= 0)
			return height;
		return Gdx.graphics.getHeight();
	}

	public Actor getTouchFocus(int pointer)
	{
		if (pointer < 0 || pointer >= MAX_POINTERS)
			return null;
		return touchFocus[pointer];
	}

	public void setTouchFocus(Actor actor, int pointer)
	{
		if (pointer >= 0 && pointer < MAX_POINTERS)
			touchFocus[pointer] = actor;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		setTouchFocus(null, pointer);
		toStageCoordinates(x, y, coords);
		if (!root.visible || !root.touchable)
			return false;
		return root.touchDown(coords.x, coords.y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button)
	{
		Actor focus = getTouchFocus(pointer);
		setTouchFocus(null, pointer);
		if (focus == null || focus.stage != this)
			return false;
		toStageCoordinates(x, y, coords);
		Vector2 local = focus.toLocalCoordinates(new Vector2(coords));
		focus.touchUp(local.x, local.y, pointer);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		Actor focus = getTouchFocus(pointer);
		if (focus == null || focus.stage != this)
			return false;
		toStageCoordinates(x, y, coords);
		Vector2 local = focus.toLocalCoordinates(new Vector2(coords));
		focus.touchDragged(local.x, local.y, pointer);
		return true;
	}

	@Override
	public boolean touchMoved(int x, int y)
	{
		return false;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return root.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return root.keyUp(keycode);
	}

	@Override
	public boolean keyTyped(char character)
	{
		return root.keyTyped(character);
	}

	@Override
	public boolean scrolled(int amount)
	{
		return root.scrolled(amount);
	}
}
