// Stand-in for libGDX 0.9.6's utils.Pool: keeps freed objects for reuse, up to a maximum.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Pool<T>
{
	public final int max;
	private final List<T> freeObjects;

	public Pool()
	{
		this(16, Integer.MAX_VALUE);
	}

	public Pool(int initialCapacity)
	{
		this(initialCapacity, Integer.MAX_VALUE);
	}

	public Pool(int initialCapacity, int max)
	{
		freeObjects = new ArrayList<T>(initialCapacity);
		this.max = max;
	}

	protected abstract T newObject();

	// A freed object if there is one (the last freed), else a new one.
	public T obtain()
	{
		return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(T object)
	{
		if (object == null)
			throw new IllegalArgumentException("object cannot be null.");
		if (freeObjects.size() < max)
			freeObjects.add(object);
	}

	public void clear()
	{
		freeObjects.clear();
	}

}
