// Stand-in for libGDX 0.9.6's AndroidFiles (headless backend): internal files are the app's assets,
// external files are under Environment.getExternalStorageDirectory().
package com.badlogic.gdx.backends.android;

import java.io.File;

import android.content.res.AssetManager;
import android.os.Environment;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class AndroidFiles implements Files
{
	private final AssetManager assets;

	public AndroidFiles(AssetManager assets)
	{
		this.assets = assets;
	}

	public FileHandle internal(String path)
	{
		return new AndroidFileHandle(assets, new File(path));
	}

	public FileHandle external(String path)
	{
		return new FileHandle(new File(Environment.getExternalStorageDirectory(), path));
	}

	public String getExternalStoragePath()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
}
