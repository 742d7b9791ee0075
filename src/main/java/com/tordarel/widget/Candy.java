package com.tordarel.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.tordarel.animation.GameAni;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.hengshucrush.HengAnimation;
import com.tordarel.hengshucrush.ShuAnimation;
import com.tordarel.label.LabelImage_BombCount;
import com.tordarel.praise.Praise;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * A piece on the board. color is 0..4; type is 0 plain, 1 horizontal line, 2 vertical line, 3
 * bomb, 4 king, 5 timer bomb, 6 wenxiang, 10..12 fruits. MOVESTATE is 0 idle, 1 moving, 2 arrived.
 */
public class Candy extends Image {

	public static String[] MOVESTATE_STRING = {"idle", "moving", "arrived"};
	/** Moves a new timer bomb starts with. */
	public static final int BOMB_COUNT = 9;

	public int color, type;
	public int MOVESTATE = 0;
	public boolean Be_HasCrush = false;
	public boolean beKingCrush_Active = false;
	/** doCrush has run: the candy is shrinking away. */
	public boolean crushing = false;
	public int bomb_count = BOMB_COUNT;
	public boolean flag_minus_bombcount = false;
	public LabelImage_BombCount labelImage_BombCount = null;
	public GSize size_candy;

	public Candy(int color, int type) {
		super(getRegion(color, type));
		this.color = color;
		this.type = type;
		size_candy = GSize.make(G.Len * 0.9f, G.Len * 0.9f / G.MY_SCALE);
		setSize(size_candy.x, size_candy.y);
		setOrigin(size_candy.x / 2, size_candy.y / 2);
		setName("candy");
	}

	static TextureRegion getRegion(int color, int type) {
		String name;
		if (type >= 10) {
			name = new String[]{PkRes.ffruit0, PkRes.ffruit1, PkRes.ffruit2}[type - 10];
		} else if (type == 4) {
			name = PkRes.candyking;
		} else if (type == 1) {
			name = new String[]{PkRes.candyh0, PkRes.candyh1, PkRes.candyh2, PkRes.candyh3, PkRes.candyh4}[color];
		} else if (type == 2) {
			name = new String[]{PkRes.candyv0, PkRes.candyv1, PkRes.candyv2, PkRes.candyv3, PkRes.candyv4}[color];
		} else if (type == 3) {
			name = new String[]{PkRes.candyb0, PkRes.candyb1, PkRes.candyb2, PkRes.candyb3, PkRes.candyb4}[color];
		} else {
			name = new String[]{PkRes.candy0, PkRes.candy1, PkRes.candy2, PkRes.candy3, PkRes.candy4}[color];
		}
		return GameTex.make(AtlasCandy.atlas_game, name);
	}

	/**
	 * Makes a candy centred on p and adds it to gp. On a visible empty cell it takes the cell: the
	 * grid slot points at it and the cell code becomes 1 (a lock or other code is kept). The caller
	 * adds it to GameScreen.candyArrayList.
	 */
	public static Candy make(Group gp, Gpoint p, int color, int type, float scale) {
		Candy candy = new Candy(color, type);
		candy.setPosition(p.x - candy.size_candy.x / 2, p.y - candy.size_candy.y / 2);
		candy.setScale(scale);
		gp.addActor(candy);
		Cube cube = Cube.getCube(p);
		if (Cube.isExisitAndVisible(cube)) {
			if (cube.HAS_WHAT == 0) cube.HAS_WHAT = 1;
			cube.isEmpty = false;
			G.array_candy[cube.row][cube.col] = candy;
		}
		if (type == 5) {
			candy.labelImage_BombCount = LabelImage_BombCount.make(gp, p, candy.bomb_count, Frames2.frames_num9, candy);
		}
		return candy;
	}

	/** Turns the candy into another type of the same colour, e.g. a special made by a match. */
	public void setType(int type) {
		this.type = type;
		setDrawable(new TextureRegionDrawable(getRegion(color, type)));
	}

	/** The candy whose image is topmost at p, or null when something else is there. */
	public static Candy getCandy(Gpoint p) {
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		return actor instanceof Candy ? (Candy) actor : null;
	}

	public static void resetMoveState() {
		for (Candy candy : GameScreen.candyArrayList) {
			candy.MOVESTATE = 0;
		}
	}

	/** One move spent: every timer bomb counts down (once per move, in its first crush round). */
	public static void updateBombCount() {
		if (G.CRUSH_TIMES != 0) return;
		for (Candy candy : GameScreen.candyArrayList) {
			if (candy.type == 5) {
				candy.bomb_count--;
				candy.flag_minus_bombcount = true;
			}
		}
	}

	/** Asks every timer bomb label to redraw, which sets off a bomb at 0 once the move is over. */
	public static void freshBombCount() {
		for (Candy candy : GameScreen.candyArrayList) {
			if (candy.type == 5) candy.flag_minus_bombcount = true;
		}
	}

	/** The centre. */
	public Gpoint getPosition() {
		return Gpoint.make(getX() + size_candy.x / 2, getY() + size_candy.y / 2);
	}

	/** The cell whose grid slot holds this candy, else the cell under it. */
	public Cube getCubeFromArray() {
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				if (G.array_candy[row][col] == this) return G.array_cube[row][col];
			}
		}
		return getCube();
	}

	/** The cell under the candy's centre. */
	public Cube getCube() {
		return Cube.getCube(getPosition());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (labelImage_BombCount != null) labelImage_BombCount.setPosition(getPosition());
	}

	/** Bumps toward +x (true) or -x and back, when a stick blocks the swap. */
	public void doAction_Horizontal(boolean right) {
		float d = (right ? 1 : -1) * G.Len * 0.2f;
		addAction(Actions.sequence(Actions.moveBy(d, 0, 0.1f), Actions.moveBy(-d, 0, 0.1f)));
	}

	/** Bumps toward -y (true) or +y and back, when a stick blocks the swap. */
	public void doAction_Vertical(boolean down) {
		float d = (down ? -1 : 1) * G.Len * 0.2f;
		addAction(Actions.sequence(Actions.moveBy(0, d, 0.1f), Actions.moveBy(0, -d, 0.1f)));
	}

	/**
	 * Crushes the candy: scores it, counts it for the goals, breaks what covers it and the brick
	 * under it, sets off its special effect, then shrinks it away. Its cell stays taken until it
	 * is gone, so nothing falls in early.
	 */
	public void doCrush() {
		if (crushing) return;
		crushing = true;
		boolean claimed = Be_HasCrush;
		Be_HasCrush = true;
		if (getParent() == null) return;
		final Cube cube = getCubeFromArray();
		Gpoint pos = getPosition();
		if (cube != null) {
			cube.isBooming = true;
			CandyCrush.breakCover(cube);
			Brick brick = Brick.get(cube.getPosition());
			if (brick != null) brick.doCrush();
		}
		if (color < 5) {
			int score = type == 0 ? 20 : 60;
			FloatScoreLabel.make(GameScreen.gp_ani, score, pos, color);
			G.CrushScore += score;
			if (G.USER_SCORES_PROG > 0) G.userprog = Math.min(1f, (float) G.USER_SCORES / G.USER_SCORES_PROG);
			G.FLAG_UPDATE_PROG = true;
			if (G.USER_CANDY.size() > color) {
				G.USER_CANDY.set(color, G.USER_CANDY.get(color) + 1);
				G.FLAG_UPDATE_LABEL_CANDY = true;
			}
		}
		Praise.times++;
		if (labelImage_BombCount != null) labelImage_BombCount.remove();
		if (cube != null && !claimed && !beKingCrush_Active) fireSpecial(cube);
		GameMusic.play(GameMusic.SND_BOOM_COMMON);
		addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f, 0.25f), Actions.run(new Runnable() {
			@Override
			public void run() {
				remove();
				GameScreen.candyArrayList.remove(Candy.this);
				if (cube != null) {
					if (cube.getCandyFromArray() == Candy.this) cube.setEmpty();
					cube.isBooming = false;
				}
				G.FLAG_FALL_CHECK_AGAIN = true;
			}
		})));
	}

	/** The effect of a special: a line, the cells around it, or every candy of one colour. */
	void fireSpecial(Cube cube) {
		ArrayList<Cube> cells = new ArrayList<Cube>();
		if (type == 1) {
			HengAnimation.make(GameScreen.gp_ani, this);
			GameMusic.play(GameMusic.SND_HENGSHU);
			for (int r = 0; r < 9; r++) cells.add(Cube.getCubeVisible(r, cube.col));
		} else if (type == 2) {
			ShuAnimation.make(GameScreen.gp_ani, this);
			GameMusic.play(GameMusic.SND_HENGSHU);
			for (int c = 0; c < 9; c++) cells.add(Cube.getCubeVisible(cube.row, c));
		} else if (type == 3) {
			GameAni.make(GameScreen.gp_ani, color, getPosition(), 3);
			GameMusic.play(GameMusic.SND_BOMB);
			for (int r = cube.row - 1; r <= cube.row + 1; r++) {
				for (int c = cube.col - 1; c <= cube.col + 1; c++) cells.add(Cube.getCubeVisible(r, c));
			}
		} else if (type == 4) {
			GameAni.make(GameScreen.gp_ani, color, getPosition(), 4);
			GameMusic.playThunder();
			int kingColor = CandyCrush.getCommonColor();
			for (Cube c : Cube.getVisibleCubes()) {
				Candy candy = c.getCandyFromArray();
				if (candy != null && candy.color == kingColor && candy.type < 10) cells.add(c);
			}
		}
		for (Cube c : cells) {
			if (c != null && c != cube) CandyCrush.hitCube(c);
		}
	}
}
