// Stand-in for libGDX 0.9.6's Android internal FileHandle (headless backend): a path inside the
// app's assets, read through the AssetManager.
package com.badlogic.gdx.backends.android;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AndroidFileHandle extends FileHandle
{
	private final AssetManager assets;

	public AndroidFileHandle(AssetManager assets, File file)
	{
		super(file);
		this.assets = assets;
	}

	// A file in the assets, or a folder that has files in it.
	@Override
	public boolean exists()
	{
		try
		{
			assets.open(path()).close();
			return true;
		}
		catch (IOException ex)
		{
			try
			{
				String[] names = assets.list(path());
				return names != null && names.length > 0;
			}
			catch (IOException ex2)
			{
				return false;
			}
		}
	}

	@Override
	public InputStream read()
	{
		try
		{
			return assets.open(path());
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Error reading file: " + path() + " (Internal)", ex);
		}
	}

	@Override
	protected FileHandle child(File parent, String name)
	{
		return new AndroidFileHandle(assets, parent == null ? new File(name) : new File(parent, name));
	}
}
