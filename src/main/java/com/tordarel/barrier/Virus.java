/*
 * A cell-sized Image occupying a cube coded 6 with isEmpty set, so the cell holds no candy.
 * makeAllExtend gathers every plain candy orthogonal to any virus in the given list and picks one
 * at random. It removes that candy from GameScreen.candyArrayList and the stage, empties its cube
 * and builds a new virus there. doCrush removes the virus, empties its cube and sets both
 * G.FLAG_FALL_CHECK_AGAIN and FLAG_VIRUS_CRUSH, which nothing here clears.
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
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * Virus filling a whole cell (cell code 6). A crush beside it destroys it. After a move that
 * destroyed none, it eats one plain candy next to a virus and grows there.
 */
public class Virus extends Image {

	public static final String name = "virus";
	public static TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, PkRes.eat);
	/** A virus was destroyed during this move, so none spreads. */
	public static boolean FLAG_VIRUS_CRUSH = false;
	public Gpoint pos;
	int col, row;

	public Virus(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2, p.y - s.y / 2);
		this.pos = p;
		this.setName(name);
		gp_candy.addActor(this);
	}

	public static Virus make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		Virus obj = new Virus(gp_candy, tex, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = 6;
		// The cube is coded 6 and also flagged empty, so a virus cell counts as holding no candy.
		cube.isEmpty = true;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Virus get(Gpoint p) {
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		return actor instanceof Virus ? (Virus) actor : null;
	}

	public static ArrayList<Virus> getAllVirus() {
		ArrayList<Virus> list = new ArrayList<Virus>();
		for (Actor actor : GameScreen.gp_candy.getChildren()) {
			if (actor instanceof Virus) list.add((Virus) actor);
		}
		return list;
	}

	/** One plain candy beside any virus becomes a virus. */
	public static void makeAllExtend(ArrayList<Virus> list) {
		// All viruses share one target list, and the contains check keeps it free of repeats. With
		// candy X beside two viruses and Y beside one, the list is [X, Y], so each has a 1 in 2
		// chance rather than 2 in 3 against 1 in 3.
		ArrayList<Cube> targets = new ArrayList<Cube>();
		for (Virus virus : list) {
			int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
			for (int[] d : steps) {
				Cube cube = Cube.getCubeVisible(virus.row + d[0], virus.col + d[1]);
				// Only candies of type 0 qualify, so specials next to a virus are never eaten.
				if (Cube.hasCandy(cube) && cube.getCandyFromArray().type == 0 && !targets.contains(cube)) {
					targets.add(cube);
				}
			}
		}
		// If no neighbour qualifies, nothing spreads and no sound plays.
		if (targets.isEmpty()) return;
		// Exactly one cell is taken per call, however many viruses are in the list.
		Cube cube = targets.get(new Random().nextInt(targets.size()));
		Candy candy = cube.getCandyFromArray();
		// The candy leaves both candyArrayList and the stage before the cube is emptied, so no
		// dropped candy is still tracked when the new virus takes the cell.
		GameScreen.candyArrayList.remove(candy);
		candy.remove();
		cube.setEmpty();
		make(GameScreen.gp_candy, cube.row, cube.col);
		GameMusic.play(GameMusic.SND_VIRUS);
	}

	public void doCrush() {
		GameAni.makeVirusBoom(GameScreen.gp_ani, pos, row);
		GameMusic.play(GameMusic.SND_VIRUS);
		this.remove();
		// The virus cell is emptied rather than refilled with a candy, unlike the stones and
		// Moveable, which give their cube its candy back.
		Cube.getCube(row, col).setEmpty();
		G.FLAG_FALL_CHECK_AGAIN = true;
		// This flag is only ever set here; clearing it happens outside this class.
		FLAG_VIRUS_CRUSH = true;
	}
}
