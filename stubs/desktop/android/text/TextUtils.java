// Stand-in for Android's android.text.TextUtils on the desktop class path only.
package android.text;

public final class TextUtils
{
	public static boolean isEmpty(CharSequence str)
	{
		return str == null || str.length() == 0;
	}
}
