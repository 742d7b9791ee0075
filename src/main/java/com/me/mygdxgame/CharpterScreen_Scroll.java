/*
 * Shows the scrolling chapter map and turns a tap on a chapter tile into the current chapter. Each
 * show() builds a new stage: a vertical-only ScrollPane wraps gp_bg, which holds the background,
 * three chapter tiles, lock overlays and decorations. A tap on a tile goes through onImageClick to
 * selectChapter, which sets G.GAMECHP, clears SelectScreen only when the chapter changed, switches
 * to the select screen and saves the scroll fraction in G.percentY. The next show() reads
 * G.percentY back, so the map reopens where the player left it. The back key returns to the start
 * screen.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.data.GameData;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.log.gLog;
import com.game.music.GameMusic;

import java.util.ArrayList;

public class CharpterScreen_Scroll implements Screen {
	MyGame game;
	public Stage stage = null;
	public Group gp_bg = null;
	public Vector2 p_center = new Vector2(240, 400);
	float width = 480;
	float height = 800;
	ScrollPane pane = null;

	public boolean flag_init = true;
	public static boolean FLAG_JUMP = false;
	public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
	public static int flag_set_smooth = -1;
	public Texture tex_tietie = null;
	/**
	 * Frames drawn since the last show(); render uses it to turn on smooth scrolling once the
	 * restored scroll position has settled.
	 */
	int count = 0;


	GSize size_cloud2 = GSize.make(104,83);
	GSize size_cloud3 = GSize.make(141,454);
	GSize size_cloud4 = GSize.make(87,144);
	GSize size_cloud5 = GSize.make(173,120);

	public CharpterScreen_Scroll(MyGame game) {
		this.game = game;
	}

	
	public static final int INDEX_CHP1 = 1;
	public static final int INDEX_CHP2 = 2;
	public static final int INDEX_CHP3 = 3;
	public static final int INDEX_CHP4 = 4;
	public static final int INDEX_CHP5 = 5;
	public static final int INDEX_CHP6 = 6;
	public static final int INDEX_CHP7 = 7;
	public static final int INDEX_CHP8 = 8;
	public static final int INDEX_CHP9 = 9;
	Image img_fang1, img_fang2, img_fang3;

	@Override
	public void show() {

		flag_init = true;
		if (G.flag_with_ad) {
			MyGame.game.androidUtils.native_hide();
		}
		G.name_screen = "CharpterScreen_Scroll";
		gLog.error("THIS IS :" + G.name_screen);

		// The stage and all actors are rebuilt on every show(), so nothing from an earlier visit
		// is reused; the earlier visit's stage is released first.
		if (stage != null) stage.dispose();
		// Every actor uses a fixed 480x800 coordinate space that the StretchViewport stretches to
		// the real window.
		stage = new Stage(new StretchViewport(width, height));
		Gdx.input.setInputProcessor(stage);

		Gdx.input.setCatchBackKey(true);

		// The listener consumes every key by returning true, but it acts only on BACK.
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					MyGame.game.setScreen(MyGame.game.startScreen);
					GameMusic.play(GameMusic.SND_BTN);
				}
				return true;
			}
		});

		gp_bg = GameGroup.make(stage, 0, 0, width, height);

		// The Table gives the ScrollPane a widget that can be laid out, with gp_bg as its single
		// cell.
		Table table = new Table();
		table.add(gp_bg);

		pane = new ScrollPane(null);
		pane.setWidget(table);
		pane.setBounds(0, 0, width, height);
		stage.addActor(pane);
		// Smooth scrolling stays off while G.percentY is restored below, so the pane jumps
		// straight to the saved position instead of animating there; render turns it on at frame
		// 50.
		pane.setSmoothScrolling(false);
		pane.setOverscroll(false, false);
		// Horizontal scrolling is disabled and vertical is allowed; layout() must run before
		// setScrollPercentY so the pane knows its scroll range.
		pane.setScrollingDisabled(true, false);
		// Layout in here
		pane.layout();
		// 恢复原先滑动的位置
		pane.setScrollPercentY(G.percentY);

		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fbgcharpter,
				GSize.make(width, height),
				Gpoint.make(width / 2, height / 2));
		// A width-by-width square centred at y = height + width/2 = 800 + 240 = 1040 spans y 800
		// to 1280, directly above the first background.
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fchpplus,
				GSize.make(width, width),
				Gpoint.make(width / 2, height+width/2));

		// Tile sizes are the base size times scale, e.g. 272x267 at 0.8 gives 217.6x213.6.
		float scale = 0.8f;
		GSize size_fang1 = GSize.make(272 * scale, 267 * scale);
		img_fang1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fmap1, size_fang1,
				Gpoint.make(118, 208));
		onImageClick(img_fang1);

		scale = 0.8f;
		GSize size_fang2 = GSize.make(348 * scale, 353 * scale);
		img_fang2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fmap2, size_fang2,
				Gpoint.make(373, 378));

		onImageClick(img_fang2);
		GSize lock_size2 = GSize.make(131, 138);

		// 章节锁定时显示锁并禁止点击
		int chp2LvEn = GameData.getLevelData(INDEX_CHP2, 1, 4);
		// A value of 4 from getLevelData is treated as locked: a non-touchable lock image sits
		// over the tile so taps reach the tile beneath.
		if (chp2LvEn == 4) {
			Image lock2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.lockmap2,
					lock_size2, Gpoint.make(373, 378));
			lock2.setTouchable(Touchable.disabled);
			// With SelectScreen.flag_test set, a locked tile can still be tapped.
			if (!SelectScreen.flag_test) {
				img_fang2.setTouchable(Touchable.disabled);
			}

		}

		scale = 0.8f;
		GSize size_fang3 = GSize.make(307 * scale, 269 * scale);
		img_fang3 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fmap3, size_fang3,
				Gpoint.make(136, 496));
		onImageClick(img_fang3);

		// 章节锁定时显示锁并禁止点击
		int chp3LvEn = GameData.getLevelData(INDEX_CHP3, 1, 4);
		if (chp3LvEn == 4) {
			Image lock3 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.lockmap3,
					lock_size2, Gpoint.make(136, 496));
			lock3.setTouchable(Touchable.disabled);
			if (!SelectScreen.flag_test) {
				img_fang3.setTouchable(Touchable.disabled);
			}
		}

		// The coming-soon image is 131x145 times 1.5, that is 196.5x217.5, and gets no click
		// listener.
		scale = 1.5f;
		GSize size_comingsoon = GSize.make(131 * scale, 145 * scale);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame,
				PkRes.fcomingsoon, size_comingsoon, Gpoint.make(373, 676));

		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.cloud2, size_cloud2,
				Gpoint.make(240, 290));

		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.cloud5, size_cloud5,
				Gpoint.make(140, 720));

		// Only one tile pulses: chapter 1 when chapters 2 and 3 are both locked, chapter 2 when
		// only 3 is locked, and chapter 3 whenever 3 is unlocked, whatever chapter 2's state.
		if (chp2LvEn == 4 && chp3LvEn == 4) {
			img_fang1.addAction(scaleForever());
		} else if (chp2LvEn != 4 && chp3LvEn == 4) {
			img_fang2.addAction(scaleForever());
		} else if (chp3LvEn != 4) {
			img_fang3.addAction(scaleForever());
		}

		GameMusic.BgMusicPlayStop();

		// Resetting the counter restarts the 50-frame delay before smooth scrolling on each visit.
		count = 0;
	}

	/**
	 * Grows to 1.1 in one second and shrinks back to 1.0 in one second, repeating on a two-second
	 * cycle until the actor's actions are cleared.
	 */
	public Action scaleForever() {
		float duration = 1;
		// scaleTo(floatx, floaty,float duration)
		ScaleToAction s1 = Actions.scaleTo(1.1f, 1.1f, duration);
		ScaleToAction s2 = Actions.scaleTo(1.0f, 1.0f, duration);

		SequenceAction seq = Actions.sequence(s1, s2);
		return Actions.forever(seq);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// act() without an argument takes the frame time from Gdx.graphics.
		stage.act();
		stage.draw();

		// lazy smooth
		if (count == 50 && pane != null) {
			pane.setSmoothScrolling(true);
		}

		count++;
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Reacts on touchDown, so a chapter is chosen the moment the finger goes down rather than on
	 * release; calling super keeps ClickListener's press tracking intact.
	 */
	public void onImageClick(final Image img) {
		img.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				selectChapter(img);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Matches the image against the three tile fields; any other image leaves index at -1, so
	 * G.GAMECHP is unchanged but the screen still switches.
	 */
	public void selectChapter(final Image img) {
		int index = -1;
		if (img.equals(img_fang1)) {
			index = INDEX_CHP1;
		}
		if (img.equals(img_fang2)) {
			index = INDEX_CHP2;
		}
		if (img.equals(img_fang3)) {
			index = INDEX_CHP3;
		}

		int lastChp = G.GAMECHP;

		switch (index) {
		case INDEX_CHP1:
			G.GAMECHP = 1;
			break;
		case INDEX_CHP2:
			G.GAMECHP = 2;
			break;

		case INDEX_CHP3:
			G.GAMECHP = 3;
			break;
		default:
			break;
		}

//改变了才清空
		if(lastChp != G.GAMECHP){
			// Comparing against lastChp means tapping the current chapter again keeps
			// SelectScreen's state.
			SelectScreen.clear();
		}

		// The scroll fraction is read after setScreen; this works because pane is replaced only by
		// the next show().
		game.setScreen(MyGame.game.selectScreen);

		// 记录滑动信息！
		if (pane != null) {
			// The fraction runs from 0 at the top to 1 at the bottom and is written back with
			// setScrollPercentY in show().
			G.percentY = pane.getScrollPercentY();
			gLog.error("record: percentY=" + G.percentY);
		}
	}

	@Override
	public void hide() {
		gLog.error("CharpterScreen_Scroll Hide");
	}

	@Override
	public void pause() {
		gLog.error("CharpterScreen_Scroll Pause:" + G.name_screen);

	}

	@Override
	public void resume() {
		gLog.error("CharpterScreen_Scroll resume");
	}

	@Override
	public void dispose() {
		// Only logs; the stage built in show() is disposed at the start of the next show().
		gLog.error("CharpterScreen_Scroll Dispose");
	}
}
