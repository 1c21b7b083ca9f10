/*
 * Shows an animated sprite at a fixed starting position, optionally with a custom frame duration.
 * Its tween callbacks are accepted and ignored. setFrameDuration and the speed methods only store
 * values in fields for other code to read.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class GeneralSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{	
    
	private float frameDuration;		// Length of frame to display.
	private float frameDurationFactor;	// Inverse of the frame duration.
	
	boolean speedChangeUp;
	boolean speedChangeDown;
	float XMin;
	float XMax;
	float YMax;
		
	boolean bXDesp;
	boolean bRotate;
	
	float xPos;
	float yPos;
	
	private String name; 	    

    public String getName() { return name; }
	
	public GeneralSprite(TextureRegion bkgImage, int _rows, int _cols, float _x, float _y, boolean _rotate)
	{
		// Without an explicit duration, a frame duration of 1000 is passed to the superclass.
		super(bkgImage, _rows, _cols, 1000);						
		
		bRotate = _rotate;
		bXDesp = false;
		
		// xPos and yPos keep the position given at construction, while x and y are the live actor
		// coordinates.
		xPos = _x;
		yPos = _y;
	
		x = _x;
		y = _y;			
	}
		
	public GeneralSprite(TextureRegion bkgImage, int _rows, int _cols, float _x, float _y, boolean _rotate, float _frameDuration)
	{
		super(bkgImage, _rows, _cols, _frameDuration);						
		
		bRotate = _rotate;
		bXDesp = false;
		
		xPos = _x;
		yPos = _y;
	
		x = _x;
		y = _y;	
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);		
	}
	
	/**
	 * Stores the duration and its reciprocal in this class only; the value is not passed to the
	 * superclass animation. With 0.05 the factor becomes 20, and 0 yields float infinity rather
	 * than an exception.
	 */
	public void setFrameDuration(float _newFrameDuration)
	{			
		frameDuration = _newFrameDuration;
		frameDurationFactor = 1 / frameDuration;
	}
	
	public void speedUp()
	{
		// Only raises the flag; no speed value changes here.
		speedChangeUp = true;
	}
	
	public void speedDown()
	{
		speedChangeDown =true;
	}
	/////////////////////////////
	// Tween call back methods. //
	/////////////////////////////	
	public void onCallBack()
	{		
	}
	
	@Override
	public void onEvent(EventType type, BaseTween<?> source)
	{
		// The switch has no cases, so every event type is ignored.
		switch (type)
		{
			// ignore
		}
	}
}
