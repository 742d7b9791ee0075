/*
 * Builds and runs the title menu as a scene2d stage on a 480x800 virtual space. The menu has a
 * background and logo, a pulsing play button, rate, ranking, no-ads and developer-ad buttons, and
 * paired sound and music toggles. show() creates every actor and wires its listener, render()
 * advances and draws the stage each frame, and resume() re-checks whether the developer-ad icon
 * should be visible. Most buttons share one pattern: play the button sound, scale to 1.1 and back
 * over 0.1 s each, then run the button's action, so its effect arrives about 0.2 s after the tap.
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

public class StartScreen implements Screen{
	/**
	 * Replaced with a new Stage on every show(); render() and the listeners depend on show()
	 * having run first.
	 */
	public static Stage stage=null;
	public static Group gp_bg=null;

	MyGame game;
	public StartScreen(MyGame game)
	{
		this.game=game;
	}
	
	public void show() 
	{
		G.name_screen="StartScreen";
		gLog.error("THIS IS :"+G.name_screen);
		gLog.error("StartScreen Show---yes");
		G.Len=52.22222f;
		// With a StretchViewport, the 480x800 space is stretched to the window, so every
		// position below is in these virtual units, not pixels.
		stage=new Stage(new StretchViewport(width, height));
		// The stage receives all touches and keys, and catching the back key routes the Android
		// back button to the keyDown listener below instead of leaving the app.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener()
		{
			// Returns true for every key, so each key event counts as handled, but only BACK
			// triggers the exit call.
			public boolean keyDown(InputEvent event, int keycode)
			{
				gLog.error("My--BACK !!----000");
				if(keycode==Keys.BACK)
				{
					gLog.error("My--BACK !!");
					MyGame.game.androidUtils.Exit();
				}
				return true;
			}
		});
		// On small phones the play, rate, rank, ad, sound and music buttons sit 20 units higher;
		// the background, logo and no-ads image do not move.
		float pY=0;
		if(G.BeSmallPhone)
		{
			pY=20;
			gLog.error("This is a small phone");
		}
		else
			gLog.error("This is a BIG phone");
		gp_bg=GameGroup.make(stage, 0, 0, 1, 1);
		gp_load=GameGroup.make(stage, 0, 0, 1, 1);
		// Sized to the full 480x800 and centred at (240,400), so it covers the whole virtual
		// screen.
		bg=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fstartbg, GSize.make(width, height), Gpoint.make(width/2, height/2));
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.logo, GSize.make(413, 228), Gpoint.make(width/2, height/2+270));
		System.out.println("G.MY_SCALE----x-"+G.MY_SCALE);
		float scale=0.9f;
		// Only the height is scaled by (2 - G.MY_SCALE): with MY_SCALE 1 the button is 113.4 x
		// 116.1, and with MY_SCALE 1.2 it is 113.4 x 92.88.
		GSize size_play=GSize.make(126*scale, 129*scale*(2-G.MY_SCALE));
		img_play=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fplay, size_play, Gpoint.make(240f, 300f+pY));		
		img_play.addAction(scaleForever());
		img_play.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				GameMusic.play(GameMusic.SND_BTN);
				float scale=1.1f;
				ScaleToAction s1=Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2=Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction=Actions.run(new Runnable() {
					@Override
					public void run() {
						// Runs as the last step of the sequence, so the screen switch waits until
						// the 0.2 s press bump has finished.
						game.setScreen(MyGame.game.charpterScreen_Scroll);
					}
				});
				SequenceAction seq=Actions.sequence(s1,s2,endAction);
				img_play.addAction(seq);
				// The action starts on touch down rather than on release; calling super keeps
				// ClickListener's press tracking intact.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		float A=1.25f;
		GSize size_rate=GSize.make(61*A, 64*A*(2-G.MY_SCALE));
		img_rate=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.frate, size_rate, Gpoint.make(120f, 200f+pY));		
		img_rate.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				GameMusic.play(GameMusic.SND_BTN);
				float scale=1.1f;
				ScaleToAction s1=Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2=Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction=Actions.run(new Runnable() {
					@Override
					public void run() {
						MyGame.game.androidUtils.Rate();
					}
				});
				SequenceAction seq=Actions.sequence(s1,s2,endAction);
				img_rate.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		GSize size_rank=GSize.make(61*A, 64*A*(2-G.MY_SCALE));
		img_rank=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fcharts, size_rank, Gpoint.make(360f, 200f+pY));
		img_rank.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				GameMusic.play(GameMusic.SND_BTN);
				float scale=1.1f;
				ScaleToAction s1=Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2=Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction=Actions.run(new Runnable() {
					@Override
					public void run() {
						game.androidUtils.Rank();
					}
				});
				SequenceAction seq=Actions.sequence(s1,s2,endAction);
				img_rank.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		float k1=0.6f;
		// Here the height is divided by MY_SCALE instead: 122*0.6 = 73.2, which becomes 61 when
		// MY_SCALE is 1.2; the position is fixed near the top-left corner.
		GSize size_noads=GSize.make(208*k1, 122*k1/G.MY_SCALE);
		img_noads=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.candynoads, size_noads, Gpoint.make(70f, 755f));
		NoAds(img_noads);
		float k=0.6f;
		GSize size_icon=GSize.make(106*k, 112*k/G.MY_SCALE);
		img_dev_ad=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.candyadicon, size_icon, Gpoint.make(240f, 160f+pY));
		// Pulses like the play button: 1 s up to 1.1, then 1 s back, repeated.
		img_dev_ad.addAction(scaleForever());
        // Visibility is decided when the screen is built; resume() repeats the same check later.
        if (!game.androidUtils.isIconAvailable()) {
            System.out.println("-----------------------------------》返回false");
            img_dev_ad.setVisible(false);
        }
		else {
            System.out.println("-----------------------------------》返回true");
            img_dev_ad.setVisible(true);
        }
		img_dev_ad.addListener(new ClickListener()
		{
			// Unlike the play, rate and rank buttons, this reacts in clicked, which fires only
			// when the touch is released over the image.
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);	
				GameMusic.play(GameMusic.SND_BTN);
				float scale=1.1f;
				ScaleToAction s1=Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2=Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction=Actions.run(new Runnable() {
					@Override
					public void run() {
						game.androidUtils.DevAd();
					}
				});
				SequenceAction seq=Actions.sequence(s1,s2,endAction);
				img_dev_ad.addAction(seq);
			}
		});

		float scale_sound=1;
		GSize size_sound=GSize.make(61*scale_sound, 64*scale_sound*(2-G.MY_SCALE));
		img_sound1=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fsound01, size_sound, Gpoint.make(180f, 130+pY));
		img_sound2=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fsound02, size_sound, Gpoint.make(180f, 130+pY));
		// Both toggle images sit at the same spot, and sound2 was added last, so it is on top by
		// default. sound1 is moved to the front only when the stored setting is true. Otherwise it
		// is pushed to the back so that sound2 shows.
		G.EN_SOUND=GameData.getSoundData();
		if(G.EN_SOUND==true)
			img_sound1.toFront();
		else if(G.EN_SOUND==false)
		{
			img_sound1.toBack();
		}
		// A touch only reaches whichever image is on top. Tapping it uncovers its partner, stores
		// the opposite setting, re-reads G.EN_SOUND from storage so the flag matches what was
		// saved, and bumps the newly shown image.
		img_sound1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_sound2.toFront();
				GameData.setSoundData(false);
				G.EN_SOUND=GameData.getSoundData();
				addClickAction(img_sound2);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_sound2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_sound1.toFront();;
				GameData.setSoundData(true);
				G.EN_SOUND=GameData.getSoundData();
				addClickAction(img_sound1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_music1=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fmusic01, size_sound, Gpoint.make(300f, 130+pY));
		img_music2=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fmusic02, size_sound, Gpoint.make(300f, 130+pY));
		G.EN_MUSIC=GameData.getMusicData();
		if(G.EN_MUSIC==true)
			img_music1.toFront();
		else if(G.EN_MUSIC==false)
		{
			img_music1.toBack();
		}
		img_music1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_music2.toFront();
				GameData.setMusicData(false);
				G.EN_MUSIC=GameData.getMusicData();
				// Called after G.EN_MUSIC is updated, so the background-music call runs with the
				// new setting.
				GameMusic.BgMusicPlayStop();
				addClickAction(img_music2);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_music2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_music1.toFront();;
				GameData.setMusicData(true);
				G.EN_MUSIC=GameData.getMusicData();
				GameMusic.BgMusicPlayStop();
				addClickAction(img_music1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Runs once after G.EN_MUSIC has been loaded from GameData, so the music state at startup
		// follows the saved setting.
		GameMusic.BgMusicPlayStop();
		System.out.println("G.EN_SOUND----"+G.EN_SOUND);
	}


	/**
	 * Hides the image when ads are enabled and the pro option is not available. The listener is
	 * attached either way, and the click checks G.flag_with_ad again before calling ProAd.
	 */
	public void NoAds(final Image image) {
		if (G.flag_with_ad && !game.androidUtils.isProAvailable())
			image.setVisible(false);
		image.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("on pro clicked.");
						if (G.flag_with_ad) {
							game.androidUtils.ProAd();
						}
					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				image.addAction(seq);
			}
		});

	}
	
	/**
	 * Builds a new action on each call, so every actor that pulses gets its own instance.
	 */
	public Action  scaleForever()
	{
		float t=1;
		ScaleToAction s1=Actions.scaleTo(1.1f, 1.1f, t);
		ScaleToAction s2=Actions.scaleTo(1f, 1f, t);
		SequenceAction seq=Actions.sequence(s1,s2);
		return Actions.forever(seq);
	}
	/**
	 * The same 0.2 s bump as the buttons, but its final step does nothing, so it is purely visual
	 * feedback for the toggles.
	 */
	public void addClickAction(Image img)
	{

		float scale=1.1f;
		ScaleToAction s1=Actions.scaleTo(scale, scale, 0.1f);
		ScaleToAction s2=Actions.scaleTo(1f, 1f, 0.1f);
		Action endAction=Actions.run(new Runnable() {
			@Override
			public void run() {
				
			}
		});
		SequenceAction seq=Actions.sequence(s1,s2,endAction);
		
		img.addAction(seq);
	}

	
	/**
	 * Clears to opaque black each frame. stage.act() with no argument reads the frame time from
	 * Gdx.graphics itself, so the delta parameter is not used here.
	 */
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act();
		stage.draw();
	}

	public void resize(int width, int height) {

	}

	public void hide()	{gLog.error("StartScreen Hide");}
	public void pause()
	{
		G.name_screen="StartScreen";
		gLog.error("StartScreen Pause:"+G.name_screen);
	}
	/**
	 * When SelectScreen.flag_test is set, the icon check is skipped. Otherwise the icon's
	 * visibility is refreshed, and the null checks cover a resume before show() has built it.
	 */
	public void resume()
	{
		gLog.error("StartScreen resume");
		if(!SelectScreen.flag_test)
		{
            if (!game.androidUtils.isIconAvailable()) {
                System.out.println("-----------------------------------》返回false");
                if(img_dev_ad!=null)
                    img_dev_ad.setVisible(false);
            }
            else {
                System.out.println("-----------------------------------》返回true");
                if(img_dev_ad!=null)
                    img_dev_ad.setVisible(true);
            }
		}
	}
	public void dispose() {gLog.error("StartScreen Dispose");}
	
	public Group gp_load=null;

	
	/**
	 * The virtual screen size, shared by the viewport, the background size and the centre
	 * positions used in show().
	 */
	static float width=480, height=800;
	static Image bg=null;

	public Vector2 p_center=new Vector2(240, 400);
	/**
	 * All of these are null until show() assigns them.
	 */
	public Image img_play=null, img_rate=null, img_rank=null,img_dev_ad=null,img_noads=null;
	public Image img_sound1=null, img_sound2=null;
	public Image img_music1=null, img_music2=null;
}
