/*
 * Builds the game-over panel as a 480×800 scene2d group that is added to GameScreen.stageX
 * off-screen to the left and slides in. The constructor lays out the panel, the score and the
 * buttons, choosing between two layouts by G.flag_has_native, and ends by starting the slide from
 * move(). The close and retry buttons each play a short press animation, set a G flag for menu or
 * retry, and then switch MyGame.game to a loading screen. AddGouCha is a separate step that adds
 * tick or cross marks and goal progress from the score, brick and fruit counters in G, so those
 * appear only once it is called after construction.
 */
package com.tordarel.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage;
import com.tordarel.label.LabelImage_Brick_fail;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

/**游戏失败对话框
 */
public class Dialog_Fail extends Group{

	public static ArrayList<Image> imgList = new ArrayList<Image>();
	public static int step = 0;
	public static int index = 0;
	public String []resId = {PkRes.gou,PkRes.cha};
	GSize size_brick = GSize.make(30, 30.0f/G.MY_SCALE);
	/**
	 * Set to this dialog in the constructor; AddGouCha draws its first mark through it.
	 */
	Group gp ;
	public Dialog_Fail(){
		setSize(480,800);
		// Starts one full width to the left; move() shifts it by +480 over 0.5 s so it comes to
		// rest at x = 0.
		setPosition(-480, 0);
		GameScreen.stageX.addActor(this);
		gp = this;
		this.toFront();

		// The grey layers go into GameScreen.gp_ani rather than this group, so they appear at once
		// and do not slide with the dialog.
		GameImage.make(GameScreen.gp_ani,AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480,800), Gpoint.make(480/2,800/2));
		GameImage.make(GameScreen.gp_ani,AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480,800), Gpoint.make(480/2,800/2));
		
		// The panel image is created even when the flag hides it, and the button positions below
		// are converted from its local coordinates.
		Image img = GameImage.make(this,AtlasCandy.atlas_game, PkRes.dialog_gameover, GSize.make(345,304), Gpoint.make(480/2,800/2));
		if(G.flag_has_native){
			img.setVisible(false);
		}
		
		// Without the flag the panel shows the title, the failed text and the goal plate; with it
		// only a different title is drawn, higher up and offset by G.Y_AD.
		if(!G.flag_has_native)
		GameImage.make(this, AtlasCandy.atlas_game,PkRes.txtgameover,GSize.make(246, 85), Gpoint.make(480/2, 530));
		if(!G.flag_has_native)
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtfailed,GSize.make(224, 32), Gpoint.make(480/2, 460));
		if(!G.flag_has_native)
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.goalplate_xx,GSize.make(282, 65), Gpoint.make(480/2, 400));
		if(G.flag_has_native)
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtgameover_new,GSize.make(258, 46), Gpoint.make(480/2, 610+G.Y_AD));
		
		float a = 1.0f;
		//目标 目标分，得分
		
		Gpoint p = Gpoint.make(480/2, 400);
		if(G.flag_has_native){
			 p = Gpoint.make(480/2, 530+G.Y_AD);
		}
		// The score sits at (240, 400) on the goal plate, or at (240, 530 + G.Y_AD) with the flag,
		// scaled to 0.85.
		LabelImage.make(this, Frames2.frames_num18,p ,G.USER_SCORES, 0.85f);
		
		
		//关闭按钮
		int btn_width = 102;
		// Panel-local point (312.5, 270) is converted through img into this group's coordinates;
		// the close button itself is made only without the flag.
		Gpoint p_close = Gpoint.make(312.5f,270);
		p_close = Gpoint.localToParent(img, p_close);
		
		if(!G.flag_has_native){
			Image img_close = GameImage.make(this,AtlasCandy.atlas_game, PkRes.close, GSize.make(43*a,45*a), p_close);
			img_close.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// Input goes back to the stage before the press animation, and the screen
					// change waits for the action sequence below.
					GameScreen.GiveProcessorToStage(true);
					GameMusic.play(GameMusic.SND_BTN);
					float scale = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
					// Runs only after both 0.1 s scale steps, so the press shows for 0.2 s before
					// the screen changes.
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							// Resets the game state and sets flag_game_2_menu before switching to
							// loadScreen; the ad resume is skipped when SelectScreen.flag_test is
							// set.
							G.GAME_STATE=0;
							if(G.flag_with_ad){
								MyGame.game.androidUtils.native_hide();
							}
							G.flag_game_2_menu = true;
							MyGame.game.setScreen(MyGame.game.loadScreen);
							System.out.println("menu");
							if(!SelectScreen.flag_test){
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					});
					SequenceAction seq = Actions.sequence(s1,s2,endAction);
					
					img_close.addAction(seq);
				
					return super.touchDown(event, x, y, pointer, button);
				}});
		}
		
		//重试
		a = 1.1f;
		// 650/10 is integer division giving 65, so the panel-local point is (172.5, 65), the
		// horizontal centre of the 345-wide panel.
		Gpoint p_retry = Gpoint.make(345/2f,650/10);
		p_retry = Gpoint.localToParent(img, p_retry);
		
		if(G.flag_has_native){
			// With the flag the retry button is placed directly in this group's coordinates below
			// the score.
			p_retry = Gpoint.make(480/2, 460+G.Y_AD);
		}
		Image img_retry = GameImage.make(this,AtlasCandy.atlas_game, PkRes.retry,GSize.make(btn_width*a, 50*a),p_retry);
		img_retry.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
				Action end = Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("retry");
						if(G.flag_with_ad){
							MyGame.game.androidUtils.native_hide();
						}
						
						// Sets flag_game_2_retry and goes to loadScreen2 instead of the menu
						// path's loadScreen.
						G.flag_game_2_retry = true;
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if(!SelectScreen.flag_test){
							MyGame.game.androidUtils.ResumePopAd();
						}
					}
				});
				SequenceAction sa = Actions.sequence(s1,s2,end);
				img_retry.addAction(sa);
				
				return super.touchDown(event, x, y, pointer, button);
			}});
		
		// Starts the slide-in as the last step, after every child has been added.
		this.addAction(move());
	}
	
	public static Dialog_Fail make(){
		return new Dialog_Fail();
	}
	
	/**
	 * The fail sound plays as soon as move() is called, at the start of the slide, while
	 * G.flag_set_visible_button_fail is set only after the 0.5 s move finishes.
	 */
	public static Action move(){
		MoveByAction byAction = Actions.moveBy(480, 0,0.5f);
		Action end = Actions.run(new Runnable(){
			@Override
			public void run() {
				G.flag_set_visible_button_fail = true;
			}
		});
		SequenceAction action = Actions.sequence(byAction,end);
		GameMusic.playSound(GameMusic.SND_FAIL);
		return action;
	}
	
	/**添加勾叉标记及目标进度*/
	public void AddGouCha(){
		
		//得分	
		Gpoint p_yes = Gpoint.make(370, 460);
		// Score row at (370, 460): a tick once the score reaches or passes the target, so 1000 of
		// 1000 ticks.
		if(G.USER_SCORES >= G.USER_SCORES_TARGET){
			GameImage.make(gp,AtlasCandy.atlas_game, PkRes.gou, GSize.make(34,30), p_yes);
		}else{
			GameImage.make(gp,AtlasCandy.atlas_game, PkRes.cha, GSize.make(34,30), p_yes);
		}
		//第二排，碎片/水果
		p_yes = Gpoint.make(370, 413);
		// Mode 0 compares bricks by exact equality, e.g. 5 of 5 ticks and 4 of 5 crosses, and
		// draws the brick counter at (260, 360).
		if(G.FLAG_MODE_BRICK_FRUIT == 0){//普通模式
			
			if(G.USER_BRICK == G.USER_BRICK_TARGET){
				GameImage.make(this,AtlasCandy.atlas_game, PkRes.gou, GSize.make(34,30), p_yes);
			}else{
				GameImage.make(this,AtlasCandy.atlas_game, PkRes.cha, GSize.make(34,30), p_yes);
			}
			//碎片
			int x = 480/2+20;
			int y = 360;
			LabelImage_Brick_fail.make(this, Gpoint.make(x, y),G.USER_BRICK , G.USER_BRICK_TARGET,Frames2.frames_num1);
			
		}else{//水果模式
			
			// Fruit mode compares the sums of the three counters, e.g. 2+1+0 = 3 against targets
			// 2+1+1 = 4 gives a cross.
			int fruits = G.USER_FRUIT0+G.USER_FRUIT1+G.USER_FRUIT2;
			int fruitsTarget = G.USER_FRUIT0_TARGET+G.USER_FRUIT1_TARGET+G.USER_FRUIT2_TARGET;
			if(fruits == fruitsTarget){
				GameImage.make(this,AtlasCandy.atlas_game, PkRes.gou, GSize.make(34,30), p_yes);
			}else{
				GameImage.make(this,AtlasCandy.atlas_game, PkRes.cha, GSize.make(34,30), p_yes);
			}
			
			//水果进度
			float a = 0.5f;
			GSize size = GSize.make(436*a,58*a);
			//水果标签
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.fruitlabel, size, Gpoint.make(480/2+20,360),0.5f,0.5f);
			a = 0.6f;
			size = GSize.make(14*a,23*a);
			//三条斜线
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, size, Gpoint.make(216-20,360));
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, size, Gpoint.make(286-20,360));
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, size, Gpoint.make(356-20,360));
			//目标数与已收集数
			TextureRegion[] numframes = Frames2.frames_num1;
			a = 0.8f;
			// Digit size comes from the first frame's region, scaled by 0.8.
			float width = numframes[0].getRegionWidth();
			float height = numframes[0].getRegionHeight();
			size = GSize.make(width*a,height*a);
			
				// Each count is used directly as an index into Frames2.frames_num1, so it must lie
				// within that array's bounds.
				GameImage.make(this, numframes[G.USER_FRUIT0_TARGET],  size,Gpoint.make(208, 360));
				GameImage.make(this, numframes[G.USER_FRUIT1_TARGET],  size,Gpoint.make(278,360));
				GameImage.make(this, numframes[G.USER_FRUIT2_TARGET],  size, Gpoint.make(348,360));
				
				GameImage.make(this, numframes[G.USER_FRUIT0],  size,Gpoint.make(184, 360));
				GameImage.make(this, numframes[G.USER_FRUIT1],  size,Gpoint.make(254,360));
				GameImage.make(this, numframes[G.USER_FRUIT2],  size, Gpoint.make(324,360));
		}
	}
}
