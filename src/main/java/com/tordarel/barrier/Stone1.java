/*
 * A cell-sized Image placed over a cube coded 2 that also raises G.HAVE_STONE. getStone1 finds it
 * by hit-testing gp_candy and comparing actor names. doCrush plays the stone burst, removes this
 * image and puts a Stone2 in the same row and column, so the cell keeps code 2 and stays covered.
 */
package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.animation.GameAni;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

/**
 * Thick stone over a candy (cell code 2). Crushing it leaves Stone2 in the same cell.
 */
public class Stone1 extends Image {

	public static final String name_stone = "stone1";
	public Gpoint pos;
	int col, row;
	public static TextureRegion tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);

	public Stone1(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2, p.y - s.y / 2);
		this.pos = p;
		this.setName(name_stone);
		gp_candy.addActor(this);
		// The flag is raised on every construction and never lowered here.
		G.HAVE_STONE = true;
	}

	public static Stone1 make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		Stone1 obj = new Stone1(gp_candy, tex_stone1, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = 2;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Stone1 getStone1(Gpoint p) {
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		// Matching by name keeps a Stone2 at the same point from being returned, because its name
		// is "stone2".
		if (actor != null && name_stone.equals(actor.getName())) return (Stone1) actor;
		return null;
	}

	public void doCrush() {
		GameAni.makeBoom(GameScreen.gp_ani, pos, GameAni.TYPE_BOOM_STONE);
		this.remove();
		// Stone2.make sets code 2 again, so the candy underneath stays covered after the first
		// break.
		Stone2.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_STONE_BREAK);
	}
}
