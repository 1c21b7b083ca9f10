// Stand-in for libGDX 0.9.6's files.FileHandle (headless): a handle over a java.io.File. read() and
// exists() may be overridden (Android's internal handle reads from the AssetManager).
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class FileHandle
{
	/**
	 * No FileType here, so unlike libGDX, read() never falls back to the classpath.
	 */
	protected final File file;

	public FileHandle(File file)
	{
		this.file = file;
	}

	public FileHandle(String path)
	{
		this(new File(path));
	}

	public File file()
	{
		return file;
	}

	public String path()
	{
		return file.getPath().replace('\\', '/');
	}

	public String name()
	{
		return file.getName();
	}

	// A handle of the same kind for a file next to this one (the same folder).
	public FileHandle sibling(String name)
	{
		File parent = file.getParentFile();
		return child(parent, name);
	}

	// Made so that subclasses (Android assets) can give siblings of their own kind.
	protected FileHandle child(File parent, String name)
	{
		return new FileHandle(parent == null ? new File(name) : new File(parent, name));
	}

	public boolean exists()
	{
		return file.exists();
	}

	public InputStream read()
	{
		try
		{
			return new FileInputStream(file);
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Error reading file: " + path(), ex);
		}
	}

	public String readString()
	{
		InputStream in = read();
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Error reading file: " + path(), ex);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	/**
	 * Writes anywhere; libGDX refuses internal handles.
	 */
	public OutputStream write(boolean append)
	{
		File parent = file.getParentFile();
		if (parent != null)
			parent.mkdirs();
		try
		{
			return new FileOutputStream(file, append);
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Error writing file: " + path(), ex);
		}
	}

	@Override
	public String toString()
	{
		return path();
	}
}
