package com.tordarel.swap;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;

/**
 * The player's swap of two neighbouring candies, and its undoing when nothing matched. A king
 * swapped with a candy takes that colour (or everything, with another king), a king with a special
 * turns that colour into specials, and two specials go off together.
 */
public class GameSwap {

	public static void swapCandy(final Candy start, final Candy end) {
		G.FLAG_DO_SWAP = true;
		if (start == null || end == null) return;
		G.FLAG_TOUCH_SWAP_EN = false;
		G.FLAG_SWAP_REVERSE_OCCUR = false;
		G.flag_all_over = false;
		G.MovedStep++;
		move(start, end, new Runnable() {
			@Override
			public void run() {
				start.MOVESTATE = 2;
				end.MOVESTATE = 2;
				Candy king = start.type == 4 ? start : end.type == 4 ? end : null;
				Candy other = king == start ? end : start;
				if (king != null && (other.type == 4 || other.type == 0 || other.type == 5 || other.type == 6)) {
					G.FLAG_KING_CRUSH_EN = true;
					G.FLAG_SWAP_CRUSH_HAVE = true;
					KingAndCommonCrush_KingAndKing.make(king, other);
					return;
				}
				G.FLAG_CRUSH_CHECK_EN = 1;
				if (king != null && other.type >= 1 && other.type <= 3) {
					SpecialAndKing.make(king, other);
				} else if (isLineOrBomb(start) && isLineOrBomb(end)) {
					G.FLAG_SWAP_CRUSH_HAVE = true;
					start.doCrush();
					end.doCrush();
				} else {
					if (!start.Be_HasCrush) CandyCrush.getCrushCandy(start);
					if (!end.Be_HasCrush) CandyCrush.getCrushCandy(end);
				}
			}
		});
	}

	static boolean isLineOrBomb(Candy c) {
		return c.type >= 1 && c.type <= 3;
	}

	/** Swaps back a swap that matched nothing. Touch comes back when the candies are home. */
	public static void swapCandyReverse(final Candy start, final Candy end) {
		if (start == null || end == null) {
			G.FLAG_TOUCH_SWAP_EN = true;
			return;
		}
		G.FLAG_SWAP_REVERSE_OCCUR = true;
		GameMusic.play(GameMusic.SND_UNSWAP);
		move(start, end, new Runnable() {
			@Override
			public void run() {
				G.FLAG_SWAP_REVERSE_OCCUR = false;
				G.FLAG_TOUCH_SWAP_EN = true;
			}
		});
	}

	/** Exchanges the two candies' cells at once and slides them there; end runs on arrival. */
	static void move(Candy a, Candy b, Runnable end) {
		Cube ca = a.getCubeFromArray();
		Cube cb = b.getCubeFromArray();
		ca.setCandy(b);
		cb.setCandy(a);
		a.MOVESTATE = 1;
		b.MOVESTATE = 1;
		Gpoint pa = cb.getPosition(), pb = ca.getPosition();
		float t = 0.2f;
		a.addAction(Actions.sequence(Actions.moveTo(pa.x - a.size_candy.x / 2, pa.y - a.size_candy.y / 2, t), Actions.run(end)));
		b.addAction(Actions.moveTo(pb.x - b.size_candy.x / 2, pb.y - b.size_candy.y / 2, t));
	}
}
