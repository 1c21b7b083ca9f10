// Stand-in for Android's android.os.Environment on the desktop class path only: external storage
// is the user's home directory, as Gdx.files.external is on the desktop.
package android.os;

import java.io.File;

public final class Environment
{
	public static File getExternalStorageDirectory()
	{
		return new File(System.getProperty("user.home"));
	}
}
