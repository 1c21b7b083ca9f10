package com.ixderix.libgdx.texture;

/**
 * An image the TextureCache loads: its key (the bare file name), its path under the internal files
 * and, for a sprite sheet, how many rows and columns of frames it holds.
 */
public class TextureDefinition
{
	private final String name;
	private final String path;
	private final int rows;
	private final int cols;

	/**
	 * A single-frame image.
	 */
	public TextureDefinition(String name, String path)
	{
		this(name, path, 1, 1);
	}

	/**
	 * Nothing here checks rows and cols; the single-frame constructor passes 1 and 1, so a plain
	 * image is a one-by-one sheet.
	 */
	public TextureDefinition(String name, String path, int rows, int cols)
	{
		this.name = name;
		this.path = path;
		this.rows = rows;
		this.cols = cols;
	}

	public String getName()
	{
		return name;
	}

	public String getPath()
	{
		return path;
	}

	public int getRows()
	{
		return rows;
	}

	public int getCols()
	{
		return cols;
	}
}
