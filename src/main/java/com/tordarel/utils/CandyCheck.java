package com.tordarel.utils;

import com.tordarel.g.G;
import com.tordarel.match.NoMoreMatch;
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
		for (int color = 0; color < G.COLOR_COUNT; color++) {
			if (!NoMoreMatch.makesLine(cube, color, null)) colors.add(color);
		}
		if (colors.isEmpty()) return random.nextInt(G.COLOR_COUNT);
		return colors.get(random.nextInt(colors.size()));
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
