/*
 * Holds a 3x3 float matrix as nine values and inverts it as a scale-plus-translation matrix.
 */
package com.prilania.idphoto.android.util;

/**
 * 对matrix的扩展
 */
public class Matrix3 {

	private float values[] = new float[9];

	public Matrix3() {

	}

	public Matrix3(float[] values) {
		this();
		setValues(values);
	}

	public void setValues(float[] values) {
		for (int i = 0; i < values.length; i++) {
			this.values[i] = values[i];
		}
	}

	public float[] getValues() {
		float[] r = new float[9];
		System.arraycopy(values, 0, r, 0, 9);
		return r;
	}

	public Matrix3 copy() {
		return new Matrix3(getValues());
	}

	/**
	 * Reads only the scales at indexes 0 and 4 and the translations at 2 and 5. For example, scale
	 * 2 with shift 10 inverts to 0.5 and -5. A zero scale gives Infinity.
	 */
	public Matrix3 invert() {
		float[] dst = copy().getValues();
		float x0 = dst[0];
		float y1 = dst[4];
		dst[0] = 1 / x0;
		dst[1] = 0;
		dst[2] = values[2] / x0 * -1;
		dst[3] = 0;
		dst[4] = 1 / y1;
		dst[5] = values[5] / y1 * -1;
		dst[6] = 0;
		dst[7] = 0;
		dst[8] = 1;
		return new Matrix3(dst);
	}

}
