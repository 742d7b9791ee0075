package com.tordarel.fall;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.hengshucrush.HengAnimation;
import com.tordarel.hengshucrush.ShuAnimation;
import com.tordarel.utils.CandyCheck;
import com.tordarel.utils2.FallSideHandle;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * What the fall and the end of a level wait for.
 */
public class FallUtils2 {

	/**
	 * The fall still has work: something is being crushed or moving, a fruit waits on its exit, an
	 * empty cell can still be filled from above, a portal or the top, or a candy can slide sideways
	 * into one.
	 */
	public static boolean hasFallPossible() {
		if (hasBooming() || CandyCheck.hasMoving()) return true;
		for (Cube c : Cube.getVisibleCubes()) {
			if (Cube.hasNothing(c) && hasSupply(c)) return true;
			Candy candy = c.getCandyFromArray();
			if (c.forFruit && candy != null && candy.type >= 10) return true;
		}
		return !FallSideHandle.getFallCube().isEmpty();
	}

	/** A candy or a new one will come into the empty cell c straight from above or a portal. */
	static boolean hasSupply(Cube c) {
		Cube k = c;
		for (int i = 0; i < 40; i++) {
			if (FallCheck_5.isExit(k)) {
				k = GameScreen.cubeArrayList.get(k.linkedCubeIndex);
				if (k.getCandyFromArray() != null) return Cube.hasCandy_Weak(k);
				if (!Cube.hasNothing(k)) return false;
				continue;
			}
			Cube up = Cube.getCubeVisible(k.row, k.col + 1);
			if (up == null) return true;
			if (Cube.hasBarrier(up)) return false;
			if (up.getCandyFromArray() != null) return true;
			k = up;
		}
		return false;
	}

	/** A candy is being crushed or a line effect is running. */
	public static boolean hasBooming() {
		for (Cube c : Cube.getVisibleCubes()) {
			if (c.isBooming) return true;
		}
		return hasLineEffect();
	}

	/** A line effect is running or a special is being crushed. */
	public static boolean hasSpecialBooming() {
		for (Candy c : GameScreen.candyArrayList) {
			if (c.crushing && c.type >= 1 && c.type <= 4) return true;
		}
		return hasLineEffect();
	}

	static boolean hasLineEffect() {
		for (Actor a : GameScreen.gp_ani.getChildren()) {
			if (a instanceof HengAnimation || a instanceof ShuAnimation) return true;
		}
		return false;
	}
}
