/*
 * Shows the chapter map on a 480 by 800 stretched stage: a background, five chapter images, lock
 * overlays and a coming-soon image, all built anew in show. GameData decides for each chapter
 * whether a lock is drawn and taps are disabled, and exactly one image gets an endless pulse. A
 * tap plays a sound and passes the image to selectChapter. That method sets G.GAMECHP, clears
 * SelectScreen when the chapter changed and switches to the select screen. The back key, or the
 * static FLAG_JUMP polled in render, returns to the start screen.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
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

public class CharpterScreen implements Screen{

	public static final int INDEX_CHP1 = 1;
	public static final int INDEX_CHP2 = 2;
	public static final int INDEX_CHP3 = 3;
	public static final int INDEX_CHP4 = 4;
	public static final int INDEX_CHP5 = 5;
	
	/**
	 * Can be set from outside to request a return to the start screen; render acts on it once and
	 * clears it.
	 */
	public static boolean FLAG_JUMP = false;		
	/**
	 * Only printed at the end of show here.
	 */
	public static ArrayList<Integer> resIdList = new ArrayList<Integer>();	
	
	MyGame game;
	
	Image img_fang1;
	Image img_fang2;
	Image img_fang3;
	Image img_fang4;
	Image img_fang5;

	public Stage stage = null;
	public Group gp_bg = null; 
	
	public Vector2 p_center = new Vector2(480/2, 800/2);
	
	float width = 480;
	float height = 800;
	
	public CharpterScreen(MyGame game)
	{
		this.game = game;		
	}
	
	@Override
	public void show() {
		
		G.name_screen = "CharpterScreen";
		gLog.error("THIS IS :"+G.name_screen);
		gLog.error("charpter show");

		// A new stage and input processor are installed on every show, so a stage from an earlier
		// showing no longer receives input.
		stage = new Stage(new StretchViewport(width, height));
		Gdx.input.setInputProcessor(stage);
		// Catching the back key keeps the platform's default back handling away, so the listener
		// below can route it.
		Gdx.input.setCatchBackKey(true);
		
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					MyGame.game.setScreen(MyGame.game.startScreen);
					GameMusic.play(GameMusic.SND_BTN);
				}
				// Returning true marks every key event handled, not only BACK.
				return true;
			}
		});		
	
		gp_bg = GameGroup.make(stage,0, 0, 1, 1);
		
		//背景
		Image img_bg = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.map, GSize.make(width, height),Gpoint.make(width/2, height/2));
		
		if(img_bg != null)
		{
			System.out.println("【【【【【【【【【【Bg is not null");
		}
		else
		{
			System.out.println("【【【【【【【【【【Bg is  null");
		}

		GSize size_fang1 = GSize.make(175, 153);
		img_fang1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang1, size_fang1,Gpoint.make(118, 208));	
		onImageClick(img_fang1);
		
		GSize size_fang2 = GSize.make(127, 144*1);
		img_fang2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang2, size_fang2,Gpoint.make(373, 378));
		onImageClick(img_fang2);		
		GSize size_lock = GSize.make(60, 60);
		// Chapter 1 gets no lock check. For chapters 2 to 5, a returned value of 4 draws the lock
		// image at the chapter's centre. Unless SelectScreen.flag_test is set, it also makes the
		// chapter image ignore taps.
		int chp2LvEn = GameData.getLevelData(INDEX_CHP2, 1, 4);
		if(chp2LvEn == 4)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock,Gpoint.make(373, 378));
			if(!SelectScreen.flag_test)
			{
				img_fang2.setTouchable(Touchable.disabled);
			}
		}

		GSize size_fang3 = GSize.make(111, 136*1);
		img_fang3 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang3, size_fang3,Gpoint.make(136, 496));
		onImageClick(img_fang3);
		int chp3LvEn = GameData.getLevelData(INDEX_CHP3, 1, 4);
		if(chp3LvEn == 4)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock,Gpoint.make(136, 496));
			if(!SelectScreen.flag_test)
			{
				img_fang3.setTouchable(Touchable.disabled);
			}
		}

		GSize size_coming = GSize.make(131,161);
		img_fang4 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang4, size_coming,Gpoint.make(383, 606));
		onImageClick(img_fang4);
		int chp4LvEn = GameData.getLevelData(INDEX_CHP4, 1, 4);
		if(chp4LvEn == 4)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock,Gpoint.make(383, 606));
			if(!SelectScreen.flag_test)
			{
				img_fang4.setTouchable(Touchable.disabled);
			}
		}
		
		size_coming = GSize.make(131,148);
		img_fang5 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang5, size_coming,Gpoint.make(124, 680));
		onImageClick(img_fang5);
		
		int chp5LvEn = GameData.getLevelData(INDEX_CHP5, 1, 4);
		if(chp5LvEn == 4)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock,Gpoint.make(124, 680));
			if(!SelectScreen.flag_test)
			{
				img_fang5.setTouchable(Touchable.disabled);
			}
		}
		
		size_coming = GSize.make(105.299995f,92.299995f);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.comingsoon, size_coming,Gpoint.make(385, 743));
		
		// Exactly one image pulses: the highest-numbered chapter whose value is not 4, or chapter
		// 1 when all four are 4. Example: with chapters 2 and 3 open and 4 and 5 locked, the first
		// two tests fail and chapter 3 pulses.
		if(chp2LvEn ==4 && chp3LvEn ==4 && chp4LvEn ==4 && chp5LvEn ==4)
		{			
			img_fang1.addAction(scaleForever());
		}
		else
		{
			if(chp2LvEn !=4 && chp3LvEn ==4 && chp4LvEn ==4 && chp5LvEn ==4)
			{
				img_fang2.addAction(scaleForever());
			}
			else
			{
				if(chp3LvEn !=4 && chp4LvEn ==4 && chp5LvEn ==4)
				{
					img_fang3.addAction(scaleForever());
				}
				else
				{
					if(chp4LvEn !=4 && chp5LvEn ==4)
					{
						img_fang4.addAction(scaleForever());
					}
					else
					{
						if(chp5LvEn !=4)
							img_fang5.addAction(scaleForever());
					}
				}
			}
		}	
		
		GameMusic.BgMusicPlayStop();
		
		
		System.out.println("charpter screen ======" +resIdList);
	}
	
	/**
	 * Builds a new action on each call; one cycle scales to 1.1 over 0.5 s and back to 1.0 over
	 * 0.5 s, repeating until removed.
	 */
	public Action scaleForever()
	{
		float t = 0.5f;
		ScaleToAction s1 = Actions.scaleTo(1.1f, 1.1f, t);
		ScaleToAction s2 = Actions.scaleTo(1.0f, 1.0f,t);
		SequenceAction  seq = Actions.sequence(s1,s2);
		
		return Actions.forever(seq);
	}
	
	public void onImageClick(final Image img)
	{
		img.addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Selection happens on touch down rather than on release; returning super's result
				// keeps ClickListener's own press tracking.
				GameMusic.play(GameMusic.SND_BTN);
				selectChapter(img);

				return super.touchDown(event, x, y, pointer, button);
			}			
		});
	}
	
	public void selectChapter(Image img)
	{
		// Stays -1 if the image matches none of the five fields; the switch then leaves G.GAMECHP
		// unchanged, so nothing is cleared, but the select screen is still shown.
		int index  = -1;
		if(img.equals(img_fang1))
			index = INDEX_CHP1;
		if(img.equals(img_fang2))
			index = INDEX_CHP2;
		if(img.equals(img_fang3))
			index = INDEX_CHP3;
		if(img.equals(img_fang4))
			index = INDEX_CHP4;
		if(img.equals(img_fang5))
			index = INDEX_CHP5;
		
		int lastChp = G.GAMECHP;
		
		switch(index)
		{
			case INDEX_CHP1:
				G.GAMECHP = 1;			
				break;
			case INDEX_CHP2:
				G.GAMECHP = 2;
				break;
			case INDEX_CHP3:
				G.GAMECHP = 3;
				break;
			case INDEX_CHP4:
				G.GAMECHP = 4;
				break;
			case INDEX_CHP5:
				G.GAMECHP = 5;
				break;
		}
		
		// SelectScreen is cleared only when the chapter actually changes; picking the same chapter
		// again keeps its state.
		if(lastChp != G.GAMECHP)
		{
			SelectScreen.clear();
		}
			
		game.setScreen(MyGame.game.selectScreen);
	}
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		
		// The no-argument act uses the frame delta from Gdx.graphics, so the pulse actions advance
		// in real time.
		stage.act();
		stage.draw();				

		// Checked after drawing; clearing the flag stops the jump from repeating on the next
		// frame.
		if (FLAG_JUMP)
		{
			MyGame.game.setScreen(MyGame.game.startScreen);
			GameMusic.play(GameMusic.SND_BTN);
			FLAG_JUMP = false;
		}		
	}	

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		gLog.error("CharpterScreen Hide");
	}

	@Override
	public void pause() 
	{	
		// Sets the screen name again on pause, to the same value show sets.
		G.name_screen = "CharpterScreen";
		gLog.error("CharpterScreen Pause:"+G.name_screen);
	}

	@Override
	public void resume() 
	{
		
		gLog.error("CharpterScreen resume");
		LoadScreen.loadPack();
	}

	@Override
	public void dispose() {
		gLog.error("CharpterScreen Dispose");
	}

}
