// Stand-in for libGDX 0.9.6's Input (headless): the input processor, back key catching and
// vibration; Keys carries libGDX's real key codes.
package com.badlogic.gdx;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public interface Input
{
	/**
	 * Only a few of libGDX's key codes are here; the real Keys has one for every key.
	 */
	public static class Keys
	{
		public static final int HOME = 3;
		public static final int BACK = 4;
		public static final int DPAD_UP = 19;
		public static final int DPAD_DOWN = 20;
		public static final int DPAD_LEFT = 21;
		public static final int DPAD_RIGHT = 22;
		public static final int DPAD_CENTER = 23;
		public static final int UP = 19;
		public static final int DOWN = 20;
		public static final int LEFT = 21;
		public static final int RIGHT = 22;
		public static final int CENTER = 23;
		public static final int TAB = 61;
		public static final int SPACE = 62;
		public static final int ENTER = 66;
		public static final int DEL = 67;
		public static final int BACKSPACE = 67;
		public static final int MENU = 82;
		public static final int ESCAPE = 131;

		// The code of the key with this name (e.g. "BACK"), or -1 when there is none.
		public static int valueOf(String name)
		{
			try
			{
				Field field = Keys.class.getField(name.trim().toUpperCase());
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class)
					return field.getInt(null);
			}
			catch (NoSuchFieldException ex)
			{
			}
			catch (IllegalAccessException ex)
			{
			}
			return -1;
		}
	}

	public enum Orientation
	{
		Landscape, Portrait
	}

	public void setInputProcessor(InputProcessor processor);

	public InputProcessor getInputProcessor();

	public void setCatchBackKey(boolean catchBack);

	public boolean isCatchBackKey();

	public void vibrate(int milliseconds);
}
