// Stand-in for libGDX 0.9.6's graphics.Texture (headless): reads the PNG's width and height from
// its IHDR header; nothing is uploaded.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Texture
{
	public enum TextureWrap
	{
		MirroredRepeat, ClampToEdge, Repeat
	}

	private static boolean enforcePotImages = true;

	private final FileHandle file;
	private final int width;
	private final int height;
	private TextureWrap uWrap = TextureWrap.ClampToEdge;
	private TextureWrap vWrap = TextureWrap.ClampToEdge;
	private boolean disposed;

	public Texture(FileHandle file)
	{
		this.file = file;
		InputStream in = file.read();
		try
		{
			DataInputStream data = new DataInputStream(in);
			// 8-byte signature, then the IHDR chunk: length, "IHDR", width, height.
			byte[] signature = new byte[8];
			data.readFully(signature);
			if ((signature[0] & 0xff) != 0x89 || signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G')
				throw new GdxRuntimeException("Couldn't load file: " + file.path() + " (not a PNG image)");
			data.readInt();
			byte[] type = new byte[4];
			data.readFully(type);
			if (type[0] != 'I' || type[1] != 'H' || type[2] != 'D' || type[3] != 'R')
				throw new GdxRuntimeException("Couldn't load file: " + file.path() + " (no IHDR chunk)");
			width = data.readInt();
			height = data.readInt();
		}
		catch (IOException ex)
		{
			throw new GdxRuntimeException("Couldn't load file: " + file.path(), ex);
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
	 * The flag is only stored here, so sizes that are not powers of two load anyway, whereas
	 * libGDX throws while the flag is set.
	 */
	public static void setEnforcePotImages(boolean enforcePotImages)
	{
		Texture.enforcePotImages = enforcePotImages;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public FileHandle getFile()
	{
		return file;
	}

	public void setWrap(TextureWrap u, TextureWrap v)
	{
		uWrap = u;
		vWrap = v;
	}

	public void dispose()
	{
		disposed = true;
	}

	public boolean isDisposed()
	{
		return disposed;
	}
}
