package com.ixderix.libgdx.app.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RotateBy;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;

/**
 * One of the sprites that make up the player's ship in ShipLayer, its role set by type: the ship
 * itself (SHIP), its exhaust (SMOKE), and the glow (SHIELD) and two explosions (EXPLOSION1,
 * EXPLOSION2) shown while the ship is recovering from a hit (GameStates.shipSpriteBusy). Each eases
 * towards the point it is sent to, like ShieldSprite.
 * 
 * The SHIP sprite publishes its position in GameStats, where the canons, mines and enemy pulses
 * read it, and checks for enemy pulses (AsteroidPulseSprite) that reach it: it sends 49 with the
 * pulse, and ShipLayer answers with runPulseCollision, which costs a life, ends the pulse (50) and,
 * once the lives are gone, sends 114 so that ShipLayer destroys the ship.
 */
public class ShipSprite extends AnimatedSprite implements ActionCallBack, OnActionCompleted
{
	/**
	 * The hit check runs every 0.02 s of act time, at most 50 times a second.
	 */
	private static final float CALLBACK_INTERVAL = 0.02f;

	/**
	 * Seconds to reach a new target point.
	 */
	private static final float TRACK_DURATION = 1f;

	/**
	 * Seconds the ship stays busy (no further hits) after a hit.
	 */
	private static final float BUSY_DURATION = 1f;

	private Director director = Director.instance();

	private GameConstants.shipSpriteTypes type;

	/**
	 * Easing from position to targetPosition, timer seconds in.
	 */
	private Vector2 position = new Vector2();
	private Vector2 targetPosition = new Vector2();
	private Vector2 nextPosition = new Vector2();
	/**
	 * Starts at the full duration, so until the first trackToXY, recalcPosition gives the target
	 * itself.
	 */
	private float timer = TRACK_DURATION;

	public ShipSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration)
	{
		super(textureRegion, rows, cols, frameDuration);

		originX = width / 2f;
		originY = height / 2f;

		// -1 repeats for as long as the sprite holds the action. Every type runs it, but only SHIP
		// acts on it.
		CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
		action(callBackDelay);
	}

	public void setShipSpriteType(GameConstants.shipSpriteTypes type)
	{
		this.type = type;

		// SHIP and SMOKE keep their visibility; the other types show only while the ship is busy.
		if (type != GameConstants.shipSpriteTypes.SHIP && type != GameConstants.shipSpriteTypes.SMOKE)
		{
			visible = GameStates.shipSpriteBusy;
		}
	}

	public GameConstants.shipSpriteTypes getType()
	{
		return type;
	}

	public void setX(float x)
	{
		this.x = x;
		position.set(this.x, this.y);
		// Setting a coordinate directly ends any easing: the start and the target both become the
		// new point.
		targetPosition.set(this.x, this.y);
		timer = TRACK_DURATION;
	}

	public void setY(float y)
	{
		this.y = y;
		position.set(this.x, this.y);
		targetPosition.set(this.x, this.y);
		timer = TRACK_DURATION;
	}

	public float getY()
	{
		return y;
	}

	/**
	 * Eases from where the sprite is now to (x, y). The ship keeps to the screen.
	 */
	public void trackToXY(float x, float y)
	{
		if (type == GameConstants.shipSpriteTypes.SHIP)
		{
			Director director = Director.instance();
			// Clamped so the whole ship stays within the director's size. For example, 480 wide
			// and a 64-wide ship allow x from 0 to 416.
			x = Math.max(0, Math.min(x, director.getWidth() - width));
			y = Math.max(0, Math.min(y, director.getHeight() - height));
		}

		// Starts from the current eased point, so a new target in mid-move does not make the
		// sprite jump.
		position.set(recalcPosition());
		targetPosition.set(x, y);
		timer = 0;
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

		timer += delta;
		Vector2 next = recalcPosition();
		x = next.x;
		y = next.y;

		if (type == GameConstants.shipSpriteTypes.SHIP)
		{
			GameStats.setXShip(x);
			GameStats.setYShip(y);
		}
		else if (type != GameConstants.shipSpriteTypes.SMOKE)
		{
			// The glow and the explosions are there only while the ship recovers from a hit.
			visible = GameStates.shipSpriteBusy;
		}
	}

	/**
	 * ShipLayer draws its sprites itself, so an invisible one is skipped here.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (visible)
		{
			super.draw(batch, parentAlpha);
		}
	}

	/**
	 * The ship's hit check.
	 */
	@Override
	public void onCallBack()
	{
		if (type != GameConstants.shipSpriteTypes.SHIP || GameStates.shipSpriteBusy || GameStates.gameOver)
			return;

		Stage stage = getStage();
		if (stage == null)
			return;

		Actor pulse = SceneHelper.intersects(x, y, width, height, stage.getRoot(), AsteroidPulseSprite.class);
		if (pulse != null)
		{
			director.sendEvent(49, pulse);
		}
	}

	/**
	 * The ship was hit by the given actor (an enemy pulse, or for a mine the ship itself): a life
	 * is lost and the ship stays busy for a while; an enemy pulse ends. When no lives are left, 114
	 * starts the ship's destruction.
	 */
	public void runPulseCollision(Actor actor)
	{
		if (GameStates.shipSpriteBusy || GameStates.gameOver)
			return;

		// Set first, so no further hit counts until completed clears it, even if the events sent
		// below lead back here.
		GameStates.shipSpriteBusy = true;

		if (GameStats.getLives() > 0)
			GameStats.restLives();

		if (actor instanceof AsteroidPulseSprite)
		{
			director.sendEvent(50, actor);
		}

		// Read after the life is taken, so this hit sees the state that losing it leaves.
		if (GameStates.gameOver)
		{
			// The ship stays busy until a new game or a continue resets the flag.
			director.sendEvent(114, this);
			return;
		}

		// A zero-degree rotation serves as the timer that ends the busy time, as in ShieldSprite.
		RotateBy rotateBy = RotateBy.$(0f, BUSY_DURATION);
		// The flag cleared in completed is shared by every ship sprite, not just this one.
		rotateBy.setCompletionListener(this);
		action(rotateBy);
	}

	@Override
	public void completed(Action action)
	{
		GameStates.shipSpriteBusy = false;
	}

	/**
	 * position + (target - position) * circleOut(timer / TRACK_DURATION), the target once the time
	 * is up.
	 */
	private Vector2 recalcPosition()
	{
		// nextPosition is reused on each call, so callers read or copy it before the next call.
		nextPosition.set(targetPosition);
		nextPosition.sub(position);
		// For example, easing from (0,0) to (100,0) half a second in gives circleOut(0.5) ≈ 0.866,
		// so x ≈ 86.6.
		nextPosition.mul(Interpolation.circleOut.apply(Math.min(1, timer / TRACK_DURATION)));
		nextPosition.add(position);
		return nextPosition;
	}
}
