// Stand-in for libGDX 0.9.6's Android GL surface view (headless backend): draws nothing; passes its
// touches (view pixels) and keys on to Gdx.input's processor, and its size on to the application.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

public class AndroidGameView extends View
{
	private final AndroidApplication application;

	public AndroidGameView(Context context, AndroidApplication application)
	{
		super(context);
		this.application = application;
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		if (width > 0 && height > 0)
			application.viewSizeChanged(width, height);
	}

	// Down, move and up of each pointer become touchDown, touchDragged and touchUp (button 0).
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches reach the processor at once on the UI thread, unlike libGDX's Android input,
		// which queues them for the render thread.
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor == null)
			return true;
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
				break;

			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++)
					processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
				break;

			case MotionEvent.ACTION_CANCEL:
				for (int i = 0; i < event.getPointerCount(); i++)
					processor.touchUp((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
				break;

			default:
				break;
		}
		return true;
	}

	// The key's Android code goes on as it is (BACK = 4, MENU = 82, ENTER = 66); a caught back key is
	// kept from the activity, every other key is left to it as well.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor != null)
		{
			processor.keyDown(keyCode);
			int character = event.getUnicodeChar();
			if (character != 0)
				processor.keyTyped((char) character);
		}
		return isCaught(keyCode);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor != null)
			processor.keyUp(keyCode);
		return isCaught(keyCode);
	}

	private static boolean isCaught(int keyCode)
	{
		return keyCode == Keys.BACK && Gdx.input.isCatchBackKey();
	}
}
