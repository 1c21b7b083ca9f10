// Stand-in for Android's android.util.Log on the desktop class path only: it prints to standard error.
package android.util;

public final class Log
{
	public static int i(String tag, String msg)
	{
		System.err.println("I/" + tag + ": " + msg);
		return 0;
	}
}
