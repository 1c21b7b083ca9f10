package com.ixderix.libgdx.app.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Implement scrolling background.
 * 
 */
public class BackgroundSprite extends Sprite {

	private Input.Orientation orientation;

	// Background scrolling rate, frame duration in seconds
	private float frameDuration;

	// Direction of scrolling
	private int direction;

	// Precomputed scrolling speed.
	private float frameDurationFactor;

	// Timer to determine when texture scroll animation has exceeded the
	// frameDuration.
	private float scrollTimer;

	/**
	 * Lower frame duration means faster scrolling, so FAST is the smaller value.
	 */
	private static final float BACKGROUND_FAST = 2.5f;
	private static final float BACKGROUND_SLOW = 4.5f;
	
	boolean speedChangeUp;
	boolean speedChangeDown;

	/**
	 * Create a background sprite with scrolling background in the specified
	 * direction at the specified rate for horizontal or vertical scrolling.
	 * 
	 * @param texture
	 * @param frameWidth
	 * @param frameHeight
	 * @param frameDuration
	 * @param orientation
	 * @param direction
	 */
	public BackgroundSprite(Texture texture, float frameWidth,
			float frameHeight, float frameDuration, Input.Orientation orientation,
			int direction) {

		// Frame size is truncated to int for the texture region.
		super(texture, (int) frameWidth, (int) frameHeight);

		// Set scrolling rate
		this.frameDuration = frameDuration;
		// Set orientation
		this.orientation = orientation;
		// Set scrolling direction
		this.direction = direction;
		// Pre-compute scrolling speed.
		this.frameDurationFactor = (1 / frameDuration);
		
		this.scrollTimer = 0;
		
		this.speedChangeUp = false;
		this.speedChangeDown = false;
		

		// Vertical and horizontal wrapping
		texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
	}

	// Called by SpriteBatch
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		/*
		 * Handle speed changes
		 */
		if (speedChangeUp) {
			
			// Steps 0.01 s per draw call, so moving from 4.5 to 2.5 takes about 200 frames and
			// stops just past the bound.
			if (this.frameDuration > BACKGROUND_FAST) {
				this.frameDuration -= 0.01f;
				this.frameDurationFactor = (1 / this.frameDuration);
			}
			else
				speedChangeUp = false;
			
		}
		else if (speedChangeDown) {
			
			if (this.frameDuration < BACKGROUND_SLOW) {
				this.frameDuration += 0.01f;
				this.frameDurationFactor = (1 / this.frameDuration);
			}
			else
				speedChangeDown = false;
			
		}
		
		
		
		// Accumulate background scroll.
		scrollTimer += Gdx.graphics.getDeltaTime();

		// Compute current frame scroll offset
		float offset = direction * frameDurationFactor * scrollTimer;

		/*
		 * offset is a fraction of the texture width/height; restart the
		 * timer once a full frame duration has elapsed.
		 */
		if (scrollTimer > frameDuration) {
			scrollTimer = 0;
		}

		if (orientation == Input.Orientation.Landscape) {
			setU(offset);
			// U2 stays one full texture past U, so exactly one copy of the texture fills the
			// sprite.
			setU2(offset + 1);
		} else {
			setV(offset);
			setV2(offset + 1);
		}

		super.draw(batch);
	}
	
	public void setFrameDuration(float _newFrameDuration) {
		// Also resets any direct value set while a speed change is running; draw keeps stepping
		// from this new value.
		this.frameDuration = _newFrameDuration;
		// Pre-compute scrolling speed.
		this.frameDurationFactor = (1 / this.frameDuration);
	}
	
	public void speedUp() {
		
		this.speedChangeUp = true;
		
	}

	public void speedDown() {
		
		this.speedChangeDown = true;
		
	}
	
}
