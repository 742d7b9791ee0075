/*
 * Start() picks the candies, changes them and sets the shared flags at once; the MoveBonus actor,
 * added to the animation layer, then polls G every frame. Each time it finds
 * flag_movebonus_crush_once raised, it lowers the flag and crushes one listed candy. Once
 * FLAG_MOVE_BONUS is down and the list is used up, it clears HAVE_FINAL_OR_BONUS and removes its
 * banner and itself.
 */
package com.tordarel.finaltrymovebonus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * After a win, each move left (at most 10) turns a random plain candy into a line special; they
 * go off one per crush round before the win dialog.
 */
public class MoveBonus extends Actor {

	public static final int MAX = 10;
	public static int TIMES1 = 0;
	public static ArrayList<Candy> MoveBonusCandyList = new ArrayList<Candy>();
	Image banner;

	public static void start() {
		ArrayList<Candy> plain = new ArrayList<Candy>();
		for (Cube cube : Cube.getVisibleCubes()) {
			Candy c = cube.getCandyFromArray();
			if (Cube.hasCandy(cube) && c.type == 0) plain.add(c);
		}
		Collections.shuffle(plain);
		MoveBonusCandyList.clear();
		// With 7 moves left and 4 plain candies, 4 candies change, since the count is the least of
		// moves, MAX and plain candies; i % 2 gives types 1, 2, 1, 2.
		for (int i = 0; i < Math.min(Math.min(G.USER_MOVE_TIME, MAX), plain.size()); i++) {
			Candy c = plain.get(i);
			c.setType(1 + i % 2);
			MoveBonusCandyList.add(c);
		}
		// Moves go to zero even when there were fewer plain candies than moves.
		G.USER_MOVE_TIME = 0;
		G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		G.FLAG_MOVE_BONUS = true;
		G.HAVE_FINAL_OR_BONUS = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		new MoveBonus();
	}

	MoveBonus() {
		banner = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.bonustime, GSize.make(300, 90), Gpoint.make(240, 650));
		banner.setTouchable(Touchable.disabled);
		GameScreen.gp_ani.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_movebonus_crush_once) {
			G.flag_movebonus_crush_once = false;
			// Candies already crushing or gone from the stage are passed over, so each request
			// crushes at most one candy.
			FinalTry.crushNext(MoveBonusCandyList);
		}
		if (!G.FLAG_MOVE_BONUS && MoveBonusCandyList.isEmpty()) {
			G.HAVE_FINAL_OR_BONUS = false;
			banner.remove();
			remove();
		}
	}
}
