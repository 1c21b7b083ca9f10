// Stand-in for libGDX 0.9.6's utils.GdxRuntimeException (headless).
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public GdxRuntimeException(String message)
	{
		super(message);
	}

	public GdxRuntimeException(Throwable cause)
	{
		super(cause);
	}

	public GdxRuntimeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
