package com.game.specialandking;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.finaltrymovebonus.FinalTry;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * A king swapped with a line special or a bomb: every candy of the special's colour becomes such
 * a special, then they go off one per crush round (when G.flag_special_king_crush_once is
 * raised), and the king last.
 */
public class SpecialAndKing extends Actor {

	public static ArrayList<Candy> candyList = new ArrayList<Candy>();
	Candy king;

	public SpecialAndKing(Candy king, Candy special) {
		this.king = king;
		king.Be_HasCrush = true;
		candyList.clear();
		candyList.add(special);
		Random random = new Random();
		for (Cube cube : Cube.getVisibleCubes()) {
			Candy c = cube.getCandyFromArray();
			if (Cube.hasCandy(cube) && c != special && c.color == special.color && c.type == 0) {
				c.setType(special.type == 3 ? 3 : 1 + random.nextInt(2));
				candyList.add(c);
			}
		}
		GameMusic.play(GameMusic.SND_SP_GROW);
		G.FLAG_SPECIAL_AND_KING = true;
		G.FLAG_SWAP_CRUSH_HAVE = true;
		GameScreen.gp_candy.addActor(this);
	}

	public static void make(Candy king, Candy special) {
		new SpecialAndKing(king, special);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!G.flag_special_king_crush_once) return;
		G.flag_special_king_crush_once = false;
		FinalTry.crushNext(candyList);
		if (candyList.isEmpty()) {
			king.beKingCrush_Active = true;
			king.doCrush();
			remove();
		}
	}
}
