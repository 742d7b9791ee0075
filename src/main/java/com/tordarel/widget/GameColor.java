package com.tordarel.widget;

import com.badlogic.gdx.graphics.Color;
import com.tordarel.utils.GColor;

public class GameColor {
	/** An opaque colour from 0-255 components, as GColor.make. */
	public static Color make(int r, int g, int b) {
		return GColor.make(r, g, b);
	}
}
