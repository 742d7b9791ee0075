package com.tordarel.utils;

/**
 * A width (x) and height (y) in stage units.
 */
public class GSize {
	public float x, y;

	public static GSize make(float w, float h) {
		GSize s = new GSize();
		s.x = w;
		s.y = h;
		return s;
	}

	@Override
	public String toString() {
		return "[" + x + "x" + y + "]";
	}
}
