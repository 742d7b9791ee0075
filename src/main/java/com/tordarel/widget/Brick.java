/*
 * A brick image under one board cell that keeps its cell centre and row and loses a layer on each
 * doCrush. The constructor sizes it to a cell, adds it to gp_brick and counts it in whitenumber.
 * get finds it again by hit-testing gp_brick at a cell centre, which is how Candy.doCrush reaches
 * the brick under a crushed candy.
 */
package com.tordarel.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.tordarel.animation.GameAni;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

/**
 * A brick under a cell, in gp_brick below the candies. A double brick takes two crushes. Each cell
 * counts once towards the brick goal (whitenumber) and once in G.USER_BRICK when its last layer
 * goes.
 */
public class Brick extends Image {

	public static final String name = "brick";
	public static TextureRegion tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
	public static TextureRegion tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
	public static int whitenumber = 0;
	public Gpoint pos;
	/**
	 * layers starts at 1 from make and at 2 from makeDoubleBrick.
	 */
	int row, layers;

	public Brick(Group gp_brick, TextureRegion tex, Gpoint p, int row, int layers) {
		super(tex);
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setOrigin(s.x / 2, s.y / 2);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);
		this.pos = p;
		this.row = row;
		this.layers = layers;
		setName(name);
		gp_brick.addActor(this);
		whitenumber++;
	}

	public static Brick make(Group gp_brick, int row, int col) {
		return new Brick(gp_brick, tex_brick, Cube.getCube(row, col).getPosition(), row, 1);
	}

	public static Brick makeDoubleBrick(Group gp_brick, int row, int col) {
		return new Brick(gp_brick, tex_brick_new, Cube.getCube(row, col).getPosition(), row, 2);
	}

	/** The brick at p, or null. */
	public static Brick get(Gpoint p) {
		// The true argument makes hit pass over actors whose touch is disabled.
		Actor actor = GameScreen.gp_brick.hit(p.x, p.y, true);
		return actor instanceof Brick ? (Brick) actor : null;
	}

	public void doCrush() {
		GameMusic.play(GameMusic.SND_BRICK_THROW);
		layers--;
		// A double brick left with one layer takes the single-brick texture and a smaller boom,
		// and does not count towards the goal yet.
		if (layers > 0) {
			GameAni.makeBrickBoom(GameScreen.gp_ani, pos, row, 2);
			setDrawable(new TextureRegionDrawable(tex_brick));
			return;
		}
		// With touch disabled, Brick.get no longer returns this brick, so later crushes on the
		// cell cannot raise G.USER_BRICK for it again.
		setTouchable(Touchable.disabled);
		GameAni.makeBrickBoomNew(this, pos, row);
		G.USER_BRICK++;
		G.FLAG_UPDATE_LABEL_BRICK = true;
	}
}
