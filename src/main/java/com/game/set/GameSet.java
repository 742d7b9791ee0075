/*
 * Builds the top panel of the game screen on GameScreen.gp_bg and decides what target the current
 * level uses. getType reads the level's settings from a per-chapter text file, and makeTargetLabel
 * uses the result to show a fruit, brick or target-score label. makeTitle lays out the title,
 * stars, captions, level, score and move/time labels, plus a pause button that sets G.GAME_STATE
 * to 2 after a short scale animation. All methods are static and share state through the fields of
 * G and GameScreen.
 */
package com.game.set;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage_Brick;
import com.tordarel.label.LabelImage_Fruit;
import com.tordarel.label.LabelImage_Fruit_New;
import com.tordarel.label.LabelImage_Level;
import com.tordarel.label.LabelImage_MoveTime;
import com.tordarel.label.LabelImage_Score;
import com.tordarel.label.LabelImage_TargetScore;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.prog.Prog;
import com.game.read.ReadDataFromAsserts;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class GameSet {
	/**
	 * TYPE_FRUIT and TYPE_BRICK are also passed as the column argument to getLevelSettingData;
	 * getType only ever returns TYPE_MODE, TYPE_FRUIT or TYPE_BRICK.
	 */
	public final static int TYPE_MODE = 0;
	public final static int TYPE_SCORES = 1;
	public final static int TYPE_FRUIT = 2;
	public final static int TYPE_BRICK = 3;
	public final static  int TYPE_MT_NUMBER = 4;
	
	public static final 
	String setlevel_chp4 = "setlevel_chp4.txt";
	public static final
	String setlevel_chp5 = "setlevel_chp5.txt";
	/**
	 * getType runs on every call, so the settings file is read again each time. The default branch
	 * covers TYPE_MODE and any other value.
	 */
	public static void makeTargetLabel() {
		int type = GameSet.getType();
		switch (type) {
		case GameSet.TYPE_FRUIT:
			makeFruitLabel();		
			break;
		case GameSet.TYPE_BRICK:
			makeBrickLabel();
			break;			
		default:
			makeTargetScoresShow(G.USER_SCORES_TARGET);
			break;
		}
	}
	
	public static void makeFruitLabel(){
		LabelImage_Fruit_New.make(GameScreen.gp_bg,
                Gpoint.make(395, 721),
                Frames2.frames_num6);		
	}
	
	public static void makeBrickLabel(){
		LabelImage_Brick.make(GameScreen.gp_bg, 
                Gpoint.make(424, 722),0,G.USER_BRICK_TARGET,
                Frames2.frames_num6);
	}
	
	
	public static void makeTargetScoresShow(int USER_SCORES_TARGET) {
		LabelImage_TargetScore.make(GameScreen.gp_bg, USER_SCORES_TARGET ,Frames2.frames_num6);		
	}
	
	
	/**
	 * Returns the level type:<br>
	 * 
	 * TYPE_MODE<br>
	 * TYPE_FRUIT<br>
	 * TYPE_BRICK<br>
	 */
	public static int getType(){
		// Stays TYPE_MODE (0) when the level has neither a fruit sum nor a brick target.
		int TYPE = TYPE_MODE;
		String fn = setlevel_chp4;
		if(G.GAMECHP == 5){
			fn = setlevel_chp5;
		}
		// Any positive sum selects fruit; for example, entries [0,3,0] sum to 3, giving
		// TYPE_FRUIT.
		ArrayList<Integer> fruitList = ReadDataFromAsserts.getLevelSettingData(fn, G.GAMELEVEL, TYPE_FRUIT);
		int fruitSum = getSum(fruitList);
		if(fruitSum >0){
			TYPE = TYPE_FRUIT;
		}
		
		// The returned list is discarded, and the test below reads G.USER_BRICK_TARGET. Because
		// this test runs after the fruit test, a level with both ends as TYPE_BRICK.
		ReadDataFromAsserts.getLevelSettingData(fn, G.GAMELEVEL, TYPE_BRICK);
		if(G.USER_BRICK_TARGET >0){
			TYPE = TYPE_BRICK;
		}
		
		// TYPE is 0, 2 or 3 here, so the index stays inside the four entries; TYPE_MODE logs an
		// empty name.
		String[] TypeStrings= {"","","TYPE_FRUIT","TYPE_BRICK"};
		gLog.error("############\n");
		gLog.error("############"+"type is :"+TypeStrings[TYPE]+"\n");
		gLog.error("############");
		
		return TYPE;
	}

	/**
	 * An empty list gives 0. A null list or a null entry throws, and very large totals wrap on int
	 * overflow.
	 */
	public static int getSum(ArrayList<Integer> list) {
		int sum = 0;
		for (int i = 0; i < list.size(); i++) {
			sum += list.get(i);
		}
		return sum;
	}

	public static void makeBrickFruitLabel() {
		// Flag 0 shows the brick label. Any other value shows the fruit label at x 385, not the x
		// 395 used by makeFruitLabel.
		if (G.FLAG_MODE_BRICK_FRUIT == 0) {
			System.out.println("<<<brick mode>>>");
			
			LabelImage_Brick.make(GameScreen.gp_bg, 
	                    Gpoint.make(424, 722),0,G.USER_BRICK_TARGET,
	                    Frames2.frames_num6);
		} else {
			System.out.println("<<<fruit mode>>>");
			LabelImage_Fruit.make(GameScreen.gp_bg,
                    Gpoint.make(385, 721), Frames2.frames_num6);
		}
	}

	public static void makeTitle() {
		Image titleImg = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				PkRes.title, GSize.make(480, 105),
				Gpoint.make(240, 747.5f));

		// The three stars that follow sit at y 692, spaced 41.4 apart in x (50.4, 91.8, 133.2).
		Prog.make();

		Prog.img_star0 = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				PkRes.astar1, GSize.make(23 , 23 ),
				Gpoint.make(50.4f, 692));
		Prog.img_star1 = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				PkRes.astar1, GSize.make(23 , 23 ),
				Gpoint.make(91.8f, 692));
		Prog.img_star2 = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				PkRes.astar1, GSize.make(23 , 23 ),
				Gpoint.make(133.20001f, 692));


		// Flag 0 shows the moves caption and 1 shows the time caption; any other value shows
		// neither.
		if (G.FLAG_MODE_MOVE_TIME == 0) {		
			GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.txtmoves,
					GSize.make(55, 20), Gpoint.make(85, 780));
		}
		if (G.FLAG_MODE_MOVE_TIME == 1) {
			GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.txttime,
					GSize.make(55, 20), Gpoint.make(85, 780));
		}
				
		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.txttarget,
				GSize.make(55, 22), Gpoint.make(395, 777));

		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.txtlevel,
				GSize.make(44, 18), Gpoint.make(240, 780));
		
		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.scorekuang,
				GSize.make(186,49), Gpoint.make(240, 720));

		// Tapping the title only logs the current crush, fall, final-try and move-bonus flags.
		titleImg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				gLog.error("G.FLAG_CRUSH_CHECK_EN====="
						+ G.FLAG_CRUSH_CHECK_EN);
				gLog.error("G.FLAG_FALL_EN=====" + G.FLAG_FALL_EN);
				gLog.error("G.FLAG_FALL_CHECK_AGAIN====="
						+ G.FLAG_FALL_CHECK_AGAIN);
				gLog.error("G.FLAG_FINAL_TRY=====" + G.FLAG_FINAL_TRY);
				gLog.error("G.FLAG_MOVE_BONUS=====" + G.FLAG_MOVE_BONUS);
			}
		});

		Gpoint p_levelTitle = Gpoint.make(240, 753);
		LabelImage_Level.make(GameScreen.gp_bg, Frames2.frames_num17, 
				 			  p_levelTitle, G.GAMECHP, G.GAMELEVEL,1);

		LabelImage_Score.make(GameScreen.gp_bg, Gpoint.make(240, 722),
 				0,  Frames2.frames_num15);
		
		LabelImage_MoveTime.make(GameScreen.gp_bg, Gpoint.make(85, 753),
				0, Frames2.frames_num14);

		final Gpoint p_pause = Gpoint.make(465, 782);
		// Height is 57*(2-G.MY_SCALE), so MY_SCALE 1 gives 57 and MY_SCALE 0.8 gives 68.4.
		final GSize size_pause = GSize.make(53, 57*(2-G.MY_SCALE));

		final Image img_pause = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				PkRes.pausegame1, size_pause, p_pause);

		img_pause.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// only react while the game is running
				if(G.GAME_STATE != 1 ){
					// Returning false leaves the touch unhandled, so this listener gets no touchUp
					// for it.
					return false;
				}
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;				
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction= Actions.run(new Runnable() {

					@Override
					public void run() {
						System.out.println("pause");
						
						// The state changes only after both 0.1 s scale steps, about 0.2 s after
						// the touch. A second touch in that window still sees state 1 and queues
						// another sequence.
						G.GAME_STATE = 2;
					}
				});
				SequenceAction seq =Actions.sequence(s1,s2,endAction);
				img_pause.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}
}
