package com.tordarel.utils;

import com.tordarel.widget.Cube;

/**
 * Ends of a board line: new candies and fruits come in at its top and fall out at its bottom.
 */
public class FruitCheck {

	/** No visible cell above: new candies enter here. */
	public static boolean isTop(Cube c) {
		return c != null && Cube.getCubeVisible(c.row, c.col + 1) == null;
	}

	/** No visible cell below. */
	public static boolean isBottom(Cube c) {
		return c != null && Cube.getCubeVisible(c.row, c.col - 1) == null;
	}
}
