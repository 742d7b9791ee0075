package com.tordarel.match;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.barrier.Stick;
import com.tordarel.crush.CandyCrush;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

/**
 * Finds the moves the board offers: a swap of two neighbouring free candies that makes a line,
 * that brings two specials together, or that fires a king.
 */
public class NoMoreMatch {

	/** Reshuffles in a row with no move found; the player's touch resets it. */
	public static int TIMES = 0;

	/** The board offers a move. */
	public static boolean check() {
		return checkForDone() || checkForSpecial() || checkForKing();
	}

	public static boolean checkForDone() {
		return find(MATCH) != null;
	}

	public static boolean checkForSpecial() {
		return find(SPECIALS) != null;
	}

	public static boolean checkForKing() {
		return find(KING) != null;
	}

	/** A move to show: two specials first, then a king, then a line; null if there is none. */
	public static Candy[] findMove() {
		Candy[] move = find(SPECIALS);
		if (move == null) move = find(KING);
		if (move == null) move = find(MATCH);
		return move;
	}

	/** The board has no move left: the "shuffle" notice shows before the reshuffle. */
	public static void makeNoMoreMatch() {
		TIMES++;
		GameMusic.play(GameMusic.SND_NO_MATCH);
		final Image img = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.shuffle, GSize.make(300, 90), Gpoint.make(240, 400));
		img.setTouchable(Touchable.disabled);
		img.addAction(Actions.sequence(Actions.delay(1f), Actions.removeActor()));
	}

	static final int MATCH = 0, SPECIALS = 1, KING = 2;

	static Candy[] find(int kind) {
		for (Cube a : Cube.getVisibleCubes()) {
			Cube[] next = {Cube.getCubeVisible(a.row + 1, a.col), Cube.getCubeVisible(a.row, a.col + 1)};
			for (Cube b : next) {
				if (!swappable(a, b)) continue;
				Candy ca = a.getCandyFromArray(), cb = b.getCandyFromArray();
				boolean ok;
				if (kind == SPECIALS) ok = special(ca) && special(cb);
				else if (kind == KING) ok = (ca.type == 4 && cb.type < 10) || (cb.type == 4 && ca.type < 10);
				else ok = CandyCrush.matchable(ca) && makesLine(b, ca.color, a) || CandyCrush.matchable(cb) && makesLine(a, cb.color, b);
				if (ok) return new Candy[]{ca, cb};
			}
		}
		return null;
	}

	static boolean special(Candy c) {
		return c.type >= 1 && c.type <= 4;
	}

	/** Both cells hold free candies and no stick stands between them. */
	static boolean swappable(Cube a, Cube b) {
		if (b == null || !free(a) || !free(b)) return false;
		Gpoint pa = a.getPosition(), pb = b.getPosition();
		return Stick.get(Gpoint.make((pa.x + pb.x) / 2, (pa.y + pb.y) / 2)) == null;
	}

	static boolean free(Cube c) {
		Candy candy = c.getCandyFromArray();
		return Cube.hasCandy_Weak(c) && candy != null && !candy.Be_HasCrush;
	}

	/** A candy of this colour on cell at makes a line with its neighbours; the cell from is left out. */
	public static boolean makesLine(Cube at, int color, Cube from) {
		int[][] axes = {{1, 0}, {0, 1}};
		for (int[] d : axes) {
			int run = 1;
			for (int s = -1; s <= 1; s += 2) {
				Cube k = Cube.getCube(at.row + s * d[0], at.col + s * d[1]);
				while (k != null && k != from && CandyCrush.lineCandy(k) != null && CandyCrush.lineCandy(k).color == color) {
					run++;
					k = Cube.getCube(k.row + s * d[0], k.col + s * d[1]);
				}
			}
			if (run >= 3) return true;
		}
		return false;
	}
}
