package com.tordarel.crush;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.animation.GameAni;
import com.tordarel.barrier.Cream1;
import com.tordarel.barrier.Cream2;
import com.tordarel.barrier.Cream3;
import com.tordarel.barrier.Ice1;
import com.tordarel.barrier.Ice2;
import com.tordarel.barrier.Lock;
import com.tordarel.barrier.Moveable;
import com.tordarel.barrier.Stone1;
import com.tordarel.barrier.Stone2;
import com.tordarel.barrier.Virus;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.ListUtils;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * Lines of three or more candies of one colour along x or y. A line of four makes a line special
 * (horizontal for a line along x, vertical along y), an L or T a bomb, five in a line a king.
 */
public class CandyCrush {

	static final int[][] STEPS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

	/**
	 * Crushes the lines through c, if any: their candies are crushed (a covered one breaks its
	 * cover instead), barriers beside them take a hit, and a special may take c's place.
	 * Returns whether anything was crushed.
	 */
	public static boolean getCrushCandy(Candy c) {
		if (!matchable(c)) return false;
		Cube cube = c.getCubeFromArray();
		if (cube == null || lineCandy(cube) != c) return false;
		ArrayList<Cube> h = line(cube, c.color, 1, 0);
		ArrayList<Cube> v = line(cube, c.color, 0, 1);
		if (h.size() < 3 && v.size() < 3) return false;

		ArrayList<Cube> cells = new ArrayList<Cube>();
		if (h.size() >= 3) cells.addAll(h);
		if (v.size() >= 3) cells.addAll(v);
		ListUtils.retainSame(cells);

		int special = 0;
		if (h.size() >= 5 || v.size() >= 5) special = 4;
		else if (h.size() >= 3 && v.size() >= 3) special = 3;
		else if (h.size() == 4) special = 1;
		else if (v.size() == 4) special = 2;
		Cube keep = null;
		if (special != 0) {
			for (Cube k : cells) {
				Candy candy = k.getCandyFromArray();
				if (candy.type == 0 && Cube.hasCandy_Weak(k) && (keep == null || candy == c)) keep = k;
			}
		}

		// Free candies go first, so a candy freed from its cover finds the rest of its line taken.
		ArrayList<Cube> hit = new ArrayList<Cube>(cells);
		for (Cube k : cells) {
			if (k != keep && !Cube.hasBarrier(k)) hitCube(k);
		}
		for (Cube k : cells) {
			if (Cube.hasBarrier(k)) hitCube(k);
		}
		for (Cube k : cells) {
			for (int[] d : STEPS) {
				Cube n = Cube.getCubeVisible(k.row + d[0], k.col + d[1]);
				if (Cube.hasBarrier(n) && !hit.contains(n)) {
					hit.add(n);
					hitBarrier(n);
				}
			}
		}
		if (keep != null) {
			keep.getCandyFromArray().setType(special);
			GameAni.makeBoom(GameScreen.gp_ani, keep.getPosition(), GameAni.TYPE_MAKESP_SHANG);
			GameMusic.play(GameMusic.SND_SP_GROW);
			G.USER_SPECIAL++;
			G.FLAG_UPDATE_LABEL_SPECIAL_ADD = true;
			G.FLAG_CRUSH_AFTER_SPECIAL_MAKING = true;
		}
		G.FLAG_SWAP_CRUSH_HAVE = true;
		return true;
	}

	/** A candy that can be part of a line: it carries a colour and is at rest. */
	public static boolean matchable(Candy c) {
		return c != null && !c.Be_HasCrush && c.MOVESTATE != 1 && c.type != 4 && c.type < 10;
	}

	/** The candy a visible cell offers to a line, free or covered, or null. */
	public static Candy lineCandy(Cube cube) {
		if (!Cube.isExisitAndVisible(cube) || !(Cube.hasCandy_Extend(cube) || Cube.hasLock(cube))) return null;
		Candy c = cube.getCandyFromArray();
		return matchable(c) ? c : null;
	}

	/** The run of one colour through cube along (dx, dy), in order. */
	static ArrayList<Cube> line(Cube cube, int color, int dx, int dy) {
		ArrayList<Cube> list = new ArrayList<Cube>();
		list.add(cube);
		for (int s = -1; s <= 1; s += 2) {
			Cube k = Cube.getCube(cube.row + s * dx, cube.col + s * dy);
			while (lineCandy(k) != null && lineCandy(k).color == color) {
				if (s < 0) list.add(0, k);
				else list.add(k);
				k = Cube.getCube(k.row + s * dx, k.col + s * dy);
			}
		}
		return list;
	}

	/** One hit on a cell: a barrier there takes it, otherwise its candy (not a fruit) is crushed. */
	public static void hitCube(Cube k) {
		if (!Cube.isExisitAndVisible(k)) return;
		if (Cube.hasBarrier(k)) {
			hitBarrier(k);
			return;
		}
		Candy c = k.getCandyFromArray();
		if (c != null && !c.Be_HasCrush && c.type < 10) c.doCrush();
	}

	/** Breaks every cover over the cell, so its candy can be crushed. */
	public static void breakCover(Cube k) {
		for (int i = 0; i < 3 && (k.HAS_WHAT == 2 || k.HAS_WHAT == 3 || k.HAS_WHAT == 4 || k.HAS_WHAT == 7); i++) {
			if (!hitBarrier(k)) return;
		}
	}

	/** The barrier on the cell takes one hit; false if there is none. */
	public static boolean hitBarrier(Cube k) {
		Gpoint p = k.getPosition();
		for (Actor a : GameScreen.gp_candy.getChildren().toArray()) {
			if (a instanceof Ice1 && at(a, p)) ((Ice1) a).doCrush();
			else if (a instanceof Ice2 && at(a, p)) ((Ice2) a).doCrush();
			else if (a instanceof Lock && at(a, p)) ((Lock) a).doCrush();
			else if (a instanceof Cream1 && at(a, p)) ((Cream1) a).doCrush();
			else if (a instanceof Cream2 && at(a, p)) ((Cream2) a).doCrush();
			else if (a instanceof Cream3 && at(a, p)) ((Cream3) a).doCrush();
			else if (a instanceof Stone1 && at(a, p)) ((Stone1) a).doCrush();
			else if (a instanceof Stone2 && at(a, p)) ((Stone2) a).doCrush();
			else if (a instanceof Virus && at(a, p)) ((Virus) a).doCrush();
			else if (a instanceof Moveable && ((Moveable) a).getPosition() == p) ((Moveable) a).doCrush();
			else continue;
			return true;
		}
		return false;
	}

	static boolean at(Actor a, Gpoint p) {
		return Math.abs(a.getX() + a.getWidth() / 2 - p.x) < 1 && Math.abs(a.getY() + a.getHeight() / 2 - p.y) < 1;
	}

	/** The colour most plain candies on the board have. */
	public static int getCommonColor() {
		int[] count = new int[5];
		for (Candy c : GameScreen.candyArrayList) {
			if (c.type < 10 && c.color < 5 && !c.Be_HasCrush) count[c.color]++;
		}
		int best = 0;
		for (int i = 1; i < 5; i++) {
			if (count[i] > count[best]) best = i;
		}
		return best;
	}
}
