/*
 * Builds and drives the in-game pause overlay: a full-screen grey cover, a panel with a title,
 * resume, retry and menu buttons, and stacked sound and music toggles. Everything lives in static
 * fields, so make must run before act or any listener uses them, and a later make call overwrites
 * the earlier references. A button tap hands input back to the stage, plays a click sound and
 * pulses the button, and only when the 0.2 s pulse ends does it change the game state or the
 * screen. Each frame, act checks G.flag_set_native and, once per request, switches between the
 * normal panel layout and a compact row layout used when a native ad is present.
 */
package com.tordarel.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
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
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;
import java.util.Collections;

public class Dialog_Pause extends Group {

    /**
     * Holds the three action buttons in an order that act flips: menu first in the native-ad
     * layout, resume first otherwise. make clears and refills it.
     */
    public static ArrayList<Image> imgList = new ArrayList<>();

    public static int step = 0;
    public static int index = 0;

    /**
     * Scaled button sizes, kept so act can turn each stored center point into a lower-left
     * position.
     */
    public static GSize size_resume, size_retry, size_menu;

    public static Image img, txt_pause, txt_pause_new;


    public static Image img_menu;
    public static Image img_resume;
    public static Image img_retry;


    public static Image img_sound1, img_sound2;
    public static Image img_music1, img_music2;


    // button positions used when a native ad is shown
    public static Gpoint p_resume_n = Gpoint.make(400, 0 + G.Y_AD + 480 - 20);
    public static Gpoint p_retry_n = Gpoint.make(240, 0 + G.Y_AD + 480 - 20);
    public static Gpoint p_menu_n = Gpoint.make(80, 0 + G.Y_AD + 480 - 20);


    /**
     * Center points for the normal column layout; make replaces these zero points with the real
     * ones.
     */
    public static Gpoint p_resume = Gpoint.make(0, 0);
    public static Gpoint p_retry = Gpoint.make(0, 0);
    public static Gpoint p_menu = Gpoint.make(0, 0);


    /**
     * Creates the dialog and adds it to sta at the origin, covering the 480 by 800 screen; it is
     * visible only when flag is true. Children are added in draw order, so the grey cover is drawn
     * first and the toggle images last.
     */
    public static Dialog_Pause make(Stage sta, boolean flag) {
        Dialog_Pause dialogo = new Dialog_Pause();
        sta.addActor(dialogo);
        dialogo.setPosition(0, 0);
        dialogo.setSize(480, 800);
        dialogo.setVisible(flag);

        GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480, 800),
                Gpoint.make(480 / 2, 800 / 2));

        img = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bgpaused, GSize.make(345f, 422f),
                Gpoint.make(480 / 2, 800 / 2));

        txt_pause = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.txtpause, GSize.make(229f, 88f),
                Gpoint.make(480 / 2, 800 / 2 + 180));
        // Smaller title for the native-ad layout, raised by G.Y_AD like the native button row; act
        // shows either this or txt_pause.
        txt_pause_new = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.txtpause_new, GSize.make(135f, 45f),
                Gpoint.make(480 / 2, 0 + G.Y_AD + 800 / 2 + 180));


        float bt_scale = 0.95f;

        int img_resume_w = 151;
        int img_resume_h = 65;
        p_resume = Gpoint.make(480 / 2, 800 / 2 + 89);
        // With bt_scale 0.95 each button is 151*0.95 = 143.45 by 65*0.95 = 61.75. The same size is
        // passed to GameImage.make, so act's half-size offsets match the drawn image. Resume is
        // centered at (240, 489).
        size_resume = GSize.make(bt_scale * img_resume_w, bt_scale * img_resume_h);

        img_resume = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.resume, GSize.make(bt_scale * img_resume_w, bt_scale * img_resume_h),
                p_resume);

        // click..
        img_resume.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // Input goes back to the stage and the game is re-enabled at touch time, before
                // the pulse finishes.
                GameScreen.GiveProcessorToStage(true);

                System.out.println("resume touch down");

                G.flag_game_enable = true;


                GameMusic.play(GameMusic.SND_BTN);

                float t = 0.1f;
                float s = 1.1f;
                try {

                    ScaleToAction a1 = Actions.scaleTo(s, s, t);
                    ScaleToAction a2 = Actions.scaleTo(1f, 1f, t);
                    // The run action comes last in the sequence, so the state change waits for the
                    // 0.1 s grow and the 0.1 s shrink.
                    Action ex = Actions.run(new Runnable() {

                        @Override
                        public void run() {

                            // 1 is the same value Dialog_Start sets when play begins.
                            G.GAME_STATE = 1;

                            if (!SelectScreen.flag_test)
                                MyGame.game.androidUtils.ResumePopAd();


                            if (G.flag_with_ad)
                                MyGame.game.androidUtils.native_hide();
                        }
                    });

                    SequenceAction seq = Actions.sequence(
                            a1, a2, ex);

                    img_resume.addAction(seq);

                } catch (Exception e) {
                    // A failure while building the actions is only logged; the touch still falls
                    // through to the default handling below.
                    e.printStackTrace();
                }


                // Delegating to ClickListener keeps its pressed state, and its return value
                // decides whether the rest of the gesture reaches this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

        });


        int img_retry_w = 151;
        int img_retry_h = 65;
        // Retry sits 77 units below resume, at y 412.
        p_retry = Gpoint.make(480 / 2, 800 / 2 + 12);
        size_retry = GSize.make(bt_scale * img_retry_w, bt_scale * img_retry_h);

        img_retry = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.retry, GSize.make(bt_scale * img_retry_w, bt_scale * img_retry_h),
                p_retry);

        // click..
        img_retry.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                GameScreen.GiveProcessorToStage(true);

                G.flag_game_enable = true;


                GameMusic.play(GameMusic.SND_BTN);

                float t = 0.1f;
                float s = 1.1f;
                try {

                    ScaleToAction a1 = Actions.scaleTo(s, s, t);
                    ScaleToAction a2 = Actions.scaleTo(1f, 1f, t);
                    Action ex = Actions.run(new Runnable() {

                        @Override
                        public void run() {

                            // Unlike resume, retry leaves this screen and does not set GAME_STATE;
                            // the native ad is hidden before the switch to loadScreen2.
                            if (G.flag_with_ad)
                                MyGame.game.androidUtils.native_hide();

                            G.flag_game_2_retry = true;
                            MyGame.game.setScreen(MyGame.game.loadScreen2);

                            if (!SelectScreen.flag_test)
                                MyGame.game.androidUtils.ResumePopAd();
                        }
                    });

                    SequenceAction seq = Actions.sequence(
                            a1, a2, ex);

                    img_retry.addAction(seq);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return super.touchDown(event, x, y, pointer, button);
            }

        });

        int img_menu_w = 151;
        int img_menu_h = 65;
        // Menu sits 83 units below retry, at y 329.
        p_menu = Gpoint.make(480 / 2, 800 / 2 - 71);
        size_menu = GSize.make(bt_scale * img_menu_w, bt_scale * img_menu_h);

        img_menu = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.menu, GSize.make(bt_scale * img_menu_w, bt_scale * img_menu_h),
                p_menu);

        // click..
        img_menu.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                GameScreen.GiveProcessorToStage(true);

                G.flag_game_enable = true;


                GameMusic.play(GameMusic.SND_BTN);

                float t = 0.1f;
                float s = 1.1f;
                try {

                    ScaleToAction a1 = Actions.scaleTo(s, s, t);
                    ScaleToAction a2 = Actions.scaleTo(1f, 1f, t);
                    Action ex = Actions.run(new Runnable() {

                        @Override
                        public void run() {

                            if (G.flag_with_ad)
                                MyGame.game.androidUtils.native_hide();

                            // Same pattern as retry, but it raises G.flag_game_2_menu and loads
                            // loadScreen instead of loadScreen2.
                            G.flag_game_2_menu = true;
                            MyGame.game.setScreen(MyGame.game.loadScreen);

                            if (!SelectScreen.flag_test)
                                MyGame.game.androidUtils.ResumePopAd();
                        }
                    });

                    SequenceAction seq = Actions.sequence(
                            a1, a2, ex);

                    img_menu.addAction(seq);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return super.touchDown(event, x, y, pointer, button);
            }

        });


        // imgList is static, so clearing it keeps repeated make calls from piling up old buttons.
        // The adds below give the order resume, retry, menu.
        imgList.clear();

        imgList.add(img_resume);
        imgList.add(img_retry);
        imgList.add(img_menu);

        // All three buttons start hidden here; act only moves them.
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setVisible(false);
        }


        //=============================================================

        int r = 57;
        // With r = 57 the sound toggle is centered at x 240 - 57 = 183, and the music toggle below
        // at 240 + 10 + 57 = 307, both at y 400 - 148 = 252.
        int offset = 10;
        int dis = 240 - r;
        int d_y = 800 / 2 - 148;
        float sound_scale = 0.8f;
        // Width is 57*0.8 = 45.6. The height 62*0.8 = 49.6 is also multiplied by (2 - G.MY_SCALE):
        // MY_SCALE 1 keeps 49.6 and larger values shrink it.
        GSize size_sound = GSize.make(r * sound_scale, 62 * sound_scale * (2 - G.MY_SCALE));


        // Both sound images share one center, so only the one in front is seen and hit by touches.
        img_sound1 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound01, size_sound,
                Gpoint.make(dis, d_y));
        img_sound2 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound02, size_sound,
                Gpoint.make(dis, d_y));

        // The saved setting is loaded into G.EN_SOUND. When it is off, toBack moves sound1 under
        // every other child, even the grey cover, so sound2 is the one seen.
        G.EN_SOUND = GameData.getSoundData();
        if (G.EN_SOUND) {
            img_sound1.toFront();
        } else if (!G.EN_SOUND) {
            img_sound1.toBack();
        }

        img_sound1.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Tapping the "on" icon raises the "off" one, stores false and reads it back, so
                // G.EN_SOUND matches what GameData holds.
                img_sound2.toFront();

                GameData.setSoundData(false);

                G.EN_SOUND = GameData.getSoundData();


                // animation
                addClickAction(img_sound2);


                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Reverse of the handler above: it raises sound1 and stores true.
        img_sound2.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                img_sound1.toFront();

                GameData.setSoundData(true);

                G.EN_SOUND = GameData.getSoundData();

                // animation
                addClickAction(img_sound1);

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        dis = 240 + offset + r;
        img_music1 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music01, size_sound,
                Gpoint.make(dis, d_y));
        img_music2 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music02, size_sound,
                Gpoint.make(dis, d_y));
        // Same front/back choice as for sound, driven by the saved music setting.
        G.EN_MUSIC = GameData.getMusicData();
        if (G.EN_MUSIC) {
            img_music1.toFront();
        } else if (!G.EN_MUSIC) {
            img_music1.toBack();
        }

        img_music1.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                img_music2.toFront();

                GameData.setMusicData(false);

                G.EN_MUSIC = GameData.getMusicData();


                // Runs after G.EN_MUSIC already holds the new value.
                GameMusic.BgMusicPlayStop();


                // animation
                addClickAction(img_music2);


                return super.touchDown(event, x, y, pointer, button);
            }
        });
        img_music2.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Reverse of the music handler above: it raises music1 and stores true.
                img_music1.toFront();

                GameData.setMusicData(true);

                G.EN_MUSIC = GameData.getMusicData();


                GameMusic.BgMusicPlayStop();


                // animation
                addClickAction(img_music1);


                return super.touchDown(event, x, y, pointer, button);
            }
        });


        //=============================================================


        return dialogo;
    }


    /**
     * Pulses img to 1.1 times its size and back over 0.2 s; the trailing run action does nothing.
     * The toggles call it on the image they just raised, so the pulse shows on the icon now in
     * front.
     */
    public static void addClickAction(Image img) {
        float t = 0.1f;
        float s = 1.1f;
        ScaleToAction a1 = Actions.scaleTo(s, s, t);
        ScaleToAction a2 = Actions.scaleTo(1f, 1f, t);
        Action ex = Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        });

        SequenceAction seq = Actions.sequence(
                a1, a2, ex);

        img.addAction(seq);
    }


    /**
     * Applies a layout only while G.flag_set_native is set, then clears that flag, so each request
     * changes the layout once. G.flag_has_native picks which layout is used.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (G.flag_has_native) {

            if (G.flag_set_native) {

                img.setVisible(false);

                txt_pause.setVisible(false);
                txt_pause_new.setVisible(true);


                // setPosition takes the lower-left corner, so half the size is subtracted to
                // center each button on its point. Resume at x 400 gets 400 - 71.725 = 328.275.
                img_resume.setPosition(p_resume_n.x - size_resume.x / 2, p_resume_n.y - size_resume.y / 2);
                img_retry.setPosition(p_retry_n.x - size_retry.x / 2, p_retry_n.y - size_retry.y / 2);
                img_menu.setPosition(p_menu_n.x - size_menu.x / 2, p_menu_n.y - size_menu.y / 2);


                img_music1.setVisible(false);
                img_music2.setVisible(false);
                img_sound1.setVisible(false);
                img_sound2.setVisible(false);

                // With three entries, reversing swaps the first and last, turning resume, retry,
                // menu into menu, retry, resume. The check keeps a repeated request from flipping
                // the order back.
                if (img_menu != imgList.get(0)) {
                    Collections.reverse(imgList);
                }

                G.flag_xxx = true;

                G.flag_set_native = false;

            }

        } else {

            if (G.flag_set_native) {

                if (!img.isVisible())
                    img.setVisible(true);

                txt_pause.setVisible(true);
                txt_pause_new.setVisible(false);

                // Back to the column layout: resume at (240, 489) gets the lower-left corner
                // (168.275, 458.125).
                img_resume.setPosition(p_resume.x - size_resume.x / 2, p_resume.y - size_resume.y / 2);
                img_retry.setPosition(p_retry.x - size_retry.x / 2, p_retry.y - size_retry.y / 2);
                img_menu.setPosition(p_menu.x - size_menu.x / 2, p_menu.y - size_menu.y / 2);


                img_music1.setVisible(true);
                img_music2.setVisible(true);
                img_sound1.setVisible(true);
                img_sound2.setVisible(true);


                // Restores the order resume, retry, menu if the native branch reversed it.
                if (img_resume != imgList.get(0)) {
                    Collections.reverse(imgList);
                }

                G.flag_xxx = true;


                System.out.println("shuaxin 2");


                G.flag_set_native = false;


            }

        }
    }


}
