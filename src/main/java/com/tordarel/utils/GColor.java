package com.tordarel.utils;

import com.badlogic.gdx.graphics.Color;

public class GColor {
	/** An opaque colour from 0-255 components. */
	public static Color make(int r, int g, int b) {
		return new Color(r / 255f, g / 255f, b / 255f, 1f);
	}
}
