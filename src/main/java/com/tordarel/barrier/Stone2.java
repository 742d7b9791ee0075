/*
 * A cell-sized Image over a cube coded 2, found by hit-testing gp_candy and checking the name
 * "stone2". doCrush plays the burst and sound and removes the image. It then gives the cube back
 * its candy, sets G.FLAG_FALL_CHECK_AGAIN, and crushes that candy unless it is already crushing,
 * so breaking the stone also crushes what it covered.
 */
package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.animation.GameAni;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

/**
 * Thin stone over a candy (cell code 2). Crushing it frees the candy, which may then match.
 */
public class Stone2 extends Image {

	public static final String name_stone = "stone2";
	public Gpoint pos;
	int col, row;
	public static TextureRegion tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

	public Stone2(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2, p.y - s.y / 2);
		this.pos = p;
		this.setName(name_stone);
		gp_candy.addActor(this);
	}

	public static Stone2 make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		Stone2 obj = new Stone2(gp_candy, tex_stone2, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = 2;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Stone2 getStone2(Gpoint p) {
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		// The name test keeps the cast on the next line to actors that carry this class's name.
		if (actor != null && name_stone.equals(actor.getName())) return (Stone2) actor;
		return null;
	}

	public void doCrush() {
		GameAni.makeBoom(GameScreen.gp_ani, pos, GameAni.TYPE_BOOM_STONE);
		GameMusic.play(GameMusic.SND_STONE_BREAK);
		// Removing the image before Candy.getCandy(pos) lets the hit test reach the candy beneath
		// instead of this stone.
		this.remove();
		Cube cube = Cube.getCube(row, col);
		cube.setCandy(cube.getCandyFromArray());
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandy(pos);
		// Be_HasCrush keeps a candy that is already crushing from being sent to CandyCrush a
		// second time.
		if (candy != null && !candy.Be_HasCrush) CandyCrush.getCrushCandy(candy);
	}
}
