package com.tordarel.utils;

import com.tordarel.g.G;

import java.util.ArrayList;
import java.util.HashMap;

public class GamePoints {

	/**
	 * The 81 board cells in tag order (Tools.getTagByRC: top line first, left to right). Each map
	 * holds "xy", the cell centre, and "rc", Gpoint(row, col). Row 4 is centred on x = 240 and the
	 * line between cols 4 and 5 lies on y = 360, before the shift by G.p_delta.
	 */
	public static ArrayList<HashMap<String, Object>> makeCubePoints_Plus() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int tag = 0; tag < 81; tag++) {
			int row = tag % 9;
			int col = 8 - tag / 9;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("xy", Gpoint.make(240 + (row - 4) * G.Len + G.p_delta.x,
					360 + (col - 4.5f) * G.Len / G.MY_SCALE + G.p_delta.y));
			map.put("rc", Gpoint.make(row, col));
			list.add(map);
		}
		return list;
	}

	/**
	 * The 16 icon centres of one level-select page, a 4 x 4 grid read left to right from the top.
	 */
	public static ArrayList<Gpoint> makePagePoints() {
		ArrayList<Gpoint> list = new ArrayList<Gpoint>();
		for (int i = 0; i < 16; i++) {
			list.add(Gpoint.make(75 + (i % 4) * 110, 600 - (i / 4) * 135));
		}
		return list;
	}
}
