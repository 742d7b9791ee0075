/*
 * Shows the level-select screen for the chapter in G.GAMECHP. show() builds a fresh Stage with a
 * fixed background group and a sliding gp_icon group. makeGrid lays three pages of level icons
 * into gp_icon at x offsets 0, 480 and 960. A horizontal fling calls MOVE, which slides gp_icon
 * one 480-wide page and updates the static CURRENT_PAGE and CURRENT_POSTION, so a later show()
 * reopens on the same page. Tapping an unlocked icon plays a short pulse, sets G.GAMELEVEL and
 * switches to loadScreen2; the BACK key returns to charpterScreen_Scroll.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.data.GameData;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage_Select;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.GamePoints;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.PageDot;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.texture.GameTex;

import java.util.ArrayList;

public class SelectScreen implements Screen , GestureDetector.GestureListener  {
	
	/************	stage	*********************/
	Stage stage;

	/************	images	*********************/
	Image img_bg;
	/**
	 * Both groups are public statics that are replaced on every show(). Only gp_icon slides, so
	 * its x offset decides which page is visible.
	 */
	public static Group gp_bg;
	public static Group gp_icon;
	
	/************	pageDot	*********************/
	PageDot pageDot;
	
	Image img_left;
	Image img_right;
	/**
	 * Refilled by makeGrid in page order: page one, then two, then three. touchUp turns an icon's
	 * position in this list into G.GAMELEVEL by adding one.
	 */
	ArrayList<Image> levelImages = new ArrayList<Image>();
	
	/************	screen info	*********************/
	static final float width = 480;
	static final float height= 800;
	
	/************	type	*********************/
	public static final int dir_left = 1;
	public static final int dir_right = -1;
	
	/************	charpter title	*********************/
	String[] titleId = new String[]{
		PkRes.countrytitle,PkRes.countrytitle,PkRes.palacetitle,PkRes.castletitle,PkRes.titleskylinerdiner,PkRes.titlewindmillcafe,
		PkRes.title_chp6,PkRes.title_chp7,PkRes.title_chp8,PkRes.title_chp9};
	
	
	/************	icon Res	*********************/
	String[] iconResId1 = new String[]{
PkRes.icon1_0,
PkRes.icon1_1,
PkRes.icon1_2,
PkRes.icon1_3,
PkRes.icon_lock,
	};
	
	String[] iconResId2 = new String[]{
			
PkRes.icon2_0,
PkRes.icon2_1,
PkRes.icon2_2,
PkRes.icon2_3,
PkRes.icon_lock,
	};
	
	String[] iconResId3 = new String[]{
PkRes.icon3_0,
PkRes.icon3_1,
PkRes.icon3_2,
PkRes.icon3_3,
PkRes.icon_lock,
	};
	
	
	public String[] bgRes = new String[]{PkRes.scene1_jpg,PkRes.scene1_jpg,PkRes.scene2_jpg,PkRes.scene3_jpg};
	
	
	/************	test flag	*********************/
	public static boolean flag_test = true ;
	
	/**
	 * CURRENT_PAGE runs from 0 to 2, and MOVE always updates it together with CURRENT_POSTION.
	 * Because both are static they outlive the Stage; clear() puts them back to page 0 at the
	 * origin.
	 */
	public static int CURRENT_PAGE = 0;
	public static Gpoint CURRENT_POSTION = Gpoint.make(0, 0);
	public static ArrayList<Integer> resIdList= new ArrayList<Integer>();
	
	public static void clear(){
		CURRENT_PAGE = 0;
		CURRENT_POSTION = Gpoint.make(0, 0);
	}
	
	String packAgeName = "";
	boolean flag_selected = false;
	
	/**
	 * Counts frames rendered since show(). fling ignores gestures until the count passes 10, so a
	 * swipe carried over from the previous screen cannot slide the pages.
	 */
	int step = 0;
	public static boolean FLAG_JUMP = false;
	public void show() {
		
		step = 0;
		
		// Both guards are reset here, so a screen left in the middle of a selection or a slide
		// accepts taps again when it is shown.
		flag_selected = false;
		isRunning = false;
		
		G.name_screen = "SelectScreen" ;
		gLog.error("select show");
		gLog.error("THIS IS :" + G.name_screen);
	
	    // A new Stage is built on every show(), so all groups, listeners and level images are
	    // rebuilt each time the screen appears; the earlier one is released first.
	    if (stage != null) stage.dispose();
	    stage = new Stage(new StretchViewport(width, height));
	    InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The GestureDetector is added before the stage and sees each touch first. Its handlers
		// all return false, so the stage still receives every touch and key event.
		inputMultiplexer.addProcessor(new GestureDetector(this));
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchBackKey(true);
		
		stage.addListener(new ClickListener() {
        	public boolean keyDown(InputEvent event, int keycode)

            {
        		// Only BACK changes screen, but returning true consumes every key the stage
        		// receives.
        		if (keycode == Keys.BACK) {
        			MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
        			GameMusic.play(GameMusic.SND_BTN);
        		}

				return true;
            
            }
        });
	    
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		// Starting gp_icon at the saved offset reopens the page that was last shown; for example,
		// CURRENT_POSTION (-480, 0) opens on page two.
		gp_icon =GameGroup.make(stage, CURRENT_POSTION.x, CURRENT_POSTION.y, 1f, 1f);
		
		img_bg = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fbgcharpter, GSize.make(480, 800), Gpoint.make(240, 400));
		

		
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.ftitlepanel, GSize.make(480, 111), Gpoint.make(240, 800),0.5f,1);
	
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.ftxtchapter, GSize.make(118, 35), Gpoint.make(223, 771),0.5f,0.5f);
		
		
		//******************chapter num
		TextureRegion[] numframes = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.num12, 10, 1);
		// The num12 frames draw the chapter number next to the chapter caption. makeGrid uses the
		// same frames for each level number.
		LabelImage_Select.make(gp_bg, numframes, Gpoint.make(309, 772), G.GAMECHP, 1f);
		
		//******************all star
		TextureRegion[] frames_num19 = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.num19, 10, 1);
		LabelImage_Select.make(gp_bg, frames_num19, Gpoint.make(230, 725), GameData.getAllStarRate(G.GAMECHP), 1);
		
		float Y = 90;
		
		// The page-dot row sits at y 90, or at 105 on small phones.
		if(  G.BeSmallPhone)
		{
			 Y = 105;
		}
		
		/****************************make level grids*****************************************/
		
		flingEvent();
		// makeGrid reads G.GAMECHP, so the chapter must be set before this screen is shown.
		makeGrid();
		onLevelClick();
		
		//******************add pageDot		
		pageDot = new PageDot(gp_bg ,Gpoint.make(240,Y));
		
		GameMusic.BgMusicPlayStop();
	}
	
	public void onLevelClick(){
		

		gp_icon.addListener(new ClickListener() {
			
          	 public boolean touchDown(InputEvent event, float x, float y,

                       int pointer, int button) 
          	 {
          		 System.out.println("touch Down : " + x  +"," + y);
          		return super.touchDown(event, x, y, pointer, button);
          	 }
               public void touchDragged(InputEvent event, float x, float y, 

                       int pointer) 

               {
                  //nothing to do here
                   super.touchDragged(event, x, y, pointer);

               }
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  super.touchUp(event, x, y, pointer, button);
                  // Taps are ignored while a slide is running or once a level is picked. Without
                  // this, releasing a swipe over an icon or tapping twice could start a second
                  // load.
                  if(isRunning == true || flag_selected == true)
                	  return;
                  System.out.println("touchUp : " + x  +"," + y);
                  final Actor actor = event.getTarget();
                  
                  
				  if (actor != null) {		
					  // Only level icons count. A hit on anything else in gp_icon, such as a
					  // number label, falls through with no effect.
					  if(levelImages.contains(actor)){
						  final int index = levelImages.indexOf(actor);
						  G.GAMELEVEL = index+1;
						 gLog.error("on clicked index is : " + index);
						 final float scale = 1.1f;
						 ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
						 ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
						 
						 // Runs after the pulse. It disposes the atlas, clears LoadScreen.am1,
						 // switches to loadScreen2 and then raises G.FLAG_CLICKED_OK.
						 Action endAction = Actions.run(new Runnable() {
								public void run() {							
									
										System.out.println("@@@@@@@@" +G.GAMELEVEL);
										
										packAgeName = "com.game.chp1.ScreenLevel_";
										
										// Chapters 1 to 3 each choose their own prefix. Any other
										// chapter keeps the chapter-one prefix set just above.
										if( G.GAMECHP ==1  )
										{
											packAgeName = "com.game.chp1.ScreenLevel_";
										}
										
										
										if( G.GAMECHP ==2  )
										{
											packAgeName = "com.game.chp2.ScreenLevel_";
										}
										
										if( G.GAMECHP ==3  )
										{
											packAgeName = "com.game.chp3.ScreenLevel_";
										}
										
										AtlasCandy.atlas_notgame.dispose();
										LoadScreen.am1.clear();
										
										MyGame.game.setScreen(MyGame.game.loadScreen2);
									
										 G.FLAG_CLICKED_OK = true;
									
								
								}});
						 
						 SequenceAction seq = Actions.sequence(s1,s2,endAction);
						 
						 int val = GameData.getLevelData(G.GAMECHP, G.GAMELEVEL, 4);
						 
						 // Chapter 1 level 1 is forced to 0, so it is never treated as locked,
						 // whatever GameData stores.
						 if(G.GAMECHP == 1 && G.GAMELEVEL == 1)
							 val = 0;
						 
						 gLog.error("[Level Data is]val : " +	val  + "---- flag_test : " + flag_test);
						 
						 
						 // Index 4 of the icon arrays is icon_lock, so a value of 4 marks a locked
						 // level. With flag_test false, a tap on a level whose value is 4 does
						 // nothing; with flag_test true, every level opens.
						 if(val !=4 || flag_test == true)
						 {
							
							 
							 GameMusic.play(GameMusic.SND_BTN);
							 
							 actor.addAction(seq);
							 // Set only when the pulse actually starts, so a tap on a locked icon
							 // leaves the screen free to accept another tap.
							 flag_selected = true;
							 
						 }
						 
						 System.out.println("val----" + val);
					
						 gLog.error("onclick the G.GAMELEVEL is : " + G.GAMELEVEL);

					  }
                   }

                  
              }
		} );
	}
	
	boolean isRunning = false;
	/**
	 * Slides gp_icon by dir*480 over 0.25 s. It refuses to move past page 0 or page 2, or while a
	 * slide is still running. Example: on page 1 the group sits at x -480; MOVE(-1) takes it to x
	 * -960, and the end action raises CURRENT_PAGE to 2.
	 */
	public void MOVE(final int dir)
	{
		if(isRunning == true)
			return;
		
		if(dir == 1 && CURRENT_PAGE == 0)
			return;
		
		if(dir == -1 && CURRENT_PAGE == 2 )
			return;
		
		MoveByAction mb = Actions.moveBy( dir*480, 0, 0.25f);
		
		Action endAction = Actions.run(new Runnable() {
			public void run() {						
				isRunning = false;
				System.out.println("move end");
				if(dir == 1)
					CURRENT_PAGE--;
				else
					CURRENT_PAGE++;
				// The position is saved only after the slide ends, so CURRENT_POSTION always holds
				// a whole-page offset.
				CURRENT_POSTION = Gpoint.make(gp_icon.getX(), gp_icon.getY());
				
				// Raised after each finished slide, once CURRENT_PAGE holds the new page.
				pageDot.flag_change = true;
			}});
		
		SequenceAction seq = Actions.sequence(mb,endAction);
		gp_icon.addAction(seq);
		// The action only advances on the next stage.act(), so setting the flag after queuing
		// still blocks any later MOVE until the end action clears it.
		isRunning = true;
	}

   public static void flingEvent()
   {
   }
	
	public void makeGrid()
	{
		TextureRegion[] numframes = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.num12, 10, 1);
		levelImages.clear();
		
		int i;
		
		// The same set of positions is used for every page; pages two and three add 480 and 960 to
		// x.
		ArrayList<Gpoint> gpoints = GamePoints.makePagePoints();
		float width1 = 93;
		// The icon height scales with G.MY_SCALE: a scale of 1 gives 106, and a scale of 0.9 gives
		// 116.6.
		float height1 = (2 -G.MY_SCALE) * 106;
		GSize gSize = GSize.make(width1, height1);
		

		System.out.println("G.GAMECHP---" + G.GAMECHP);
		
		/****************************************page 1********************************************/
		for(  i=0; i<gpoints.size();i++)
		{
			Gpoint p = gpoints.get(i);
			
			// With no stored data a level defaults to 4, the lock icon. Only level 1 of chapter 1
			// defaults to 0.
			int defValue = 4;
			
			if(  i == 0 && G.GAMECHP == 1  )
				defValue = 0;
			
			int value = GameData.getLevelData(G.GAMECHP, i+1, defValue);
			
			System.out.println("value----" + value);
			
			// The stored value indexes a five-entry array, so it has to fall within 0 to 4.
			// Chapters other than 2 and 3 use the first icon set.
			String resId = iconResId1[value];
			
			if( G.GAMECHP ==1  )
			{
				 resId = iconResId1[value];
			}
			
			if( G.GAMECHP ==2  )
			{
				 resId = iconResId2[value];
			}
			
			if( G.GAMECHP ==3  )
			{
				 resId = iconResId3[value];
			
			}
			
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, 
					resId, gSize, p);
			levelImages.add(img);
			
			
			/*********************more setting for TEST************************/
			
			p = Gpoint.add(p, Gpoint.make(0, 20));
			// The number label sits 20 units above the icon's anchor point and shows the same
			// level number that was passed to getLevelData.
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p, i+1, 1);
			
			if( flag_test == true )
			{
				labelGp.setVisible(true);
			}
			else
			{
				// In normal play, locked levels show no number; with flag_test true, every number
				// is shown.
				if( value == 4 )
					labelGp.setVisible(false);	
			}
		}
		
		
		/****************************************page 2********************************************/
		for( i=0; i<gpoints.size();i++)
		{
			Gpoint p = gpoints.get(i);
			
			// Page two sits one screen width to the right, and its levels are numbered from 17
			// (i+1+16).
			p = Gpoint.add(p, Gpoint.make(480, 0));
			
			
			int defValue = 4;
			
			int value = GameData.getLevelData(G.GAMECHP, i+1+16, defValue);
			
			String resId = iconResId1[value];
			
			if( G.GAMECHP ==1  )
			{
				 resId = iconResId1[value];
			}
			
			if( G.GAMECHP ==2  )
			{
				 resId = iconResId2[value];
			}	
			
			if( G.GAMECHP ==3  )
			{
				 resId = iconResId3[value];
			
			}
			
			
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, 
					resId, gSize, p);
			levelImages.add(img);
			
			/*********************more setting for TEST************************/
			
			p = Gpoint.add(p, Gpoint.make(0, 20));
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p, i+1+16, 1);
			
			if( flag_test == true )
			{
				labelGp.setVisible(true);
			}
			else
			{
				if( value == 4 )
					labelGp.setVisible(false);	
			}
		}
		
		/****************************************page 3********************************************/
		for( i=0; i<gpoints.size();i++)
		{
			Gpoint p = gpoints.get(i);
			// Page three sits two screen widths to the right, and its levels are numbered from 33
			// (i+1+32).
			p = Gpoint.add(p, Gpoint.make(960, 0));
			
			 
			int defValue = 4;
			
			int value = GameData.getLevelData(G.GAMECHP, i+1+32, defValue);
			
			if( i + 1 + 32 == 48)
				gLog.error("@value:page3----->" + value);
			
			
			String resId = iconResId1[value];
			
			if( G.GAMECHP ==1  )
			{
				 resId = iconResId1[value];
			}
			
			if( G.GAMECHP ==2  )
			{
				 resId = iconResId2[value];
			}	
			
			if( G.GAMECHP ==3  )
			{
				 resId = iconResId3[value];
			
			}
			
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, 
					resId, gSize, p);
			levelImages.add(img);
			
			
			/*********************more setting for TEST************************/
			
			p = Gpoint.add(p, Gpoint.make(0, 20));
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p, i+1+32, 1);
			
			if( flag_test == true )
			{
				labelGp.setVisible(true);
			}
			else
			{
				if( value == 4 )
					labelGp.setVisible(false);	
			}
		}
	}

	
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	
		// Drawing comes before act, so any action or screen change made during act shows up from
		// the next frame.
		stage.draw();
		stage.act();
		
		// A raised FLAG_JUMP switches to charpterScreen and is cleared straight away, so it fires
		// only once.
		if( FLAG_JUMP == true )
		{
			MyGame.game.setScreen(MyGame.game.charpterScreen);
			GameMusic.play(GameMusic.SND_BTN);
			FLAG_JUMP = false;
		}
		step++;
	}

	public void resize(int width, int height) {

	}

	public void hide() {
		gLog.error("SelectScreen Hide");
	}

	public void pause() {
		
		// Pausing writes the screen name again, so G.name_screen names this screen while the app
		// is paused.
		G.name_screen = "SelectScreen";
		gLog.error("SelectScreen Pause:" + G.name_screen);
	
	}

	public void resume() {
		gLog.error("SelectScreen resume");
	}

	public void dispose() {
		gLog.error("SelectScreen Dispose");
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		
		if( step > 10 )
		{
			// A negative x velocity is a swipe to the left and calls MOVE(-1), the next page.
			// Anything else, zero included, calls MOVE(1), the previous page.
			if(velocityX <0)
			{
				System.out.println("向右运动");
				
				MOVE(-1);
				
			}else
			{
				MOVE(1);
				System.out.println("向左运动");
			}
		}
		// Returning false lets the stage still handle the touches that made the fling.
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

}
