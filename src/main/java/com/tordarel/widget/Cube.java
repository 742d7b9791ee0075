package com.tordarel.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameLabelNew;
import com.tordarel.utils.Gpoint;
import com.game.log.gLog;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

/**
 * One cell of the 9 x 9 board. All 81 exist; only visible ones are played. HAS_WHAT tells what the
 * cell holds: 0 empty, 1 candy, 2 stone, 3 ice, 4 lock, 5 cream, 6 virus, 7 moveable, and 8, 9, 10
 * a portal entry, exit or both (kept when the portal cell is empty; isEmpty then tells).
 */
public class Cube extends Image {

	public static String[] HAS_WHAT_STRING = {"empty", "candy", "stone", "ice", "lock", "cream", "virus",
			"moveable", "portal in", "portal out", "portal in-out"};

	public int row, col;
	public int HAS_WHAT = 0;
	public boolean isEmpty = true;
	public int chuanType = 0;
	public int linkedCubeIndex = -1;
	public boolean dead, flag_Fill, beLocked;
	public boolean isBooming, isKingBooming, isTickBombBooming;
	/** A cell where fruits leave the board (fruit_chp.txt). */
	public boolean forFruit = false;
	public Image cube_plus = null;
	Gpoint pos;
	Label label = null;

	public Cube(Group gp, Gpoint centre, int row, int col) {
		super(GameTex.make(AtlasCandy.atlas_game, PkRes.cube1));
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(centre.x - s.x / 2, centre.y - s.y / 2);
		this.pos = centre;
		this.row = row;
		this.col = col;
		gp.addActor(this);
	}

	public static Cube make(Group gp, Gpoint centre, int row, int col) {
		return new Cube(gp, centre, row, col);
	}

	/** The cube at (row, col), or null off the 9 x 9 board. Hidden cubes are returned too. */
	public static Cube getCube(int row, int col) {
		if (row < 0 || row > 8 || col < 0 || col > 8) return null;
		return G.array_cube[row][col];
	}

	/** The cube whose cell contains p, or null. */
	public static Cube getCube(Gpoint p) {
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				Cube cube = G.array_cube[row][col];
				if (cube != null && Math.abs(p.x - cube.pos.x) < cube.getWidth() / 2
						&& Math.abs(p.y - cube.pos.y) < cube.getHeight() / 2) {
					return cube;
				}
			}
		}
		return null;
	}

	public static Cube getCubeVisible(int row, int col) {
		Cube cube = getCube(row, col);
		return isExisitAndVisible(cube) ? cube : null;
	}

	public static boolean isExisitAndVisible(Cube cube) {
		return cube != null && cube.isVisible();
	}

	/** Visible cubes in tag order, top line first. */
	public static ArrayList<Cube> getVisibleCubes() {
		ArrayList<Cube> list = new ArrayList<Cube>();
		for (Cube cube : GameScreen.cubeArrayList) {
			if (cube.isVisible()) list.add(cube);
		}
		return list;
	}

	public static int getVisibleSum() {
		return getVisibleCubes().size();
	}

	/** Visible cubes of one row (an x index), bottom first. */
	public static ArrayList<Cube> getCubeByRow(int row) {
		ArrayList<Cube> list = new ArrayList<Cube>();
		for (int col = 0; col < 9; col++) {
			Cube cube = getCubeVisible(row, col);
			if (cube != null) list.add(cube);
		}
		return list;
	}

	/** Something that holds its cell: stone, ice, lock, cream, virus or moveable. */
	public static boolean hasBarrier(Cube cube) {
		return cube != null && cube.HAS_WHAT >= 2 && cube.HAS_WHAT <= 7;
	}

	/** A free candy at rest, not being crushed. */
	public static boolean hasCandy(Cube cube) {
		if (!hasCandy_Weak(cube)) return false;
		Candy candy = cube.getCandyFromArray();
		return candy != null && !candy.crushing && candy.MOVESTATE != 1;
	}

	/** The cell's candy is held by no barrier. */
	public static boolean hasCandy_Weak(Cube cube) {
		return cube != null && (cube.HAS_WHAT == 1 || (cube.HAS_WHAT >= 8 && !cube.isEmpty));
	}

	/** A candy, free or under stone, ice or a moveable (not a lock). */
	public static boolean hasCandy_Extend(Cube cube) {
		if (cube == null || cube.getCandyFromArray() == null) return false;
		int w = cube.HAS_WHAT;
		return w == 1 || w == 2 || w == 3 || w == 7 || (w >= 8 && !cube.isEmpty);
	}

	public static boolean hasLock(Cube cube) {
		return cube != null && cube.HAS_WHAT == 4;
	}

	/** An empty cell a candy may move into. */
	public static boolean hasNothing(Cube cube) {
		return cube != null && cube.getCandyFromArray() == null
				&& (cube.HAS_WHAT == 0 || (cube.HAS_WHAT >= 8 && cube.isEmpty));
	}

	public static boolean hasAnyVirus() {
		return hasAny(6);
	}

	public static boolean hasAnyMoveable() {
		return hasAny(7);
	}

	static boolean hasAny(int what) {
		for (Cube cube : getVisibleCubes()) {
			if (cube.HAS_WHAT == what) return true;
		}
		return false;
	}

	/** The cell centre. */
	public Gpoint getPosition() {
		return pos;
	}

	public Candy getCandyFromArray() {
		return G.array_candy[row][col];
	}

	public String getRowColString() {
		return "[" + row + "," + col + "]";
	}

	/** Debug mark: the cell's row and column. */
	public void setText() {
		setText("ariblk.ttf", getRowColString(), Color.RED, 14);
	}

	/** Debug label on the cell, drawn only in test mode; otherwise logged. */
	public void setText(String font, String text, Color color, int size) {
		if (!SelectScreen.flag_test) {
			gLog.error(getRowColString() + " " + text);
			return;
		}
		if (label != null) label.remove();
		label = GameLabelNew.make(GameScreen.gp_ani, pos, font, text, size, color, 1);
	}

	public void setForFruit() {
		forFruit = true;
	}

	/** Empties the cell, keeping a portal code. */
	public void setEmpty() {
		G.array_candy[row][col] = null;
		isEmpty = true;
		HAS_WHAT = chuanType == 0 ? 0 : 7 + chuanType;
	}

	/** Puts a candy in the cell, keeping a portal code. */
	public void setCandy(Candy candy) {
		G.array_candy[row][col] = candy;
		isEmpty = false;
		HAS_WHAT = chuanType == 0 ? 1 : 7 + chuanType;
	}
}
