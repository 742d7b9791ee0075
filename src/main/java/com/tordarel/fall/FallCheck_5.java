package com.tordarel.fall;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.animation.GameAni;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.utils.CandyCheck;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils2.FallSideHandle;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * One step of the fall, run every frame of the fall phase. Fruits on their exit cells leave;
 * empty cells take the candy above them, from a portal's entry, or a new one at the top of their
 * line; when nothing moves any more, candies slide sideways under barriers (FallSideHandle). A
 * candy's cell is written when it starts moving, and it is checked for lines when it lands.
 */
public class FallCheck_5 {

	/** Seconds a candy takes to fall one cell. */
	static final float CELL_TIME = 0.08f;

	public static void makeFall() {
		G.FLAG_FALL_CHECK_AGAIN = false;
		collectFruits();
		int[] spawned = new int[9];
		for (int row = 0; row < 9; row++) {
			for (Cube c : Cube.getCubeByRow(row)) fill(c, spawned);
		}
		if (!CandyCheck.hasMoving() && !FallUtils2.hasBooming()) {
			FallSideHandle.setDeadCube();
			ArrayList<Cube> fallCubes = FallSideHandle.getFallCube();
			if (!fallCubes.isEmpty()) slide(fallCubes.get(0));
		}
	}

	/** Fruits at rest on their exit cells fly to the fruit counter. */
	static void collectFruits() {
		for (Candy candy : new ArrayList<Candy>(GameScreen.candyArrayList)) {
			Cube cube = candy.getCubeFromArray();
			if (candy.type >= 10 && candy.MOVESTATE != 1 && cube != null && cube.forFruit) {
				cube.setEmpty();
				GameScreen.candyArrayList.remove(candy);
				candy.toFront();
				GameAni.makeFruitAction(candy, candy.type, candy.getPosition());
			}
		}
	}

	/** Fills the empty cell c from straight above, from a portal, or with a new candy. */
	static void fill(Cube c, int[] spawned) {
		if (!Cube.hasNothing(c)) return;
		Cube k = c;
		for (int i = 0; i < 20; i++) {
			if (isExit(k)) {
				Cube entry = GameScreen.cubeArrayList.get(k.linkedCubeIndex);
				if (Cube.hasCandy(entry)) teleport(entry.getCandyFromArray(), entry, k, c);
				return;
			}
			Cube up = Cube.getCubeVisible(k.row, k.col + 1);
			if (up == null) {
				Candy candy = FallCheck_old.newCandy(c.getPosition());
				Gpoint p = k.getPosition();
				candy.setPosition(p.x - candy.size_candy.x / 2, p.y + G.Len / G.MY_SCALE * ++spawned[k.row] - candy.size_candy.y / 2);
				moveTo(candy, c, Actions.sequence());
				return;
			}
			if (Cube.hasBarrier(up)) return;
			if (up.getCandyFromArray() != null) {
				if (Cube.hasCandy(up)) {
					Candy candy = up.getCandyFromArray();
					up.setEmpty();
					moveTo(candy, c, Actions.sequence());
				}
				return;
			}
			k = up;
		}
	}

	static boolean isExit(Cube k) {
		return (k.chuanType == 2 || k.chuanType == 3) && k.linkedCubeIndex >= 0;
	}

	/** The candy drops out through the bottom of the entry and comes in at the top of the exit. */
	static void teleport(final Candy candy, Cube entry, Cube exit, Cube target) {
		entry.setEmpty();
		float h = G.Len / G.MY_SCALE;
		final Gpoint in = exit.getPosition();
		Gpoint out = entry.getPosition();
		final float w2 = candy.size_candy.x / 2, h2 = candy.size_candy.y / 2;
		SequenceAction seq = Actions.sequence(Actions.moveTo(out.x - w2, out.y - h - h2, CELL_TIME),
				Actions.moveTo(in.x - w2, in.y + h - h2), Actions.run(new Runnable() {
					@Override
					public void run() {
						candy.toFront();
					}
				}));
		moveTo(candy, target, seq);
	}

	/** Gives the candy the cell now and moves it there after the steps in seq; it lands there. */
	static void moveTo(final Candy candy, Cube target, SequenceAction seq) {
		target.setCandy(candy);
		candy.MOVESTATE = 1;
		Gpoint p = target.getPosition();
		float cells = Math.abs(candy.getPosition().y - p.y) / (G.Len / G.MY_SCALE);
		if (seq.getActions().size > 0) cells = 1;
		seq.addAction(Actions.moveTo(p.x - candy.size_candy.x / 2, p.y - candy.size_candy.y / 2, CELL_TIME * Math.max(cells, 1)));
		seq.addAction(land(candy));
		candy.addAction(seq);
	}

	/** At rest: the candy may complete a line. */
	static Action land(final Candy candy) {
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				candy.MOVESTATE = 2;
				if (!candy.Be_HasCrush) CandyCrush.getCrushCandy(candy);
			}
		});
	}

	/**
	 * Slides candies down a sideways path under a barrier: candy i of the path (new ones queued at
	 * a top end included) goes to path cell i, lowest first, as FallSideHandle animates it.
	 */
	static void slide(Cube fallCube) {
		ArrayList<Cube> path = FallSideHandle.getPathCube(fallCube);
		ArrayList<Candy> moving = FallSideHandle.getCandyList(path);
		int before = GameScreen.candyArrayList.size();
		FallSideHandle.DoFallSide(path);
		moving.addAll(GameScreen.candyArrayList.subList(before, GameScreen.candyArrayList.size()));
		for (Cube k : path) {
			if (moving.contains(k.getCandyFromArray())) k.setEmpty();
		}
		for (int i = 0; i < moving.size() && i < path.size(); i++) {
			Candy candy = moving.get(i);
			path.get(i).setCandy(candy);
			candy.MOVESTATE = 1;
			Action last = candy.getActions().peek();
			if (last instanceof SequenceAction) ((SequenceAction) last).addAction(land(candy));
			else candy.addAction(land(candy));
		}
	}
}
