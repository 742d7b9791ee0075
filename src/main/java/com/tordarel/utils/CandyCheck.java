package com.tordarel.utils;

import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class CandyCheck {

	static Random random = new Random();

	/**
	 * A colour for a new candy on cube that makes no line of three with the candies already
	 * around it; any colour if none is left.
	 */
	public static int getRandomColor(Cube cube) {
		ArrayList<Integer> colors = new ArrayList<Integer>();
		for (int color = 0; color < G.XX_SIZE; color++) {
			if (!makesLine(cube, color)) colors.add(color);
		}
		if (colors.isEmpty()) return random.nextInt(G.XX_SIZE);
		return colors.get(random.nextInt(colors.size()));
	}

	static boolean makesLine(Cube cube, int color) {
		int[][] axes = {{1, 0}, {0, 1}};
		for (int[] d : axes) {
			int run = 1;
			for (int s = -1; s <= 1; s += 2) {
				for (int i = 1; i <= 2 && same(Cube.getCube(cube.row + s * i * d[0], cube.col + s * i * d[1]), color); i++) run++;
			}
			if (run >= 3) return true;
		}
		return false;
	}

	static boolean same(Cube cube, int color) {
		Candy c = CandyCrush.lineCandy(cube);
		return c != null && c.color == color;
	}

	/** A candy is still swapping or falling, or a fruit is flying to its counter. */
	public static boolean hasMoving() {
		if (G.FLAG_FRUIT_FLYING) return true;
		for (Candy candy : GameScreen.candyArrayList) {
			if (candy.MOVESTATE == 1) return true;
		}
		return false;
	}
}
