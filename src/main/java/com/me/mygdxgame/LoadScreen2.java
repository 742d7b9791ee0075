/*
 * Loads the in-game atlas into the shared LoadScreen.am2 and then starts or restarts a level. On a
 * retry or next-level request, show() first disposes the previous game atlas and clears am2.
 * render pumps am2 each frame; at full progress it frees the loading texture, stores the atlas in
 * AtlasCandy.atlas_game and sets G.flag_flush_frame2. It then creates the level screen by
 * reflection or hands control to Dialog_Success.GOTO and clears the request flag.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tordarel.dialog.Dialog_Success;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.Pk;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.log.gLog;
import com.game.texture.GameTex;

public class LoadScreen2 implements Screen {

	public Stage stage = null;
	public Group gp_bg = null;
	MyGame game = null;
	public Texture tex_loading = null;

	public LoadScreen2(MyGame game) {
		this.game = game;
	}

	int frameCount = 0;

	@Override
	public void show() {
		// 如果是在游戏帧，重新进来
		if (G.flag_game_2_retry || G.flag_game_2_next) {
			// 移除了原来的包
			AtlasCandy.atlas_game.dispose();
			LoadScreen.am2.clear();
		}

		stage = new Stage(new StretchViewport(480, 800));
		Gdx.input.setCatchBackKey(true);
		// Input goes to this stage so the caught back key does not reach the screen left behind.
		Gdx.input.setInputProcessor(stage);
		// 添加背景
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);

		// 显示原生广告
		if (G.flag_with_ad) {
			if (MyGame.game.androidUtils.native_enable()) {
				System.out.println("loading2...有原生广告");
				MyGame.game.androidUtils.native_show(
						G.W_native_loading,
						G.H_native_loading, -1,
						G.H_loading);
				G.flag_has_native = true;
			} else {
				G.flag_has_native = false;
				System.out.println("loading2...无原生广告");
			}
		}

		// G.flag_has_native, set just above or earlier, picks the loading image variant that
		// matches the ad layout.
		if (!G.flag_has_native) {
			// 不带广告
			tex_loading = GameTex.make(PkRes.loading_jpg);
		} else {
			tex_loading = GameTex.make(PkRes.loading_native_jpg);
		}
		GameImage.make(gp_bg, tex_loading, GSize.make(480,
				800), Gpoint.make(240,
				400));

		gLog.error("G.GAMECHP---------->" + G.GAMECHP);

		// 加载所有要用的包
		loadPack();
	}

	/** 这里我就用了一个包而已，所以只需要一个load **/
	public static void loadPack() {
		LoadScreen.am2.load("pack/" + Pk.game, TextureAtlas.class);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update loading screen
		stage.act();
		stage.draw();
		// Update asset manager
		LoadScreen.am2.update();

		// 4 游戏包加载结束后进入游戏
		if (LoadScreen.am2.getProgress() == 1.0f) {
			Gdx.app.error("CANDY", "Loadscreen2 load ok");
			Gdx.app.error("CANDY", "Loaded file size is "
					+ LoadScreen.am2.getLoadedAssets());
			System.out.println("///////////////////////////");
			try {
				tex_loading.dispose();

				// 资源转移
				AtlasCandy.atlas_game = GameTex.getAtlas(
						Pk.game, LoadScreen.am2);
				G.flag_flush_frame2 = true;

				// With neither flag set, the level class name is packAgeName followed by the level
				// number, so GAMELEVEL 7 loads a class whose name ends in 7, built with its
				// no-argument constructor.
				if (G.flag_game_2_retry == false
						&& G.flag_game_2_next == false) {

					// 按关卡号反射创建关卡界面
					Screen sc = (Screen) Class.forName(
							MyGame.game.selectScreen.packAgeName
									+ G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(sc);
					gLog.error("@Select:-----"
							+ MyGame.game.selectScreen.packAgeName
							+ G.GAMELEVEL);
				} else {
					// Retry calls GOTO(false) and next-level calls GOTO(true); each flag is
					// cleared afterwards so the next load starts a level normally.
					if (G.flag_game_2_retry) {
						Dialog_Success.GOTO(false);
						G.flag_game_2_retry = false;

					} else if (G.flag_game_2_next) {
						Dialog_Success.GOTO(true);
						G.flag_game_2_next = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Unlike LoadScreen, progress is logged on every frame until loading completes.
			Gdx.app.error("CANDY", "loading--" + LoadScreen.am2.getProgress());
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
