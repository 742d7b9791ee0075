/*
 * Loads the menu atlas and, on first launch, the music and sound effects, then moves on to the
 * first menu screen. show() shows a loading image, clears am1 and am2 and queues work; render
 * pumps the managers each frame. When both managers report full progress, it stores the atlas in
 * AtlasCandy.atlas_notgame, frees the loading texture and opens the start screen on first launch
 * or the chapter map when G.flag_game_2_menu marks a return from a level. am2 is shared with
 * LoadScreen2, which fills it with the game atlas.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.Pk;
import com.tordarel.res.PkRes;
import com.tordarel.res.ResLoad;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.texture.GameTex;

public class LoadScreen implements Screen {

	/**
	 * am1 holds the menu atlas, am2 the game atlas that LoadScreen2 loads, and am_music all music
	 * and sound effects; all three are static so the screens share them.
	 */
	public static AssetManager am1 = new AssetManager();
	public static AssetManager am2 = new AssetManager();
	public static AssetManager am_music = new AssetManager();
	public Stage stage = null;
	public Group gp_bg = null;
	MyGame game = null;
	public Texture tex_loading = null;

	public LoadScreen(MyGame game) {
		this.game = game;
	}

	int frameCount = 0;
	int finish = 0;

	@Override
	public void show() {

		//1立刻清空游戏帧资源
		if (G.flag_game_2_menu) {
			// 移除了原来的包
			AtlasCandy.atlas_game.dispose();
			// Coming back from a level, the game atlas and everything am2 loaded are dropped
			// before the menu atlas is reloaded.
			am2.clear();
		}
		
		stage = new Stage(new StretchViewport(480, 800));
		Gdx.input.setCatchBackKey(true);
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);

		// 2如果是在菜单，重新进来
		if (G.flag_game_2_menu && G.flag_with_ad) {
			// 显示原生广告
			if (MyGame.game.androidUtils.native_enable()) {
				System.out.println("...有原生广告");
				MyGame.game.androidUtils.native_show(
						G.W_native_loading,
						G.H_native_loading, -1,
						G.H_loading);
				G.flag_has_native = true;

			} else {
				G.flag_has_native = false;
				System.out.println("...无原生广告");
			}
		}

		if (!G.flag_has_native) {
			// 不带广告
			tex_loading = GameTex.make(PkRes.loading_jpg);
		} else {
			tex_loading = GameTex.make(PkRes.loading_native_jpg);
		}
		GameImage.make(gp_bg, tex_loading, GSize.make(480,
				800), Gpoint.make(240,
				400));

		// Clearing am1 discards the menu atlas loaded on an earlier pass, so loadPack always
		// queues it again.
		am1.clear();
		am2.clear();

		// 3首先读取音乐
		if (!G.flag_game_2_menu) {
			// Music is loaded only on first launch; on later passes render relies on am_music
			// having already reached full progress, since it is no longer updated.
			loadMusic();
		}
		// 加载所有要用的包
		loadPack();
	}

	/*** 从这里开始加载所有的声音 **/
	public static void loadMusic() {
		// Each musicfiles entry under msc/ loads as streaming Music; the five files after the loop
		// load as Sound effects.
		for (int i = 0; i < ResLoad.musicfiles.length; i++)
			am_music.load("msc/" + ResLoad.musicfiles[i], Music.class);
		am_music.load("msc/thunder.ogg", Sound.class);
		am_music.load("msc/candy_land.mp3", Sound.class);
		am_music.load("msc/finaltry.ogg", Sound.class);
		am_music.load("msc/success1.ogg", Sound.class);
		am_music.load("msc/fail1.ogg", Sound.class);
	}

	/** 这里我就用了一个包而已，所以只需要一个load **/
	public static void loadPack() {
		am1.load("pack/" + Pk.notgame, TextureAtlas.class);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update loading screen
		stage.act();// 更新Stage内的所有角色
		stage.draw();// 绘制Stage内的所有角色

		// Update asset managers
		if (!G.flag_game_2_menu) {
			am_music.update();
		}
		am1.update();

		// 4 如果两个ASSETmanager都加载结束，进入下一个界面
		if (am1.getProgress() == 1.0f && am_music.getProgress() == 1.0f) {
			//it is ok!
			finish++;
			AtlasCandy.atlas_notgame = GameTex.getAtlas(
					Pk.notgame, am1);
			
			tex_loading.dispose();

			if (!G.flag_game_2_menu) {
				game.setScreen(game.startScreen);

			} else {
				game.setScreen(game.charpterScreen_Scroll);
			}
		} else {
			// 每50帧输出一次加载进度
			if (frameCount % 50 == 0) {
				Gdx.app.error("CANDY--加载图", "loading--" + am1.getProgress());
			}
		}
		frameCount++;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
