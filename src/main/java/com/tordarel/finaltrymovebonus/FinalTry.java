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
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The last chance of a lost level: the specials left on the board go off one per crush round,
 * and the level is judged again.
 */
public class FinalTry extends Actor {

	public static int TIMES1 = 0;
	public static ArrayList<Candy> FinalTryCandyList = new ArrayList<Candy>();
	Image banner;

	public static boolean hasFinalTry() {
		return !getSpecials().isEmpty();
	}

	/** Free specials (line, bomb, king) on the board. */
	public static ArrayList<Candy> getSpecials() {
		ArrayList<Candy> list = new ArrayList<Candy>();
		for (Cube cube : Cube.getVisibleCubes()) {
			Candy c = cube.getCandyFromArray();
			if (Cube.hasCandy(cube) && c.type >= 1 && c.type <= 4) list.add(c);
		}
		return list;
	}

	public static void start() {
		FinalTryCandyList.clear();
		FinalTryCandyList.addAll(getSpecials());
		G.FLAG_FINAL_TRY = true;
		G.HAVE_FINAL_OR_BONUS = true;
		GameMusic.playSound(GameMusic.SND_FINAL_TRY);
		G.FLAG_CRUSH_CHECK_EN = 1;
		new FinalTry();
	}

	FinalTry() {
		banner = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.finaltry, GSize.make(300, 90), Gpoint.make(240, 650));
		banner.setTouchable(Touchable.disabled);
		GameScreen.gp_ani.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_finaltry_crush_once) {
			G.flag_finaltry_crush_once = false;
			crushNext(FinalTryCandyList);
		}
		if (!G.FLAG_FINAL_TRY && FinalTryCandyList.isEmpty()) {
			G.HAVE_FINAL_OR_BONUS = false;
			banner.remove();
			remove();
		}
	}

	/** Crushes the first candy of the list still on the board. */
	public static void crushNext(ArrayList<Candy> list) {
		while (!list.isEmpty()) {
			Candy c = list.remove(0);
			if (!c.Be_HasCrush && c.getParent() != null) {
				c.doCrush();
				return;
			}
		}
	}
}
