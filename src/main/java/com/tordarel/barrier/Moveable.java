/*
 * A cell-sized Image laid over a cube marked with code 7, found again by hit-testing gp_candy.
 * makeAllMove moves each cover to a random orthogonal neighbour that holds a candy and has no
 * Stick on the shared edge. The cover's row, col and pos change at once, while a 0.3 second moveTo
 * slides the image after them. doCrush plays the burst and sound, removes the image, gives the
 * cube back its candy, sets G.FLAG_FALL_CHECK_AGAIN and crushes the freed candy unless it is
 * already crushing.
 */
package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

import java.util.ArrayList;
import java.util.Random;

/**
 * A cover over a candy (cell code 7) that hops to a neighbouring candy after each move. A crush
 * on or beside it breaks it and frees the candy.
 */
public class Moveable extends Image {

	public static final String name = "moveable";
	/**
	 * The region is fetched during static initialisation, so AtlasCandy.atlas_game must be ready
	 * before this class is first used.
	 */
	public static TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
	/** Set when the moveables hopped after this move; it calls one more crush round. */
	public static boolean flag_jump = false;
	public Gpoint pos;
	int col, row;

	public Moveable(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		// Width is G.Len and height is G.Len / G.MY_SCALE, the same cell size Stick uses; the
		// position then centres the image on p.
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2, p.y - s.y / 2);
		this.pos = p;
		this.setName(name);
		gp_candy.addActor(this);
	}

	public static Moveable make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		Moveable obj = new Moveable(gp_candy, tex, cube.getPosition());
		obj.row = row;
		obj.col = col;
		// row and col are filled in here rather than by the constructor, so covers built without
		// make have no cell.
		cube.HAS_WHAT = 7;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Moveable get(Gpoint p) {
		// Group.hit returns only the topmost touchable actor at p, so this gives null when another
		// actor, such as a candy, is drawn above the cover.
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		return actor instanceof Moveable ? (Moveable) actor : null;
	}

	public static ArrayList<Moveable> getAllMoveable() {
		ArrayList<Moveable> list = new ArrayList<Moveable>();
		for (Actor actor : GameScreen.gp_candy.getChildren()) {
			if (actor instanceof Moveable) list.add((Moveable) actor);
		}
		return list;
	}

	/** Each moveable hops onto a random neighbouring free candy; true if any hopped. */
	public static boolean makeAllMove(ArrayList<Moveable> list) {
		boolean moved = false;
		for (Moveable m : list) {
			Cube from = Cube.getCube(m.row, m.col);
			ArrayList<Cube> targets = new ArrayList<Cube>();
			// Only the four orthogonal neighbours are tried; diagonal cells are never targets.
			int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
			for (int[] d : steps) {
				Cube cube = Cube.getCubeVisible(m.row + d[0], m.col + d[1]);
				if (Cube.hasCandy(cube)) {
					// The midpoint of the two cell centres lies on their shared edge, where
					// Stick.make puts a wall: centres (100,200) and (180,200) give (140,200),
					// which is a dir 1 stick's x when G.Len is 80.
					Gpoint mid = Gpoint.make((from.getPosition().x + cube.getPosition().x) / 2,
							(from.getPosition().y + cube.getPosition().y) / 2);
					if (Stick.get(mid) == null) targets.add(cube);
				}
			}
			if (targets.isEmpty()) continue;
			Cube to = targets.get(new Random().nextInt(targets.size()));
			// The old cube gets its candy back before the new cube is marked 7, matching the order
			// doCrush uses.
			from.setCandy(from.getCandyFromArray());
			to.HAS_WHAT = 7;
			m.row = to.row;
			m.col = to.col;
			m.pos = to.getPosition();
			// Group.hit checks children from last to first, so bringing the cover to the front
			// lets get() find it over the candy in its new cell.
			m.toFront();
			// The logical cell has already changed, so get() and doCrush use the new cell even
			// while the image is still sliding there.
			m.addAction(Actions.moveTo(m.pos.x - m.getWidth() / 2, m.pos.y - m.getHeight() / 2, 0.3f));
			moved = true;
		}
		// One sound plays per call, however many covers moved.
		if (moved) GameMusic.play(GameMusic.SND_MOVEABLE);
		return moved;
	}

	public void doCrush() {
		GameAni.makeMoveableBoom(GameScreen.gp_ani, pos, row);
		GameMusic.play(GameMusic.SND_MOVEABLE);
		this.remove();
		Cube cube = Cube.getCube(row, col);
		// The candy is restored before the crush check below, so the cube holds it again by the
		// time it is crushed.
		cube.setCandy(cube.getCandyFromArray());
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandy(pos);
		// The Be_HasCrush check keeps a candy that is already being crushed from going through the
		// crush a second time.
		if (candy != null && !candy.Be_HasCrush) CandyCrush.getCrushCandy(candy);
	}
}
