package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Cube;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

/**
 * A wall on one edge of a cell, in gp_stick above the candies: dir 2 is the bottom edge, dir 1 the
 * right edge. No swap crosses it. It never breaks.
 */
public class Stick extends Image {

	public static final String name = "stick";
	public static TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, PkRes.border);

	public Stick(Group gp_stick, Gpoint centre, GSize s) {
		super(tex);
		setSize(s.x, s.y);
		setPosition(centre.x - s.x / 2, centre.y - s.y / 2);
		setName(name);
		gp_stick.addActor(this);
	}

	public static Stick make(Group gp_stick, Cube cube, int dir) {
		Gpoint p = cube.getPosition();
		float w = G.Len, h = G.Len / G.MY_SCALE, t = G.Len / 8;
		if (dir == 1) return new Stick(gp_stick, Gpoint.make(p.x + w / 2, p.y), GSize.make(t, h));
		return new Stick(gp_stick, Gpoint.make(p.x, p.y - h / 2), GSize.make(w, t));
	}

	/** The stick covering p, or null. */
	public static Stick get(Gpoint p) {
		Actor actor = GameScreen.gp_stick.hit(p.x, p.y, true);
		return actor instanceof Stick ? (Stick) actor : null;
	}
}
