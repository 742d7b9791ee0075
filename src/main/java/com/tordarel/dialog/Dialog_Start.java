/*
 * Shows the level-goal card at the start of a level. The card is built just left of the screen,
 * slides in with a small bounce, and slides out when touched. It shows the target score and,
 * depending on G.ShowWhat, icons for what must be collected. While it is up G.FLAG_TOUCH_SWAP_EN
 * is false. The end action removes the card, turns swapping back on and, for the listed chapter 1
 * levels, opens a guide dialog.
 */
package com.tordarel.dialog;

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
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

public class Dialog_Start extends Group {


    /**
     * Reference to this group, used by the listeners and by the end action.
     */
    Group gp;

    Image txt_collect;

    /**
     * Adds itself to GameScreen.stage, so that stage must exist first. Field initializers such as
     * end, fruitRes and candyRes run before this body, so they are ready when used below.
     */
    public Dialog_Start() {
        setSize(480, 800);
        // Starts one screen width to the left, off-screen; move() brings it to x 0.
        setPosition(-480, 0);
        GameScreen.stage.addActor(this);


        gp = this;

        GameImage.make(this, AtlasCandy.atlas_game, PkRes.goalplate, GSize.make(345, 435), Gpoint.make(480 / 2, 800 / 2));

        // ty shifts the task row. When G.ShowWhat is 0 there is no task, so ty2 raises the score
        // row by 50 and the task row is hidden.
        int ty = 50;
        int ty2 = 0;
        if (G.ShowWhat == 0) {
            ty2 = 50;
        }


        //============================ target ===============

        GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.getpoints, GSize.make(248, 29),
                Gpoint.make(125, 800 / 2 + ty2));

        GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.goalplate_xx, GSize.make(282, 56),
                Gpoint.make(100, 800 / 2 + ty2 - (50)));

        // Score digits are centered on the score plate's row at y 350, or at 400 when ty2 is 50.
        LabelImage.make(this,
                Frames2.frames_num16, Gpoint.make(480 / 2, 800 / 2 + ty2 - (50)), G.USER_SCORES_TARGET, 1.0f);

        //============================ task --- ===============

        txt_collect = GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.txtcollect, GSize.make(244, 54),
                Gpoint.make(125, 800 / 2 - ty + 150));


        // Task plate at y 400 - 50 + 95 = 445; the task icons below use the same row (445 or 446).
        Image goalPlate = GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.goalplate_xx, GSize.make(282, 56),
                Gpoint.make(100, 800 / 2 - ty + 95));

        if (G.ShowWhat == 0) {
            txt_collect.setVisible(false);
        }


        if (G.ShowWhat == 0) {
            goalPlate.setVisible(false);
        }

        // Cases 1, 4 and 5 draw one fixed icon; cases 2 and 3 draw one icon per positive target
        // entry; any other value, 0 included, draws none.
        switch (G.ShowWhat) {
            case 1:
                System.out.println("Tag_Brick");

                GameImage.make(this, AtlasCandy.atlas_game, PkRes.brick1, GSize.make(30, 30),
                        Gpoint.make(480 / 2, 800 / 2 - ty + 95));
                break;

            case 2:
                System.out.println("Tag_Fruit");

                // Icons step 45 apart from x_start: two positive fruit targets land at 220 and
                // 265, and a single one at 240.
                int size = 0;
                int x_start = 480 / 2 - 20;
                int i, have = 0;
                for (i = 0; i < G.USER_FRUIT_TARGET.size(); i++) {
                    if (G.USER_FRUIT_TARGET.get(i) > 0) {
                        have++;
                    }
                }

                if (have == 1) {
                    x_start = 480 / 2;
                }


                for (i = 0; i < G.USER_FRUIT_TARGET.size(); i++) {

                    if (G.USER_FRUIT_TARGET.get(i) > 0) {
                        // Entry i selects fruitRes[i], so positive entries must lie within its
                        // three slots.
                        GameImage.make(this, AtlasCandy.atlas_game, fruitRes[i], GSize.make(40, 40),
                                Gpoint.make(size * (45) + x_start, 800 / 2 - ty + 96));
                        size++;
                    }

                }

                break;
            case 4:
                System.out.println("Tag_Snow");
                GameImage.make(this, AtlasCandy.atlas_game, PkRes.cream3, GSize.make(40, 40),
                        Gpoint.make(480 / 2, 800 / 2 - ty + 96));
                break;

            case 5:
                System.out.println("Tag_Special");
                GameImage.make(this, AtlasCandy.atlas_game, PkRes.candyking, GSize.make(40, 40),
                        Gpoint.make(480 / 2, 800 / 2 - ty + 96));
                break;

            case 3:
                System.out.println("Tag_Candy");

                int size2 = 0;
                int x_start2 = 480 / 2 - 20;
                int i2, have2 = 0;
                for (i2 = 0; i2 < G.USER_CANDY_TARGET.size(); i2++) {
                    if (G.USER_CANDY_TARGET.get(i2) > 0) {
                        have2++;
                    }
                }

                // x_start2 is 240, 220 or 200 for 1, 2 or 3 icons, so three icons sit at 200, 245
                // and 290. Other counts keep 220.
                if (have2 == 1) {
                    x_start2 = 480 / 2;
                }
                if (have2 == 2) {
                    x_start2 = 480 / 2 - 20;
                }
                if (have2 == 3) {
                    x_start2 = 480 / 2 - 40;
                }


                for (i2 = 0; i2 < G.USER_CANDY_TARGET.size(); i2++) {

                    if (G.USER_CANDY_TARGET.get(i2) > 0) {
                        // Entry i selects candyRes[i], which has five slots.
                        GameImage.make(this, AtlasCandy.atlas_game, candyRes[i2], GSize.make(40, 40),
                                Gpoint.make(size2 * (45) + x_start2, 800 / 2 - ty + 96));
                        size2++;
                    }

                }

                break;
        }

        // The slide-in starts as soon as the card is built.
        gp.addAction(move());


        // Board swaps stay off until the end action runs.
        G.FLAG_TOUCH_SWAP_EN = false;


        System.out.println("G.GAME_STATE--~~~【" + G.GAME_STATE);

        // a touch anywhere on the dialog closes it
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                try {
                    // A touch anywhere on the card starts the slide-out and sets GAME_STATE at
                    // once, without waiting for the slide to finish.
                    gp.addAction(moveBack(end));
                } catch (Exception e) {

                    e.printStackTrace();

                }

                G.GAME_STATE = 1;
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // The play button is 151*1.1 = 166.1 by 66*1.1 = 72.6, centered at y 252.
        float bt_scale = 1.1f;

        final Image play = GameImage.make(this, AtlasCandy.atlas_game, PkRes.playx, GSize.make(151 * bt_scale, 66 * bt_scale),
                Gpoint.make(480 / 2, 800 / 2 - 148));

        play.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Unlike the card-wide touch, play waits for its 0.2 s pulse before sliding the
                // card out.
                float t = 0.1f;
                float s = 1.1f;
                ScaleToAction a1 = Actions.scaleTo(s, s, t);
                ScaleToAction a2 = Actions.scaleTo(1f, 1f, t);
                Action ex = Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            gp.addAction(moveBack(end));
                        } catch (Exception e) {

                            e.printStackTrace();

                        }

                        G.GAME_STATE = 1;


                    }
                });

                SequenceAction seq = Actions.sequence(
                        a1, a2, ex);

                play.addAction(seq);


            }
        });


    }

    public static void make() {
        new Dialog_Start();
    }

    /**
     * Plays the dialog sound when the action is created, not when it runs. The card moves +480 in
     * 0.3 s, then -20 and +20 over 0.1 s each, a net 480 that takes it from x -480 to 0; the last
     * run action is empty.
     */
    public static Action move() {
        GameMusic.play(GameMusic.SND_DIALOG_MOVE);

        MoveByAction m = Actions.moveBy(480, 0, 0.3f);
        MoveByAction m1 = Actions.moveBy(-20, 0, 0.1f);
        MoveByAction m2 = Actions.moveBy(20, 0, 0.1f);
        Action a = Actions.run(new Runnable() {

            @Override
            public void run() {
            }
        });
        return Actions.sequence(
                m,
                m1,
                m2,
                a

        );
    }

    /**
     * Slides the card 480 to the left in 0.1 s, undoing move(), then runs ex.
     */
    public static Action moveBack(Action ex) {

        MoveByAction w = Actions.moveBy(-480, 0, 0.1f);
        return Actions.sequence(
                w,

                ex

        );
    }

    /**
     * Created as a field initializer, so it exists before the constructor attaches the listeners
     * that pass it to moveBack.
     */
    Action end = Actions.run(new Runnable() {

        @Override
        public void run() {
            try {
                gp.remove();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Swapping comes back only after the card is detached.
            G.FLAG_TOUCH_SWAP_EN = true;

            // show the tutorial for the first levels of chapter 1
            if (G.GAMECHP == 1 && G.GAMELEVEL == 1) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide1, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == 2) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide2, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == 3) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide3, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == 4) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide4, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == 5) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide5, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == 6) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide6, true);

            } else if (G.GAMECHP == 1 && G.GAMELEVEL == -8) {
                Dialog_Guide.make(GameScreen.stage, PkRes.guide7, true);

            }
        }
    });
    /**
     * Index-aligned with G.USER_FRUIT_TARGET.
     */
    String[] fruitRes = {
            PkRes.ffruit0,
            PkRes.ffruit1,
            PkRes.ffruit2,

    };

    /**
     * Index-aligned with G.USER_CANDY_TARGET.
     */
    String[] candyRes = {
            PkRes.candy0,
            PkRes.candy1,
            PkRes.candy2,
            PkRes.candy3,
            PkRes.candy4

    };


}
