package com.tordarel.match;

import com.tordarel.action.SwayAction;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;

/**
 * The idle hint: the two candies of a possible move sway until the next swap.
 */
public class CandyMatch {
	public static void makeSway() {
		Candy[] move = NoMoreMatch.findMove();
		if (move == null) return;
		G.FLAG_DO_SWAP = false;
		SwayAction.make(move[0]);
		SwayAction.make(move[1]);
		G.FLAG_SWAY_HAVE = true;
	}
}
