// Headless stand-in for a libGDX 0.9.6 backend's Files: internal and external paths are resolved
// against two folders (desktop: working directory and user home).
package com.badlogic.gdx.backends.headless;

import java.io.File;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class HeadlessFiles implements Files
{
	private final File internalRoot;
	private final File externalRoot;

	public HeadlessFiles(File internalRoot, File externalRoot)
	{
		this.internalRoot = internalRoot;
		this.externalRoot = externalRoot;
	}

	public FileHandle internal(String path)
	{
		return new FileHandle(new File(internalRoot, path));
	}

	public FileHandle external(String path)
	{
		return new FileHandle(new File(externalRoot, path));
	}

	public String getExternalStoragePath()
	{
		String path = externalRoot.getPath();
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
