package com.tordarel.widget;

import com.tordarel.g.G;

import java.util.ArrayList;

/**
 * The level's targets and the player's counts, in the same order: [score, only on a score
 * level], candy colours, fruits, bricks, snow, specials.
 */
public class GameSuccessFail {

	public static ArrayList<ArrayList<Integer>> list_target = new ArrayList<ArrayList<Integer>>();
	public static ArrayList<ArrayList<Integer>> list_user = new ArrayList<ArrayList<Integer>>();

	/** 1 when every target is met, -1 when the moves or the time ran out first, else 0. */
	public static int check_Chp6_Chp7() {
		list_user.clear();
		if (G.ShowWhat == 0) list_user.add(one(G.USER_SCORES));
		list_user.add(G.USER_CANDY);
		list_user.add(G.USER_FRUIT);
		list_user.add(one(G.USER_BRICK));
		list_user.add(one(G.USER_SNOW));
		list_user.add(one(G.USER_SPECIAL));
		for (int i = 0; i < list_target.size(); i++) {
			ArrayList<Integer> target = list_target.get(i);
			ArrayList<Integer> user = list_user.get(i);
			for (int j = 0; j < target.size(); j++) {
				if ((j < user.size() ? user.get(j) : 0) < target.get(j)) {
					return G.USER_MOVE_TIME <= 0 ? -1 : 0;
				}
			}
		}
		return 1;
	}

	static ArrayList<Integer> one(int value) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(value);
		return list;
	}
}
