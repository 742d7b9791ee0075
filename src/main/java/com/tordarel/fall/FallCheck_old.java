package com.tordarel.fall;

import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.tordarel.widget.Fruit;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * New candies for the board: a random colour, or in a fruit level now and then a fruit.
 */
public class FallCheck_old {

	static Random random = new Random();

	/**
	 * count new candies queued above the top of the screen over line row, lowest first. They are
	 * in GameScreen.candyArrayList but hold no cell yet.
	 */
	public static ArrayList<Candy> addQueue(int count, int row) {
		ArrayList<Candy> list = new ArrayList<Candy>();
		float x = Cube.getCube(row, 0).getPosition().x;
		for (int i = 0; i < count; i++) {
			list.add(newCandy(Gpoint.make(x, 800 + (i + 0.5f) * G.Len / G.MY_SCALE)));
		}
		return list;
	}

	/** A new candy centred on p, added to the candy layer and list. */
	public static Candy newCandy(Gpoint p) {
		int type = 0;
		int color = random.nextInt(G.COLOR_COUNT);
		if (G.FLAG_MODE_BRICK_FRUIT == 1 && G.fruits.size() >= 3 && GameScreen.getSumOfList(G.fruits) > 0
				&& Fruit.enableMakeFruit()) {
			type = Fruit.getType();
			color = type;
		}
		Candy candy = Candy.make(GameScreen.gp_candy, p, color, type, 1f);
		GameScreen.candyArrayList.add(candy);
		return candy;
	}
}
