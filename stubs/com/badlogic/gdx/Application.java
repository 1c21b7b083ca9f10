// Stand-in for libGDX 0.9.6's Application (headless): the running backend.
package com.badlogic.gdx;

public interface Application
{
	public enum ApplicationType
	{
		/**
		 * libGDX lists more backends than these two.
		 */
		Android, Desktop
	}

	public ApplicationType getType();

	public void exit();
}
