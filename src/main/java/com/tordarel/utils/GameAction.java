package com.tordarel.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.widget.Candy;
import com.game.math.GMath;

/**
 * Candy animations used when the board is cleared and refilled.
 */
public class GameAction {

	/** The candy drops off the board along GMath.getPoints from p, then leaves the stage. */
	public static void fallAction(Candy candy, Gpoint p, int row) {
		SequenceAction seq = Actions.sequence();
		for (Gpoint pt : GMath.getPoints(p, row)) {
			seq.addAction(Actions.moveTo(pt.x - candy.size_candy.x / 2, pt.y - candy.size_candy.y / 2, 0.08f));
		}
		seq.addAction(Actions.removeActor());
		candy.addAction(seq);
	}

	/** A new candy spins once while it grows to full size. */
	public static void rotateScale(Candy candy) {
		candy.addAction(Actions.parallel(Actions.rotateBy(360, 0.4f), Actions.scaleTo(1, 1, 0.4f)));
	}
}
