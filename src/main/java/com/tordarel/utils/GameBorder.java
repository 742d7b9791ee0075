package com.tordarel.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.widget.Cube;

/**
 * Frame pieces drawn on the edges of board cells. Piece types: 0 left, 1 right, 8 top, 9 bottom
 * edge, and 2, 3, 10, 11 the same edges at the end of a run; 4, 5, 6, 7 the outer corners
 * top-left, top-right, bottom-left, bottom-right of a visible cell; 12, 13, 14, 15 the inner
 * corners, at the top-left, top-right, bottom-left and bottom-right of the hidden cell that makes
 * them. The automatic passes frame the visible cells.
 */
public class GameBorder {

	static final int[][] CORNERS = {{-1, 1}, {1, 1}, {-1, -1}, {1, -1}};

	public static void add(Group gp, int row, int col, int type) {
		Gpoint p = Cube.getCube(row, col).getPosition();
		float w = G.Len / 2, h = G.Len / G.MY_SCALE / 2;
		switch (type) {
			case 0: case 1: case 2: case 3:
				bar(gp, p.x + (type % 2 == 0 ? -w : w), p.y, 0, h * 2);
				break;
			case 8: case 9: case 10: case 11:
				bar(gp, p.x, p.y + (type % 2 == 0 ? h : -h), w * 2, 0);
				break;
			case 4: case 5: case 6: case 7:
				int[] c = CORNERS[type - 4];
				bar(gp, p.x + c[0] * w, p.y + c[1] * h, 0, 0);
				break;
			case 12: case 13: case 14: case 15:
				int[] d = CORNERS[type - 12];
				bar(gp, p.x + d[0] * w, p.y + d[1] * h, 0, 0);
				break;
		}
	}

	/** Corners where a visible cell meets hidden ones on both sides. */
	public static void makeAutoBorder_Out90(Group gp) {
		for (Cube cube : Cube.getVisibleCubes()) {
			for (int i = 0; i < 4; i++) {
				int[] c = CORNERS[i];
				if (!visible(cube.row + c[0], cube.col) && !visible(cube.row, cube.col + c[1])) add(gp, cube.row, cube.col, 4 + i);
			}
		}
	}

	/** Corners where a visible cell's two neighbours are visible but the diagonal one is hidden. */
	public static void makeAutoBorder_In90(Group gp) {
		for (Cube cube : Cube.getVisibleCubes()) {
			for (int i = 0; i < 4; i++) {
				int[] c = CORNERS[i];
				if (visible(cube.row + c[0], cube.col) && visible(cube.row, cube.col + c[1])
						&& !visible(cube.row + c[0], cube.col + c[1])) add(gp, cube.row + c[0], cube.col + c[1], 15 - i);
			}
		}
	}

	/** Every edge between a visible cell and a hidden one. */
	public static void makeAutoBorder_Heng(Group gp) {
		for (Cube cube : Cube.getVisibleCubes()) {
			if (!visible(cube.row - 1, cube.col)) add(gp, cube.row, cube.col, 0);
			if (!visible(cube.row + 1, cube.col)) add(gp, cube.row, cube.col, 1);
			if (!visible(cube.row, cube.col + 1)) add(gp, cube.row, cube.col, 8);
			if (!visible(cube.row, cube.col - 1)) add(gp, cube.row, cube.col, 9);
		}
	}

	static boolean visible(int row, int col) {
		return Cube.getCubeVisible(row, col) != null;
	}

	/** A frame piece centred on (x, y); a zero length becomes the frame's thickness. */
	static void bar(Group gp, float x, float y, float w, float h) {
		float t = G.Len / 12;
		Image img = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frame, GSize.make(Math.max(w, t), Math.max(h, t)), Gpoint.make(x, y));
		img.setTouchable(Touchable.disabled);
	}
}
