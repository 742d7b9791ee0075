/*
 * Builds and shows the level-won panel, which slides in from the left over a grey backdrop. It
 * also stores a new best score and draws a star rating. Its buttons play a press animation and
 * then switch screens, setting a G flag beforehand so the loading screen knows whether the menu, a
 * retry or the next level was chosen. Layout depends on G.flag_has_native, and all shared state
 * lives in static fields of G. GOTO is a separate path that creates level screens directly by
 * reflection from G.GAMECHP and G.GAMELEVEL.
 */
package com.tordarel.dialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.data.GameData;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;
import com.tordarel.widget.StarRate;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Success extends Group {

	Group gp;
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	public static int step = 0;
	public static int index = 0;

	/**
	 * Builds the whole panel in one pass. It starts at x = -480, just off the left edge of a
	 * 480-wide screen, and joins GameScreen.stageX at once, so callers need not add it. The action
	 * from move() later brings it to x = 0.
	 */
	public Dialog_Success() {
		this.setSize(480, 800);
		this.setPosition(-480, 0);
		GameScreen.stageX.addActor(this);
		gp = this;
		// The grey backdrops go into GameScreen.gp_ani rather than this group, so they stay in
		// place while the panel slides.
		GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480, 800), Gpoint.make(240, 400));
		//纯色背景
		GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480, 800), Gpoint.make(240, 400));
		// G.flag_has_native chooses between two layouts. Without it, the framed panel, win title,
		// score caption and close button are drawn. With it, only the newer title is drawn, and
		// the next button, score and stars move to heights offset by G.Y_AD.
		if (!G.flag_has_native) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.bgpaused, GSize.make(345,
					422), Gpoint.make(240, 400));
		}
		if (!G.flag_has_native) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtwin, GSize.make(229,
					88), Gpoint.make(240, 600));
		}
		
		if (!G.flag_has_native) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtyouscore, GSize.make(
					134, 25), Gpoint.make(240, 400));
		}
		
		if (G.flag_has_native) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtwin_new, GSize.make(
					258, 54), Gpoint.make(240, G.Y_AD + 710));
		}
		
		// a scales the shared 140 x 70 button size: 0.7 gives the retry button 98 x 49, and the
		// later 0.8 gives the next button 112 x 56.
		float a = 0.7f;
		int btn_width = 140;
		
		// 菜单面板
		Gpoint p_menu = Gpoint.make(380, 580);
		if (!G.flag_has_native) {
			final Image btn = GameImage.make(this, AtlasCandy.atlas_game,
					PkRes.close, GSize.make(43, 45), p_menu);
			btn.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					// Every handler here keeps the same order: sound, a 0.1 s grow to 1.1, a 0.1 s
					// shrink back, and only after those 0.2 s does endAction switch screens, so
					// the press is seen first.
					GameScreen.GiveProcessorToStage(true);
					GameMusic.play(GameMusic.SND_BTN);
					float scale = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {

							// State is reset and G.flag_game_2_menu set before setScreen, so the
							// load screen can tell why it was entered.
							G.GAME_STATE = 0;
							if(G.flag_with_ad){
								MyGame.game.androidUtils.native_hide();
							}
							G.flag_game_2_menu = true;
							MyGame.game.setScreen(MyGame.game.loadScreen);

							System.out.println("menu");

							if (!SelectScreen.flag_test)
								MyGame.game.androidUtils.ResumePopAd();
							gLog.error("【Now The Level Is 】  "+G.GAMELEVEL);
						}
					});
					SequenceAction seq = Actions.sequence(s1, s2, endAction);
					btn.addAction(seq);

					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

		// 重新开始按钮
		Gpoint p_retry = Gpoint.make(347,
				234);
		final Image btn_retry = GameImage.make(this, AtlasCandy.atlas_game,
				PkRes.retry,
				GSize.make(btn_width * a, 70 * a), p_retry);
		// The retry button is built and wired but hidden, so it takes no touches unless it is made
		// visible.
		btn_retry.setVisible(false);  // 隐藏重新开始按钮
		btn_retry.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("retry");
						if(G.flag_with_ad){
							MyGame.game.androidUtils.native_hide();
						}
						
						// Retry and next both go to loadScreen2; only the flag set just before,
						// G.flag_game_2_retry or G.flag_game_2_next, tells them apart.
						G.flag_game_2_retry = true;
						// 重新开始关卡
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if (!SelectScreen.flag_test)
							MyGame.game.androidUtils.ResumePopAd();
					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				btn_retry.addAction(seq);

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		a = 0.8f;// 下一关的按钮
		
		// default
		Gpoint p_next = Gpoint.make(240, 249);
		// 有原声广告
		if(G.flag_has_native){
			p_next = Gpoint.make(240, G.Y_AD+460);
		}
		
		final Image btn_next = GameImage.make(this, AtlasCandy.atlas_game,
				PkRes.next,
				GSize.make(btn_width * a, 70 * a), p_next);
		btn_next.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {

						System.out.println("next");
						if(G.flag_with_ad){
							MyGame.game.androidUtils.native_hide();
						}
						
						G.flag_game_2_next = true;
						// 进入下一关
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if (!SelectScreen.flag_test)
							MyGame.game.androidUtils.ResumePopAd();
					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				btn_next.addAction(seq);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// 播放移动动画
		this.addAction(move());


		// 显示你的分数
		int bestscore = GameData.getLevelScore_Best(G.GAMECHP, G.GAMELEVEL);
		// 目标面板
		if(!G.flag_has_native){
			GameImage.make(this, AtlasCandy.atlas_game,
					PkRes.goalplate_xx, GSize.make(282, 56), Gpoint.make(240, 350));
		}
		
		int userScore = G.USER_SCORES;
		Gpoint p_score = Gpoint.make(240, 350);
		
		//有广告。你的分数为
		if(G.flag_has_native){
			p_score = Gpoint.make(240, G.Y_AD + 530);
		}
		
		LabelImage.make(this, Frames2.frames_num18, p_score, userScore, 0.8f);
		if ( userScore > bestscore)
		{
			GameData.putLevelScore_Best(G.GAMECHP, G.GAMELEVEL, userScore);
		}
		
		// EOF_显示你的分数
		
		// 显示几颗星级
		String[] starResId = {PkRes.ratestar0, PkRes.ratestar1,
				PkRes.ratestar2, PkRes.ratestar3 };
		// starNum indexes the four-entry starResId, so it must stay within 0..3. A zero result is
		// raised to one, so this panel never shows ratestar0.
		int starNum = StarRate.getStarRate(); // 星级核心算法
		if(starNum == 0)
			starNum += 1;
		Gpoint p_star = Gpoint.make(240, 500);
		
		if(G.flag_has_native){
			p_star = Gpoint.make(240, G.Y_AD + 600);
		}
		
		GSize size_rate = GSize.make(263, 112);
		GameImage.make(this, AtlasCandy.atlas_game,
				starResId[starNum], size_rate, p_star);
		// END_显示几颗星级
	}

	public static Dialog_Success make() {
		return new Dialog_Success();
	}

	/**
	 * Returns a 0.5 s slide of 480 to the right followed by raising G.flag_set_visible_button_win,
	 * so the flag is set only once the slide has finished.
	 */
	public static Action move() {
		MoveByAction a1 = Actions.moveBy(480, 0, 0.5f);

		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				G.flag_set_visible_button_win = true;
			}
		});
		SequenceAction seq = Actions.sequence(a1, end);
		GameMusic.playSound(GameMusic.SND_SUCCESS);
		return seq;
	}

	/**
	 * The constructor has already added the dialog to GameScreen.stageX and started the slide.
	 * addActor moves it to the given stage, the slide is dropped, and it is pinned at (0, 0).
	 */
	public static Dialog_Success make(Stage stage, String resId,
			boolean visible) {
		Dialog_Success dialogo = new Dialog_Success();
		stage.addActor(dialogo);
		dialogo.clearActions();
		dialogo.setPosition(0, 0);
		dialogo.setSize(480, 800);
		dialogo.setVisible(visible);

		return dialogo;
	}

	/**
	 * Switches straight to a level screen by reflection, joining a chapter prefix and the level
	 * number. For chapter 2, level 5 and isNext, the level becomes 6 and
	 * com.game.chp2.ScreenLevel_6 is created. Chapters outside 1..9 keep the chp1 prefix.
	 */
	public static void GOTO(boolean isNext) {
		String packageName = "com.game.chp1.ScreenLevel_";
		

		if (G.GAMECHP == 1)
			packageName = "com.game.chp1.ScreenLevel_";
		if (G.GAMECHP == 2)
			packageName = "com.game.chp2.ScreenLevel_";
		if (G.GAMECHP == 3)
			packageName = "com.game.chp3.ScreenLevel_";

		if (G.GAMECHP == 4)
			packageName = "com.game.chp4.ScreenLevel_";

		if (G.GAMECHP == 5)
			packageName = "com.game.chp5.ScreenLevel_";
		if (G.GAMECHP == 6)
			packageName = "com.game.chp6.ScreenLevel_";
		if (G.GAMECHP == 7)
			packageName = "com.game.chp7.ScreenLevel_";
		if (G.GAMECHP == 8)
			packageName = "com.game.chp8.ScreenLevel_";
		if (G.GAMECHP == 9)
			packageName = "com.game.chp9.ScreenLevel_";
		try {
			if(isNext)
			{
				// Below level 48 the next level is in the same chapter. At 48 or above, chapter 1
				// moves to chapter 2 level 1 and chapter 2 to chapter 3 level 1, while any other
				// chapter changes nothing.
				if(G.GAMELEVEL < 48){
					// The level is raised before the lookup, so if the class cannot be found or
					// created, the exception is only printed and G.GAMELEVEL stays raised.
					G.GAMELEVEL++;
					Screen screen = (Screen) (Class.forName(packageName
							+ G.GAMELEVEL).newInstance());
					gLog.error("[@next:]G.GAMELEVEL------>"+packageName
							+ G.GAMELEVEL);
					
					MyGame.game.setScreen(screen);
				}
				else //到章节末尾啦
				{
					
					if(G.GAMECHP == 1)
					{
						G.GAMECHP = 2;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp2.ScreenLevel_";
						Screen screen = (Screen) (Class.forName(packageName
								+ G.GAMELEVEL).newInstance());
						MyGame.game.setScreen(screen);
					}
					else if(G.GAMECHP == 2){
						G.GAMECHP = 3;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp3.ScreenLevel_";
						Screen screen = (Screen) (Class.forName(packageName
								+ G.GAMELEVEL).newInstance());
						MyGame.game.setScreen(screen);
						
					}
				}
			}
			else{
				// Retry rebuilds the current chapter and level without changing either.
				gLog.error("[@retry:]G.GAMELEVEL------>"+G.GAMELEVEL);
				Screen screen = (Screen) (Class.forName(packageName
						+ G.GAMELEVEL).newInstance());
				MyGame.game.setScreen(screen);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
