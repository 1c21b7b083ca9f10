// Stand-in for libGDX 0.9.6's Files (headless): internal (assets / working dir) and external files.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files
{
	public FileHandle internal(String path);

	public FileHandle external(String path);

	public String getExternalStoragePath();
}
