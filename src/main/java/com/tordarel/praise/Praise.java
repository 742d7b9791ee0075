/*
 * Shows one praise image after a move that crushed enough candies, and keeps G.FLAG_HAVE_PRAISE
 * raised while it is on screen. Candy.doCrush adds one to times for each candy crushed, and
 * resetTimes clears the count so each move is judged on its own.
 */
package com.tordarel.praise;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

/**
 * A word of praise after a move that crushed many candies: "Good" from 12, "Great" from 18,
 * "Excellent" from 25.
 */
public class Praise {

	/** Candies crushed in this move. */
	public static int times = 0;
	static final int[] LIMITS = {12, 18, 25};

	public static void doPraise() {
		// Keeps the last limit reached: times = 20 gives level 1, "Great"; below 12 no praise
		// shows.
		int level = -1;
		for (int i = 0; i < LIMITS.length; i++) {
			if (times >= LIMITS[i]) level = i;
		}
		if (level < 0) return;
		G.FLAG_HAVE_PRAISE = true;
		GameMusic.play(GameMusic.SND_GREAT);
		String[] res = {PkRes.praise0, PkRes.praise1, PkRes.praise2};
		Image img = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, res[level],
				GSize.make(level == 2 ? 300 : 240, 80), Gpoint.make(240, 400));
		img.setTouchable(Touchable.disabled);
		img.setScale(0.1f);
		// Grows from 0.1 to full size in 0.3 s and holds for 0.6 s, then lowers the flag before it
		// removes itself.
		img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f), Actions.delay(0.6f), Actions.run(new Runnable() {
			@Override
			public void run() {
				G.FLAG_HAVE_PRAISE = false;
			}
		}), Actions.removeActor()));
	}

	public static void resetTimes() {
		times = 0;
	}
}
