// Stand-in for libGDX 0.9.6's math.Matrix4 (headless): a column-major 4x4 matrix, as much as the
// camera and SpriteBatch's projection need.
package com.badlogic.gdx.math;

public class Matrix4
{
	public final float[] val = new float[16];

	public Matrix4()
	{
		idt();
	}

	public Matrix4(Matrix4 matrix)
	{
		set(matrix);
	}

	public Matrix4 set(Matrix4 matrix)
	{
		System.arraycopy(matrix.val, 0, val, 0, 16);
		return this;
	}

	public Matrix4 idt()
	{
		for (int i = 0; i < 16; i++)
			val[i] = (i % 5 == 0) ? 1 : 0;
		return this;
	}

	// An orthographic projection (near -1, far 1) of the given rectangle.
	public Matrix4 setToOrtho2D(float x, float y, float width, float height)
	{
		return setToOrtho(x, x + width, y, y + height, -1, 1);
	}

	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far)
	{
		idt();
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		return this;
	}
}
