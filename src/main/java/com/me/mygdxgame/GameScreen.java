/*
 * Runs one level of a candy-matching board as a libGDX Screen. show() builds two 480x800
 * stretch-viewport stages, creates every cube hidden, shows the level's visible cells, fills them
 * with candies, places barriers, rerolls free candies until NoMoreMatch.check() passes, and then
 * reads the level targets. Each frame, render() acts and draws both stages, and update() then
 * switches on G.GAME_STATE to run setup, the crush-check and fall loop, pause, and the success and
 * fail dialogs. Board state lives in static lists and in G.array_cube and G.array_candy. Input is
 * handed between stage and stageX with GiveProcessorToStage.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.action.SwapCandy;
import com.tordarel.animation.GameAni;
import com.tordarel.barrier.Cream1;
import com.tordarel.barrier.Cream2;
import com.tordarel.barrier.Cream3;
import com.tordarel.barrier.Ice1;
import com.tordarel.barrier.Ice2;
import com.tordarel.barrier.Lock;
import com.tordarel.barrier.Moveable;
import com.tordarel.barrier.Stick;
import com.tordarel.barrier.Stone1;
import com.tordarel.barrier.Stone2;
import com.tordarel.barrier.Virus;
import com.tordarel.data.GameData;
import com.tordarel.dialog.Dialog_Fail;
import com.tordarel.dialog.Dialog_Pause;
import com.tordarel.dialog.Dialog_Start;
import com.tordarel.dialog.Dialog_Success;
import com.tordarel.dialog.Dialog_Video;
import com.tordarel.fall.FallCheck_5;
import com.tordarel.fall.FallUtils2;
import com.tordarel.finaltrymovebonus.FinalTry;
import com.tordarel.finaltrymovebonus.MoveBonus;
import com.tordarel.g.G;
import com.tordarel.listener.PlayListener;
import com.tordarel.match.CandyMatch;
import com.tordarel.match.NoMoreMatch;
import com.tordarel.praise.Praise;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.swap.GameSwap;
import com.tordarel.utils.CandyCheck;
import com.tordarel.utils.GColor;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameAction;
import com.tordarel.utils.GameBorder;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.GameLabelNew;
import com.tordarel.utils.GamePoints;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils2.FallSideHandle;
import com.tordarel.widget.Brick;
import com.tordarel.widget.ButtonTimer;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.tordarel.widget.Frames2;
import com.tordarel.widget.Fruit;
import com.tordarel.widget.GameSuccessFail;
import com.game.log.gLog;
import com.game.mapcolor.MapColor;
import com.game.music.GameMusic;
import com.game.read.ReadDataFromAsserts;
import com.game.set.GameSet;
import com.game.set.GameSet67;
import com.game.set.GameSet_Timer;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.texture.GameTex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameScreen implements Screen {

    /**
     * When set to true, render() calls onFlagJump() after update() and then clears the flag. A
     * request raised at any point in a frame is therefore handled once, at the end of that frame,
     * with the same pause toggle the back key uses.
     */
    public static boolean FLAG_JUMP = false;
    public static Group dialogGp_Guide = null;
    public static Group dialogGp_SuccessFail = null;
    /**
     * Counts fail outcomes across all levels, because it is static and show() does not reset it.
     * In state 4 each failure increments it first. When the new value is a multiple of 3 (3, 6, 9,
     * ...), ads are on and a video can play, the video dialog is shown instead of the fail dialog.
     */
    public static int TIME_OF_FAIL = 0;
    /**
     * Set to true the first time the video dialog is shown and not reset in this class. While it
     * is true, the pause and fail paths skip the ad_on_paused and ad_on_fail calls.
     */
    public static boolean hasVideo = false;
    /**
     * Barrier type codes 0 to 10 serve two roles: each is the key passed to
     * ReadDataFromAsserts.getBarrierData in setBarrier_Fruit and the type tested in makeBarrier.
     * setBarrier_Fruit loops i from 0 to 10, so code 11 is never requested there.
     */
    public static int barrier_type_brick_xia = 0;//单砖块xx
    public static int barrier_type_brick_shang = 1;//双砖块xx
    public static int barrier_type_stone = 2;//1层冰x
    public static int barrier_type_lock = 3;//锁x
    public static int barrier_type_ice_shang = 4;//1层冰糖xx
    public static int barrier_type_ice_xia = 5;//2层冰糖xx
    public static int barrier_type_cream3 = 6;
    public static int barrier_type_cream4 = 7;
    public static int barrier_type_cream5 = 8;
    public static int barrier_type_eat = 9;//毒x
    public static int barrier_type_moveable = 10;//可移动x
    public static int barrier_type_wenxiang = 11;
    /**
     * Layer groups created against stage in show(), in the order gp_bg, gp_cube_real, gp_cube,
     * gp_brick, gp_ani_bottom, gp_candy, gp_stick, gp_ani. gp_lock is not a group of its own but a
     * second name for gp_candy. gp_paused is the pause dialog group built on stageX.
     */
    public static Group gp_bg, gp_cube_real, gp_cube, gp_brick, gp_ani_bottom, gp_ani, gp_candy, gp_stick, gp_paused, gp_start, gp_lock;
    /**
     * stage holds the board and gets input during play. stageX holds the pause dialog and the
     * timer button and takes input when GiveProcessorToStage(false) runs. Each show() recreates
     * both with the same 480x800 StretchViewport, so positions on either stage are in that one
     * virtual space.
     */
    public static Stage stage = null, stageX = null;
    public static String[] titleRes = {PkRes.titlenewmove, PkRes.titlenewtime};
    /**
     * Size of one cell: width G.Len and height G.Len / G.MY_SCALE. It is set in show() before any
     * cube or the selection frame is sized from it.
     */
    public static GSize sizeCube = GSize.make(0, 0);
    /**
     * Every cube, in the order GamePoints.makeCubePoints_Plus() returned them. Barrier data in
     * setBarrier, the stick layouts, G.list_timer, G.list_wenxiang and G.list_chuan all name cubes
     * by index into this list, so its order must stay fixed once show() has built it.
     */
    public static ArrayList<Cube> cubeArrayList = new ArrayList<Cube>();
    /**
     * Candies currently on the board, kept beside G.array_candy. The removal paths in show() and
     * in the barrier code also clear the candy's cell in G.array_candy. The list's size after
     * barriers are placed sets the default score target of 60 points per candy.
     */
    public static ArrayList<Candy> candyArrayList = new ArrayList<Candy>();
    public static Image selImg = null;
    public static Image gang1 = null, gang2 = null, gang3 = null;
    /**
     * Bottom-left corner of cell [0][0] in stage coordinates: the cell's centre minus half the
     * cell size. For example, a centre of (60, 200) with a 50 by 50 cell gives (35, 175). It is
     * computed even when that cell is not one of the visible ones.
     */
    public static Gpoint p_zero = Gpoint.make(0, 0);
    public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
    /**
     * Frame counters incremented at the end of every update() that does not return early.
     * mStepCount is zeroed when a fall starts, so the fall log prints on the fall's first frame
     * and then every 400 frames.
     */
    public static int mStepCount = 0, gameCountMakeSp = 0, gameCountCrushSp = 0;
    /**
     * Frames spent in state 1 since a crush check or a fall frame last reset it. At exactly 300
     * the sway hint is tried. The equality test fires on that one frame only, so the hint is not
     * retried until the counter is reset and climbs to 300 again.
     */
    public static int touchCount = 0;
    /**
     * Guards the virus and moveable pass in state 1. At 0, the next settled board may spread
     * viruses and move moveables; the value then becomes 1, so the following settle goes straight
     * to the win and lose check. It is also set to 1 when a no-move shuffle starts. It returns to
     * 0 only after a settled round that did not start a shuffle.
     */
    public int CHECK_TIMES = 0;
    /**
     * Background image per chapter, indexed directly by G.GAMECHP in show(). Entries 0 and 1 both
     * name scene1.
     */
    public String[] bgRes = {PkRes.scene1, PkRes.scene1, PkRes.scene2, PkRes.scene3};
    Label.LabelStyle style_levelTitle = null;
    Label.LabelStyle style_score = null;
    Label.LabelStyle style_timemove = null;
    public int[] array = {0, 0, 0, 0, 0, 0, 0, 0};
    public int row = 0, col = 0;
    public boolean flag_setleveldata = true;
    public int TIMES_NO_MORE_MATCH = 0;
    /**
     * Tags passed as typeStr to getStickString: RR goes with sticks of kind 1 and DD with sticks
     * of kind 2. This matches makeStick_Fruit, which makes kind 2 for G.list_stick_down and kind 1
     * for G.list_stick_right.
     */
    public String RR = "[R]_";
    public String DD = "[D]_";

    /**
     * Empties the two static board lists so that a replayed or next level does not keep the last
     * level's cubes and candies. show() calls it before building anything, since both lists
     * outlive the screen instance.
     */
    public void resetData() {
        cubeArrayList.clear();
        candyArrayList.clear();
    }

    /**
     * Only one stage receives input at a time: true gives touches and keys to stage, false gives
     * them to stageX. Only the back-key listener of whichever stage holds input runs, which is why
     * both stages carry the same listener.
     */
    public static void GiveProcessorToStage(boolean res) {
        if (res) {
            Gdx.input.setInputProcessor(stage);
        } else {
            Gdx.input.setInputProcessor(stageX);
        }
    }

    /**
     * Builds the level in a fixed order: stages and listeners, layer groups, cubes, visible cells,
     * borders, fruit cells, candies, barriers, rerolls, top cubes, then targets. Barriers must
     * follow fillMap because cream and virus barriers delete the candy already in their cell.
     * setLevelData_Fruit must follow the barriers because its default score target counts the
     * candies left. Titles, sticks, linked cubes and the start dialog are added later by update()
     * while G.GAME_STATE is -1.
     */
    @Override
    public void show() {
        gLog.error("@@@@@@GameScreen-----Show@@@@@---SelectTestFlag:" + SelectScreen.flag_test);
        G.Reset();
        resetData();
        // With ads enabled, reports the level start under the name from getlvStr() (chapter 2
        // level 7 gives chp2_007) and calls native_hide().
        if (G.flag_with_ad) {
            MyGame.game.androidUtils.level_Start(getlvStr());
            MyGame.game.androidUtils.native_hide();
        }
        // Both stages share one virtual size, so dialogs on stageX and board actors on stage use
        // the same coordinates. A StretchViewport scales 480x800 to the window without keeping the
        // aspect ratio.
        stage = new Stage(new StretchViewport(480.0f, 800.0f));
        stageX = new Stage(new StretchViewport(480.0f, 800.0f));
        // stage starts with input. setCatchBackKey(true) keeps the Android back key from leaving
        // the app, so the keyDown listeners below receive it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        sizeCube = GSize.make(G.Len, G.Len / G.MY_SCALE);

        // The back key toggles pause through update(). In state 1 it sets state 2, and update()
        // then shows the pause dialog. In state 0 with the pause dialog visible, it returns to
        // state 1, turns stage acting back on, resumes the popup ad outside test mode, and hides
        // the native ad when ads are on. In state 0 without the dialog, only the click sound
        // plays. Returning true marks every key event as handled, not only back.
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Keys.BACK) {
                    if (G.GAME_STATE == 1) {
                        G.GAME_STATE = 2;
                    } else if (G.GAME_STATE == 0) {

                        if (gp_paused.isVisible()) {
                            G.GAME_STATE = 1;
                            G.flag_game_enable = true;

                            if (!SelectScreen.flag_test) {
                                MyGame.game.androidUtils.ResumePopAd();
                            }

                            if (G.flag_with_ad) {
                                MyGame.game.androidUtils.native_hide();
                            }
                        }
                    }

                    GameMusic.play(GameMusic.SND_BTN);
                    System.out.println("gameState:" + G.GAME_STATE);
                    gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK】】】】】】】】】】】");
                }
                return true;
            }
        });

        // The same handling, attached to stageX, which holds input while the pause dialog is up,
        // so back can close the pause from there. onFlagJump() runs the same state logic without
        // the logging.
        stageX.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Keys.BACK) {
                    if (G.GAME_STATE == 1) {
                        G.GAME_STATE = 2;
                    } else if (G.GAME_STATE == 0) {

                        if (gp_paused.isVisible()) {
                            G.GAME_STATE = 1;
                            G.flag_game_enable = true;

                            if (!SelectScreen.flag_test) {
                                MyGame.game.androidUtils.ResumePopAd();
                            }

                            if (G.flag_with_ad) {
                                MyGame.game.androidUtils.native_hide();
                            }
                        }
                    }

                    GameMusic.play(GameMusic.SND_BTN);
                    System.out.println("gameState:" + G.GAME_STATE);
                    gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stageX】】】】】】】】】】】");
                }
                return true;
            }
        });

        // PlayListener is added to stage only, so board touches stop whenever input is handed to
        // stageX. update() reads its candyStart and candyEnd to undo a swap that produced no
        // crush.
        stage.addListener(new PlayListener());

        gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
        gp_cube_real = GameGroup.make(stage, 0, 0, 1, 1);
        gp_cube = GameGroup.make(stage, 0, 0, 1, 1);
        gp_brick = GameGroup.make(stage, 0, 0, 1, 1);
        gp_ani_bottom = GameGroup.make(stage, 0, 0, 1, 1);
        gp_candy = GameGroup.make(stage, 0, 0, 1, 1);
        // gp_lock is the same group as gp_candy, so locks and candies are siblings. That is what
        // lets fillMap call toBack() on a candy to draw it beneath the lock sharing its cell.
        gp_lock = gp_candy;
        gp_stick = GameGroup.make(stage, 0, 0, 1, 1);
        gp_ani = GameGroup.make(stage, 0, 0, 1, 1);

        gp_paused = Dialog_Pause.make(stageX, false);

        Frames2.make();
        // Full-screen background, 480 by 800 and centred at (240, 400), taken from
        // bgRes[G.GAMECHP].
        GameImage.make(gp_bg, AtlasCandy.atlas_game, bgRes[G.GAMECHP], GSize.make(480, 800), Gpoint.make(480 * 0.5f, 800 * 0.5f));
        GSize size_sel = GSize.make(sizeCube.x, sizeCube.y);
        // Selection frame, sized like one cell and created hidden on gp_ani.
        selImg = GameImage.make(gp_ani, AtlasCandy.atlas_game, PkRes.sframe, size_sel, Gpoint.make(480 * 0.5f, 800 * 0.5f));
        selImg.setVisible(false);

        ArrayList<Gpoint> list_visible = ReadDataFromAsserts.getVisibleData(G.GAMECHP, G.GAMELEVEL);
        int maxrow = getMaxRow(list_visible);
        int minrow = getMinRow(list_visible);
        int maxcol = getMaxCol(list_visible);
        int mincol = getMinCol(list_visible);
        // Centres the playable area. The middle row, (maxrow + minrow) / 2, is moved to 4 and the
        // middle column to 4.5, and the two shifts times G.Len become G.p_delta. For rows 1 to 7
        // and columns 0 to 8, delta is 4 and delta_col is 4, so dx is 0, dx_col is 0.5, and
        // G.p_delta is (0, 0.5 * G.Len). The row shift goes into x and the column shift into y,
        // matching the (row, col) points read from the level.
        float delta = (maxrow + minrow) * 0.5f;
        float delta_col = (maxcol + mincol) * 0.5f;

        float dx = 4 - delta;
        float dx_col = 4.5f - delta_col;
        G.p_delta = Gpoint.make(G.Len * dx, G.Len * dx_col);

        // Each entry maps "xy" to a cell position and "rc" to (row, col), stored as floats and
        // truncated here. Every entry becomes a hidden cube, registered both at index i of
        // cubeArrayList and at G.array_cube[row][col]. Only the cells in list_visible are shown
        // afterwards.
        ArrayList<HashMap<String, Object>> gpoints = GamePoints.makeCubePoints_Plus();
        for (int i = 0; i < gpoints.size(); i++) {
            HashMap<String, Object> gpoint = gpoints.get(i);
            Gpoint xy = (Gpoint) gpoint.get("xy");
            Gpoint rc = (Gpoint) gpoint.get("rc");
            int row = (int) (rc.x);
            int col = (int) (rc.y);
            // Even entries (i = 0, 2, 4, ...) get a hidden cube0 image on gp_cube as cube_plus.
            // Odd entries keep cube_plus null, which the visibility loop checks before showing it.
            boolean flag = true;
            if (i % 2 == 0) flag = true;
            if (i % 2 != 0) flag = false;
            Cube cube = Cube.make(gp_cube_real, xy, row, col);
            GSize sizecube0 = GSize.make(G.Len, G.Len / G.MY_SCALE);
            if (flag == true) {
                cube.cube_plus = GameImage.make(gp_cube, AtlasCandy.atlas_game, PkRes.cube0, sizecube0, cube.getPosition());
                cube.cube_plus.setVisible(false);
            }

            cubeArrayList.add(cube);
            G.array_cube[row][col] = cube;
            cube.setVisible(false);

            // In test mode with numbering on, labels each cell with its cubeArrayList index above
            // it and its row and column to the left and right. The index shown is the one that
            // barrier, stick and timer data use.
            if (SelectScreen.flag_test && G.flag_with_number) {
                GameLabelNew.make(gp_ani, Gpoint.make(xy.x, xy.y + 10), "SourceCodePro-Black.ttf", "" + i, 15, GColor.make(0, 0, 0), 1);
                GameLabelNew.make(gp_ani, Gpoint.make(xy.x - 8, xy.y), "SourceCodePro-Black.ttf", "" + row, 15, GColor.make(0, 0, 0), 1);
                GameLabelNew.make(gp_ani, Gpoint.make(xy.x + 8, xy.y), "SourceCodePro-Black.ttf", "" + col, 15, GColor.make(0, 0, 0), 1);

            }

        }

        gLog.error("game chp is : " + G.GAMECHP);

        // Only cells named in the level's visible list are shown, together with their cube0 image
        // when they have one. A listed (row, col) with no cube is skipped.
        for (int i = 0; i < list_visible.size(); i++) {
            Gpoint pos = list_visible.get(i);
            int row = (int) (pos.x);
            int col = (int) (pos.y);
            Cube cube = Cube.getCube(row, col);
            if (cube != null) {
                cube.setVisible(true);
                if (cube.cube_plus != null) {
                    cube.cube_plus.setVisible(true);
                }
            }
        }

        // Uses cell [0][0] whatever its visibility, since every cube exists. Its centre minus half
        // a cell gives p_zero.
        Cube cube00 = G.array_cube[0][0];
        Gpoint pos = cube00.getPosition();
        GSize size = GSize.make(G.Len, G.Len / G.MY_SCALE);
        float startX = pos.x - size.x / 2;
        float startY = pos.y - size.y / 2;
        p_zero = Gpoint.make(startX, startY);

        GameBorder.makeAutoBorder_Out90(gp_cube);
        GameBorder.makeAutoBorder_In90(gp_cube);
        GameBorder.makeAutoBorder_Heng(gp_cube);

        // Fruit cells are marked before any candy is placed.
        setFruitNew();

        System.out.println("--------FILL MAP CANDY--------");
        // These run before fillMap, which reads G.list_timer and G.list_wenxiang when choosing
        // candy types.
        GameSet67.setColorSize(G.GAMECHP, G.GAMELEVEL);
        GameSet_Timer.set_chp8();
        GameSet_Timer.set_chp9();
        fillMap();

        // Placed after fillMap so that cream and virus barriers can remove the candy already in
        // their cell.
        setBarrier_Fruit();
        // Rerolls until NoMoreMatch.check() returns true. Each pass takes the free candies from
        // getFreeCandyList and removes each one, with its bomb-count label, from the stage. It
        // sets the cube's HAS_WHAT to 0 and clears the G.array_candy cell, then drops those
        // candies from candyArrayList. Finally it calls fillMap, which in random-colour levels
        // refills cubes whose HAS_WHAT is 0. The bomb-count label is removed on its own because it
        // is a separate actor from the candy.
        while (!NoMoreMatch.check()) {
            gLog.error("==================================");
            gLog.error("##########无解检测########");
            gLog.error("==================================");

            ArrayList<Candy> listFree = getFreeCandyList();
            for (int i = 0; i < listFree.size(); i++) {
                Candy candy = listFree.get(i);
                Cube cube = candy.getCubeFromArray();
                if (candy.labelImage_BombCount != null) {
                    candy.labelImage_BombCount.remove();
                }
                candy.remove();
                cube.HAS_WHAT = 0;
                G.array_candy[cube.row][cube.col] = null;
            }
            candyArrayList.removeAll(listFree);

            fillMap();
        }

        // beLocked only matters while rerolls run, so that refilled candies go under their locks.
        // It is cleared once the board is final.
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cubeItem = cubeArrayList.get(i);
            cubeItem.beLocked = false;
        }


        // G.topCubeList gets one slot per row index 0 to 8. Each slot is set to the last cube
        // Cube.getCubeByRow returns for that row, or left null for a row without cubes. Slots are
        // appended here, so index i means row i only if the list was empty beforehand.
        final int MAXROW = 9;
        for (int i = 0; i < MAXROW; i++) {
            G.topCubeList.add(null);
        }

        for (int i = 0; i < MAXROW; i++) {
            ArrayList<Cube> cubeList = Cube.getCubeByRow(i);
            if (cubeList.size() > 0) {
                G.topCubeList.set(i, cubeList.get(cubeList.size() - 1));
            }
        }

        GameMusic.BgMusicPlayStop();

        touchCount = 0;
        gLog.error("[@gamescreen:]G.GAMELEVEL----->" + G.GAMELEVEL);
        gLog.error("[1]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        gLog.error("[@G.GAME_STATE:]G.GAME_STATE----->" + G.GAME_STATE);

        // Runs after barriers and rerolls, so candyArrayList.size() counts the candies actually on
        // the board when the default score target is set.
        setLevelData_Fruit();
        new GameMusic();
        if (SelectScreen.flag_test) {

            boolean flag = false;
            int[] array = {
                    37,
            };
            if (flag) {
                for (int i = 0; i < array.length; i++) {
                    int index = array[i];
                    Cube cube = cubeArrayList.get(index);
                    cube.getCandyFromArray().remove();
                    cube.HAS_WHAT = 0;
                    cube.isEmpty = true;
                    G.array_candy[cube.row][cube.col] = null;
                    if (cube.chuanType == 2) cube.HAS_WHAT = 9;
                    if (cube.chuanType == 1) cube.HAS_WHAT = 8;
                    if (cube.chuanType == 3) cube.HAS_WHAT = 10;
                }
            }

        }

        // The timer button goes on stageX, which acts every frame even while stage is frozen by
        // flag_game_enable.
        ButtonTimer.make(stageX);

    }

    /**
     * Collects the candies the reroll in show() may replace: those whose cube passes
     * Cube.hasCandy_Weak or holds a lock. As a side effect, each locked cube gets beLocked = true,
     * which fillMap reads to slip the replacement candy under the lock. show() clears the flag
     * once rerolling ends.
     */
    public ArrayList<Candy> getFreeCandyList() {
        ArrayList<Candy> freeCandyList = new ArrayList<Candy>();
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy_i = candyArrayList.get(i);
            Cube cube_i = candy_i.getCubeFromArray();
            if (Cube.hasCandy_Weak(cube_i) || Cube.hasLock(cube_i)) {
                freeCandyList.add(candy_i);
                if (Cube.hasLock(cube_i)) {
                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");
                    cube_i.beLocked = true;
                }
            }
        }
        return freeCandyList;
    }

    /**
     * Loads the brick, ice, stone and lock textures into their classes' static fields and sets
     * G.flag_flush_barrier. It places no barriers.
     */
    public void tileSomething() {
        G.flag_flush_barrier = true;
        Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
        Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
        Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
        Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
        Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);
        Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);
        Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

    }

    /**
     * Loads the textures of the barrier kinds it places, then places barrier types 0 to 10 from
     * the level data. Must run after fillMap.
     */
    public void setBarrier_Fruit() {

        int chp = G.GAMECHP;
        int level = G.GAMELEVEL;

        Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
        Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
        Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
        Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
        Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

        Cream1.tex_cream1 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream1);
        Cream2.tex_cream2 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream2);
        Cream3.tex_cream3 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream3);


        Moveable.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
        Virus.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.eat);
        Stick.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.border);


        // Type i is both the barrier data key and the makeBarrier type, so barriers go in
        // ascending type order: bricks (0, 1), then ice and lock (2 to 5), creams (6 to 8), virus
        // (9) and moveable (10). Each point is (row, col) as floats, truncated here.
        for (int i = 0; i < 11; i++) {
            ArrayList<Gpoint> list_points = ReadDataFromAsserts.getBarrierData(chp, level, i);
            for (int j = 0; j < list_points.size(); j++) {
                Gpoint rc = list_points.get(j);
                int row = (int) (rc.x);
                int col = (int) (rc.y);
                makeBarrier(row, col, i);
            }
        }

    }

    /**
     * Creates one barrier at (row, col) and sets G.flag_flush_barrier. Bricks go on gp_brick and
     * all others on gp_candy. Types 2 and 4 both create an Ice1, and type 5 creates an Ice2.
     * Creams (6 to 8) and the virus (9) first take the cell's candy out of candyArrayList, the
     * stage and G.array_candy, because they occupy the cell themselves. Lock, ice and moveable
     * barriers leave the candy in place. Type 11 creates nothing.
     */
    public void makeBarrier(int row, int col, int type) {
        G.flag_flush_barrier = true;
        Cube cube = Cube.getCube(row, col);

        if (type == barrier_type_brick_xia) {
            Brick.make(gp_brick, row, col);
        }
        if (type == barrier_type_brick_shang) {
            Brick.makeDoubleBrick(gp_brick, row, col);
        }

        if (type == barrier_type_stone) {
            Ice1.make(gp_candy, row, col);
        }

        if (type == barrier_type_lock) {
            Lock.make(gp_candy, row, col);
        }

        if (type == barrier_type_ice_shang) {
            Ice1.make(gp_candy, row, col);
        }
        if (type == barrier_type_ice_xia) {
            Ice2.make(gp_candy, row, col);
        }

        if (type == barrier_type_cream3) {

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();
                G.array_candy[row][col] = null;
            }

            Cream1.make(gp_candy, row, col);
        }
        if (type == barrier_type_cream4) {

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();
                G.array_candy[row][col] = null;
            }

            Cream2.make(gp_candy, row, col);
        }
        if (type == barrier_type_cream5) {

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();
                G.array_candy[row][col] = null;
            }

            Cream3.make(gp_candy, row, col);
        }

        if (type == barrier_type_eat) {
            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();
                G.array_candy[row][col] = null;
            }

            Virus.make(gp_candy, row, col);
        }

        if (type == barrier_type_moveable) {
            Moveable.make(gp_candy, row, col);
        }

        if (type == barrier_type_wenxiang) {
        }


    }

    /**
     * Reads this level's values by key: 0 USER_MOVE_TIME, 1 FLAG_MODE_MOVE_TIME, 2 score-collect
     * mode, 3 USER_SCORES_TARGET, 4 USER_CANDY_TARGET, 5 USER_FRUIT_TARGET, 6 USER_SNOW_TARGET, 7
     * USER_SPECIAL_TARGET. GameSuccessFail.list_target is built in the order candy, fruit, brick,
     * snow, special. The score list is inserted at index 0 when G.ShowWhat ends at 0. G.ShowWhat
     * ends as the last kind in that order with a non-zero target, so a level with both bricks and
     * snow gets 4.
     */
    public void setLevelData_Fruit() {
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_user.clear();

        int chp = G.GAMECHP;
        int level = G.GAMELEVEL;

        G.USER_MOVE_TIME = (int) ReadDataFromAsserts.getLevelData(chp, level, 0).get(0);
        G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME;
        G.FLAG_MODE_MOVE_TIME = (int) ReadDataFromAsserts.getLevelData(chp, level, 1).get(0);
        System.out.println("G.FLAG_MODE_MOVE_TIME:" + G.FLAG_MODE_MOVE_TIME);
        System.out.println("G.USER_MOVE_TIME:" + G.USER_MOVE_TIME);
        // Default target of 60 points per candy left on the board; for example, 70 candies give
        // 4200. USER_SCORES_PROG keeps this value even when the target is replaced further down.
        G.USER_SCORES_TARGET = candyArrayList.size() * 60;
        G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
        System.out.println("G.USER_SCORES_TARGET:" + G.USER_SCORES_TARGET);


        ///========设置各种目标==========================================

        G.ShowWhat = 0;

        //糖果
        G.USER_CANDY.clear();
        // Five zeroed candy counters here and three fruit counters below: the player's progress,
        // kept beside the target lists read from the level.
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY_TARGET = ReadDataFromAsserts.getLevelData(chp, level, 4);
        System.out.println("G.USER_CANDY_TARGET : " + G.USER_CANDY_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_CANDY_TARGET);
        int sum = getSumOfList(G.USER_CANDY_TARGET);
        // A candy target sets ShowWhat to 3, but later kinds (fruit, brick, snow, special)
        // overwrite it when they have targets too.
        if (sum > 0) G.ShowWhat = 3;

        //水果
        G.USER_FRUIT.clear();
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelData(chp, level, 5);
        System.out.println("G.USER_FRUIT_TARGET : " + G.USER_FRUIT_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
        int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
        // Fruit mode is switched on only by a non-zero fruit target, and only then is G.fruits
        // loaded from Fruit.getAllFruits().
        if (sum_fruit > 0) {
            G.FLAG_MODE_BRICK_FRUIT = 1;
            G.ShowWhat = 2;
        } else {
            G.FLAG_MODE_BRICK_FRUIT = 0;

        }
        if (G.FLAG_MODE_BRICK_FRUIT == 1) {
            G.fruits = Fruit.getAllFruits();
            System.out.println("fruits :" + G.fruits);
        }

        //砖块
        G.USER_BRICK = 0;
        // Takes whatever Brick.whitenumber holds after the barriers were placed, then zeroes it. A
        // second call in the same level would therefore read 0 as the brick target.
        G.USER_BRICK_TARGET = Brick.whitenumber;
        System.out.println("G.GAMELEVEL---------->" + G.GAMELEVEL);
        System.out.println("G.USER_BRICK_TARGET--------->" + G.USER_BRICK_TARGET);
        Brick.whitenumber = 0;

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(G.USER_BRICK_TARGET);
        GameSuccessFail.list_target.add(list);
        if (G.USER_BRICK_TARGET > 0) G.ShowWhat = 1;

        //雪花
        G.USER_SNOW = 0;
        G.USER_SNOW_TARGET = (int) ReadDataFromAsserts.getLevelData(chp, level, 6).get(0);
        ArrayList<Integer> list1 = new ArrayList<Integer>();
        list1.add(G.USER_SNOW_TARGET);
        GameSuccessFail.list_target.add(list1);
        // A positive target turns G.FLAG_JISUAN_SNOW on and a zero target turns it off. A negative
        // value leaves the flag as it was.
        if (G.USER_SNOW_TARGET > 0) {
            G.FLAG_JISUAN_SNOW = true;
            G.ShowWhat = 4;
        }
        if (G.USER_SNOW_TARGET == 0) {
            G.FLAG_JISUAN_SNOW = false;
        }

        //特殊糖果
        G.USER_SPECIAL = 0;
        G.USER_SPECIAL_TARGET = (int) ReadDataFromAsserts.getLevelData(chp, level, 7).get(0);
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        list2.add(G.USER_SPECIAL_TARGET);
        GameSuccessFail.list_target.add(list2);
        if (G.USER_SPECIAL_TARGET > 0) G.ShowWhat = 5;


        //剩余分数
        int mode_score_collect = (int) ReadDataFromAsserts.getLevelData(chp, level, 2).get(0);
        if (mode_score_collect == 1) G.ShowWhat = 0;

        //特殊写死
        if (G.GAMECHP == 1 && G.GAMELEVEL <= 10) G.USER_SCORES_TARGET = 1000;//前10关1000分

        if (G.ShowWhat == 0) {
            G.USER_SCORES_TARGET = (int) ReadDataFromAsserts.getLevelData(chp, level, 3).get(0);
            ArrayList<Integer> list3 = new ArrayList<Integer>();
            list3.add(G.USER_SCORES_TARGET);
            // Inserting at index 0 shifts the candy, fruit, brick, snow and special lists one
            // place along.
            GameSuccessFail.list_target.add(0, list3);
        }

        System.out.println("胜负的判断 : " + GameSuccessFail.list_target.toString());

        //分数及其他
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
        G.FLAG_UPDATE_LABEL_BRICK = true;
        G.FLAG_UPDATE_LABEL_FRUIT = true;
        System.out.println("$$$$$$$$$$$$$$$G.ShowWhat---------->" + G.ShowWhat);

    }

    //设置级别数据
    public void setLevelData() {
        if (G.GAMECHP == 4 || G.GAMECHP == 5) {
            System.out.println("set data for chp  4 || 5");
            setLevelData_Chp4_Chp5();
        } else if (G.GAMECHP == 6 || G.GAMECHP == 7) {
            System.out.println("set data for chp  6 || 7");
            setLevelData_Chp6_Chp7();
        } else if (G.GAMECHP == 8 || G.GAMECHP == 9) {
            System.out.println("set data for chp  8 || 9");
            setLevelData_Chp8_Chp9();
        } else {
            System.out.println("set data for chp <=3");
            FallSideHandle.setDeadCube();

            System.out.println("-------SET LEVEL DATA-------level:" + G.GAMELEVEL);
            // For chapters 1 to 3, moves are half the visible cells, truncated, plus 10: 63 cells
            // give 31 + 10 = 41. Ice or stone adds 10 and a lock adds 5, so 63 cells with ice and
            // a lock give 56. For other chapters reaching this branch, USER_MOVE_TIME keeps its
            // previous value before those additions.
            int sum = Cube.getVisibleSum();
            //设置步数
            G.FLAG_MODE_MOVE_TIME = 0;

            if (G.GAMECHP == 1) {
                G.USER_MOVE_TIME = (int) (sum / 2.0f) + 10;
            }
            if (G.GAMECHP == 2) {
                G.USER_MOVE_TIME = (int) (sum / 2.0f) + 10;
            }
            if (G.GAMECHP == 3) {
                G.USER_MOVE_TIME = (int) (sum / 2.0f) + 10;
            }

            if (G.HAVE_ICE || G.HAVE_STONE) {
                G.USER_MOVE_TIME = G.USER_MOVE_TIME + 10;
            }
            if (G.HAVE_LOCK) G.USER_MOVE_TIME = G.USER_MOVE_TIME + 5;
            System.out.println("G.FLAG_USER_MOVE_TIME : " + G.USER_MOVE_TIME);

            //设置目标分数
            G.USER_SCORES_TARGET = candyArrayList.size() * 60;
            if (G.GAMECHP == 1 && G.GAMELEVEL < 7) {
                G.USER_SCORES_TARGET = candyArrayList.size() * 30;
            }
            G.USER_SCORES_PROG = G.USER_SCORES_TARGET;

            System.out.println("points : " + G.USER_SCORES_TARGET);

            G.FLAG_MODE_BRICK_FRUIT = 0;

            //设置目标烤糖数
            G.USER_BRICK_TARGET = gp_brick.getChildren().size;
            System.out.println("bricks : " + G.USER_BRICK_TARGET);

            //分数及其他
            G.FLAG_UPDATE_LABEL_BRICK = true;
            G.FLAG_UPDATE_LABEL_FRUIT = true;
            G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
            G.FLAG_UPDATE_LABEL_USER_SCORE = true;


            gLog.error("[3]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        }
    }

    //设置目标及初始化
    public void setLevelData_Chp4_Chp5() {
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_user.clear();
        String setlevel_chp4 = "setlevel_chp4.txt";
        String setlevel_chp5 = "setlevel_chp5.txt";

        String filename = setlevel_chp4;
        if (G.GAMECHP == 5) filename = setlevel_chp5;
        G.FLAG_MODE_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 0).get(0);
        G.USER_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 4).get(0);
        G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME;
        G.USER_SCORES_TARGET = candyArrayList.size() * 60;
        G.ShowWhat = 0;
        G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
        // Fixed score targets for a few levels replace the 60-per-candy default; for example,
        // chapter 4 level 13 needs 25000. USER_SCORES_PROG keeps the default.
        if (G.GAMECHP == 4) {
            if (G.GAMELEVEL == 13) G.USER_SCORES_TARGET = 25 * 1000;
            if (G.GAMELEVEL == 29) G.USER_SCORES_TARGET = 25 * 1000;
            if (G.GAMELEVEL == 47) G.USER_SCORES_TARGET = 25 * 1000;
            if (G.GAMELEVEL == 48) G.USER_SCORES_TARGET = 25 * 1000;
        }

        if (G.GAMECHP == 5) {
            if (G.GAMELEVEL == 19) G.USER_SCORES_TARGET = 25 * 1000;
            if (G.GAMELEVEL == 30) G.USER_SCORES_TARGET = 30 * 1000;
            if (G.GAMELEVEL == 36) G.USER_SCORES_TARGET = 30 * 1000;
            if (G.GAMELEVEL == 46) G.USER_SCORES_TARGET = 30 * 1000;
        }

        //水果
        G.USER_FRUIT.clear();
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 2);
        GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
        int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
        if (sum_fruit > 0) {
            G.FLAG_MODE_BRICK_FRUIT = 1;
            G.ShowWhat = 2;
            System.out.println("！！！！！水果模式");
        } else {
            G.FLAG_MODE_BRICK_FRUIT = 0;
            System.out.println("！！！！！不是水果模式");
        }

        gLog.error("[x2]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        if (G.FLAG_MODE_BRICK_FRUIT == 1) {
            G.fruits = Fruit.getAllFruits();
            System.out.println("fruits :" + G.fruits);
        }
        gLog.error("[x3]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        //砖块
        G.USER_BRICK = 0;
        G.USER_BRICK_TARGET = Brick.whitenumber;
        Brick.whitenumber = 0;
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(G.USER_BRICK_TARGET);
        GameSuccessFail.list_target.add(list);

        if (G.USER_BRICK_TARGET > 0) G.ShowWhat = 1;

        //分数
        if (G.ShowWhat == 0) {
            ArrayList<Integer> list3 = new ArrayList<Integer>();
            list3.add(G.USER_SCORES_TARGET);
            GameSuccessFail.list_target.add(0, list3);
        }

        gLog.error("[x4]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        System.out.println("胜负的判断 : " + GameSuccessFail.list_target.toString());
        //分数及其他
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
        G.FLAG_UPDATE_LABEL_BRICK = true;
        G.FLAG_UPDATE_LABEL_FRUIT = true;

        gLog.error("[x5]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
    }

    //设置目标及初始化
    public void setLevelData_Chp6_Chp7() {
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_user.clear();
        String setlevel_chp6 = "setlevel_chp6.txt";
        String setlevel_chp7 = "setlevel_chp7.txt";

        String filename = setlevel_chp6;
        if (G.GAMECHP == 7) filename = setlevel_chp7;

        G.FLAG_MODE_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 0).get(0);
        System.out.println("G.FLAG_MODE_MOVE_TIME:" + G.FLAG_MODE_MOVE_TIME);
        G.USER_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 8).get(0);
        G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME;
        System.out.println("G.USER_MOVE_TIME:" + G.USER_MOVE_TIME);
        G.USER_SCORES_TARGET = candyArrayList.size() * 60;
        G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
        System.out.println("G.USER_SCORES_TARGET:" + G.USER_SCORES_TARGET);
        G.ShowWhat = 0;

        if (G.GAMECHP == 6) {
            if (G.GAMELEVEL == 8) G.USER_SCORES_TARGET = 35 * 1000;
            if (G.GAMELEVEL == 17) G.USER_SCORES_TARGET = 25 * 1000;
            if (G.GAMELEVEL == 47) G.USER_SCORES_TARGET = 30 * 1000;
            if (G.GAMELEVEL == 48) G.USER_SCORES_TARGET = 30 * 1000;
        }

        //糖果
        G.USER_CANDY.clear();
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 2);
        System.out.println("G.USER_CANDY_TARGET : " + G.USER_CANDY_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_CANDY_TARGET);
        int sum = getSumOfList(G.USER_CANDY_TARGET);
        if (sum > 0) G.ShowWhat = 3;

        //水果
        G.USER_FRUIT.clear();
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 3);
        System.out.println("G.USER_FRUIT_TARGET : " + G.USER_FRUIT_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
        int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
        if (sum_fruit > 0) {
            G.FLAG_MODE_BRICK_FRUIT = 1;
            G.ShowWhat = 2;
        } else {
            G.FLAG_MODE_BRICK_FRUIT = 0;

        }
        if (G.FLAG_MODE_BRICK_FRUIT == 1) {
            G.fruits = Fruit.getAllFruits();
            System.out.println("fruits :" + G.fruits);
        }
        //砖块
        G.USER_BRICK = 0;
        G.USER_BRICK_TARGET = Brick.whitenumber;
        System.out.println("G.GAMELEVEL---------->" + G.GAMELEVEL);
        System.out.println("G.USER_BRICK_TARGET--------->" + G.USER_BRICK_TARGET);
        Brick.whitenumber = 0;

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(G.USER_BRICK_TARGET);
        GameSuccessFail.list_target.add(list);
        if (G.USER_BRICK_TARGET > 0) G.ShowWhat = 1;

        //雪花
        G.USER_SNOW = 0;
        G.USER_SNOW_TARGET = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 5).get(0);
        ArrayList<Integer> list1 = new ArrayList<Integer>();
        list1.add(G.USER_SNOW_TARGET);
        GameSuccessFail.list_target.add(list1);
        if (G.USER_SNOW_TARGET > 0) {
            G.FLAG_JISUAN_SNOW = true;
            G.ShowWhat = 4;
        }
        if (G.USER_SNOW_TARGET == 0) {
            G.FLAG_JISUAN_SNOW = false;
        }

        //特殊糖果
        G.USER_SPECIAL = 0;
        G.USER_SPECIAL_TARGET = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 6).get(0);
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        list2.add(G.USER_SPECIAL_TARGET);
        GameSuccessFail.list_target.add(list2);
        if (G.USER_SPECIAL_TARGET > 0) G.ShowWhat = 5;


        //剩余分数
        if (G.ShowWhat == 0) {
            ArrayList<Integer> list3 = new ArrayList<Integer>();
            list3.add(G.USER_SCORES_TARGET);
            GameSuccessFail.list_target.add(0, list3);
        }

        System.out.println("胜负的判断 : " + GameSuccessFail.list_target.toString());
        //分数及其他
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
        G.FLAG_UPDATE_LABEL_BRICK = true;
        G.FLAG_UPDATE_LABEL_FRUIT = true;
        System.out.println("$$$$$$$$$$$$$$$G.ShowWhat---------->" + G.ShowWhat);

        if (flag_setleveldata) {
        }

    }

    //设置目标及初始化
    public void setLevelData_Chp8_Chp9() {
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_user.clear();
        String setlevel_chp8 = "setlevel_chp8.txt";
        String setlevel_chp9 = "setlevel_chp9.txt";

        String filename = setlevel_chp8;
        if (G.GAMECHP == 9) filename = setlevel_chp9;

        G.FLAG_MODE_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 0).get(0);
        System.out.println("G.FLAG_MODE_MOVE_TIME:" + G.FLAG_MODE_MOVE_TIME);
        G.USER_MOVE_TIME = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 8).get(0);
        G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME;
        System.out.println("G.USER_MOVE_TIME:" + G.USER_MOVE_TIME);
        G.USER_SCORES_TARGET = candyArrayList.size() * 60;
        G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
        System.out.println("G.USER_SCORES_TARGET:" + G.USER_SCORES_TARGET);
        G.ShowWhat = 0;

        if (G.GAMECHP == 8) {
            if (G.GAMELEVEL == 10) G.USER_SCORES_TARGET = 50 * 1000;
            if (G.GAMELEVEL == 18) G.USER_SCORES_TARGET = 70 * 1000;
        }

        //糖果
        G.USER_CANDY.clear();
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 2);
        System.out.println("G.USER_CANDY_TARGET : " + G.USER_CANDY_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_CANDY_TARGET);
        int sum = getSumOfList(G.USER_CANDY_TARGET);
        if (sum > 0) G.ShowWhat = 3;

        //水果
        G.USER_FRUIT.clear();
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 3);
        System.out.println("G.USER_FRUIT_TARGET : " + G.USER_FRUIT_TARGET.toString());
        GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
        int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
        if (sum_fruit > 0) {
            G.FLAG_MODE_BRICK_FRUIT = 1;
            G.ShowWhat = 2;
        } else {
            G.FLAG_MODE_BRICK_FRUIT = 0;

        }
        if (G.FLAG_MODE_BRICK_FRUIT == 1) {
            G.fruits = Fruit.getAllFruits();
            System.out.println("fruits :" + G.fruits);
        }
        //砖块
        G.USER_BRICK = 0;
        G.USER_BRICK_TARGET = Brick.whitenumber;
        System.out.println("G.GAMELEVEL---------->" + G.GAMELEVEL);
        System.out.println("G.USER_BRICK_TARGET--------->" + G.USER_BRICK_TARGET);
        Brick.whitenumber = 0;

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(G.USER_BRICK_TARGET);
        GameSuccessFail.list_target.add(list);
        if (G.USER_BRICK_TARGET > 0) G.ShowWhat = 1;

        //雪花
        G.USER_SNOW = 0;
        G.USER_SNOW_TARGET = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 5).get(0);
        ArrayList<Integer> list1 = new ArrayList<Integer>();
        list1.add(G.USER_SNOW_TARGET);
        GameSuccessFail.list_target.add(list1);
        if (G.USER_SNOW_TARGET > 0) {
            G.FLAG_JISUAN_SNOW = true;
            G.ShowWhat = 4;
        }
        if (G.USER_SNOW_TARGET == 0) {
            G.FLAG_JISUAN_SNOW = false;
        }

        //特殊糖果
        G.USER_SPECIAL = 0;
        G.USER_SPECIAL_TARGET = (int) ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 6).get(0);
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        list2.add(G.USER_SPECIAL_TARGET);
        GameSuccessFail.list_target.add(list2);
        if (G.USER_SPECIAL_TARGET > 0) G.ShowWhat = 5;


        //剩余分数
        if (G.ShowWhat == 0) {
            ArrayList<Integer> list3 = new ArrayList<Integer>();
            list3.add(G.USER_SCORES_TARGET);
            GameSuccessFail.list_target.add(0, list3);
        }

        System.out.println("胜负的判断 : " + GameSuccessFail.list_target.toString());
        //分数及其他
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
        G.FLAG_UPDATE_LABEL_BRICK = true;
        G.FLAG_UPDATE_LABEL_FRUIT = true;
        System.out.println("$$$$$$$$$$$$$$$G.ShowWhat---------->" + G.ShowWhat);

        if (flag_setleveldata) {
        }

    }

    /**
     * Sums the entries. An empty list gives 0, which the callers read as no target of that kind. A
     * null entry would throw when unboxed.
     */
    public static int getSumOfList(ArrayList<Integer> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }
        return sum;
    }

    /**
     * Places barriers for chapters 4 and above (it returns at once below 4) from barrier_N.txt,
     * where each barrier is an index into cubeArrayList rather than a (row, col). Keys 1 to 5 give
     * brick, double brick, ice, lock and stone. Chapters 6 to 9 also read keys 6 to 8 for creams,
     * 9 for moveables and 10 for viruses. Any chapter above 9 uses barrier_4.txt. Indices below 0
     * or past the end of cubeArrayList are skipped.
     */
    public void setBarrier() {
        if (G.GAMECHP < 4) {
            return;
        }

        String BARRIER_TXT_4 = "barrier_4.txt";
        String BARRIER_TXT_5 = "barrier_5.txt";
        String BARRIER_TXT_6 = "barrier_6.txt";
        String BARRIER_TXT_7 = "barrier_7.txt";
        String BARRIER_TXT_8 = "barrier_8.txt";
        String BARRIER_TXT_9 = "barrier_9.txt";

        G.flag_flush_barrier = true;
        Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
        Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
        Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
        Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
        Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);
        Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);
        Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

        Cream1.tex_cream1 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream1);
        Cream2.tex_cream2 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream2);
        Cream3.tex_cream3 = GameTex.make(AtlasCandy.atlas_game, PkRes.cream3);


        Moveable.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
        Virus.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.eat);
        Stick.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.border);

        String txtfile = BARRIER_TXT_4;

        if (G.GAMECHP == 5) {
            txtfile = BARRIER_TXT_5;
        }

        if (G.GAMECHP == 6) {
            txtfile = BARRIER_TXT_6;
        }
        if (G.GAMECHP == 7) {
            txtfile = BARRIER_TXT_7;
        }
        if (G.GAMECHP == 8) {
            txtfile = BARRIER_TXT_8;
        }
        if (G.GAMECHP == 9) {
            txtfile = BARRIER_TXT_9;
        }


        ArrayList<Integer> listofBrickIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 1);
        ArrayList<Integer> listofDoubleIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 2);
        ArrayList<Integer> listofIceIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 3);
        ArrayList<Integer> listofLockIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 4);
        ArrayList<Integer> listofStoneIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 5);
        boolean flag_scroll = false;
        if (G.GAMECHP == 6 || G.GAMECHP == 7 || G.GAMECHP == 8 || G.GAMECHP == 9) flag_scroll = true;

        ArrayList<Integer> listofC1Index = new ArrayList<Integer>();
        if (flag_scroll == true) listofC1Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 6);

        ArrayList<Integer> listofC2Index = new ArrayList<Integer>();
        if (flag_scroll == true) listofC2Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 7);

        ArrayList<Integer> listofC3Index = new ArrayList<Integer>();
        if (flag_scroll == true) listofC3Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 8);

        ArrayList<Integer> listofMoveableIndex = new ArrayList<Integer>();
        if (flag_scroll == true) listofMoveableIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 9);

        ArrayList<Integer> listofVirusIndex = new ArrayList<Integer>();
        if (flag_scroll == true) listofVirusIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 10);

        for (int i = 0; i < listofBrickIndex.size(); i++) {
            int val = listofBrickIndex.get(i);
            if (val >= cubeArrayList.size() || val < 0) continue;
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;
            Brick.make(gp_brick, r, c);
        }

        for (int i = 0; i < listofDoubleIndex.size(); i++) {
            int val = listofDoubleIndex.get(i);
            if (val >= cubeArrayList.size() || val < 0) continue;
            Cube cube = cubeArrayList.get(val);

            int r = cube.row;
            int c = cube.col;
            Brick.makeDoubleBrick(gp_brick, r, c);
        }

        for (int i = 0; i < listofIceIndex.size(); i++) {
            int val = listofIceIndex.get(i);
            if (val >= cubeArrayList.size() || val < 0) continue;
            Cube cube = cubeArrayList.get(val);

            int r = cube.row;
            int c = cube.col;
            Ice1.make(gp_candy, r, c);

        }

        for (int i = 0; i < listofLockIndex.size(); i++) {
            int val = listofLockIndex.get(i);
            if (val >= cubeArrayList.size() || val < 0) continue;
            Cube cube = cubeArrayList.get(val);

            int r = cube.row;
            int c = cube.col;
            Lock.make(gp_candy, r, c);
        }

        for (int i = 0; i < listofStoneIndex.size(); i++) {
            int val = listofStoneIndex.get(i);
            if (val >= cubeArrayList.size() || val < 0) continue;

            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            // Chapter 4 level 37 mixes stones: indices 41 and 46 get Stone1 and every other stone
            // index gets Stone2. All other levels use Stone1 only.
            if (G.GAMECHP == 4 && G.GAMELEVEL == 37) {
                if (val == 41 || val == 46) {
                    Stone1.make(gp_candy, r, c);
                } else {
                    Stone2.make(gp_candy, r, c);
                }
            } else {
                Stone1.make(gp_candy, r, c);
            }


        }

        // Creams and viruses take the cell's candy out of candyArrayList, the stage and
        // G.array_candy before they are made, as in makeBarrier. Moveables leave the candy.
        if (flag_scroll == true) {
            for (int i = 0; i < listofC1Index.size(); i++) {
                int val = listofC1Index.get(i);
                if (val >= cubeArrayList.size() || val < 0) continue;

                Cube cube = cubeArrayList.get(val);
                int r = cube.row;
                int c = cube.col;

                Candy candy = cube.getCandyFromArray();
                if (candy != null) {
                    candyArrayList.remove(candy);
                    candy.remove();
                    G.array_candy[r][c] = null;
                }

                Cream1.make(gp_candy, r, c);

            }
            for (int i = 0; i < listofC2Index.size(); i++) {
                int val = listofC2Index.get(i);
                if (val >= cubeArrayList.size() || val < 0) continue;
                Cube cube = cubeArrayList.get(val);

                int r = cube.row;
                int c = cube.col;

                Candy candy = cube.getCandyFromArray();
                if (candy != null) {
                    candyArrayList.remove(candy);
                    candy.remove();
                    G.array_candy[r][c] = null;
                }

                Cream2.make(gp_candy, r, c);
            }
            for (int i = 0; i < listofC3Index.size(); i++) {
                int val = listofC3Index.get(i);
                if (val >= cubeArrayList.size() || val < 0) continue;
                Cube cube = cubeArrayList.get(val);

                int r = cube.row;
                int c = cube.col;

                Candy candy = cube.getCandyFromArray();
                if (candy != null) {
                    candyArrayList.remove(candy);
                    candy.remove();
                    G.array_candy[r][c] = null;
                }

                Cream3.make(gp_candy, r, c);
            }

            for (int i = 0; i < listofMoveableIndex.size(); i++) {
                int val = listofMoveableIndex.get(i);
                if (val >= cubeArrayList.size() || val < 0) continue;
                Cube cube = cubeArrayList.get(val);

                int r = cube.row;
                int c = cube.col;

                Moveable.make(gp_candy, r, c);
            }

            for (int i = 0; i < listofVirusIndex.size(); i++) {
                int val = listofVirusIndex.get(i);
                if (val >= cubeArrayList.size() || val < 0) continue;
                Cube cube = cubeArrayList.get(val);

                int r = cube.row;
                int c = cube.col;

                Candy candy = cube.getCandyFromArray();
                if (candy != null) {
                    candyArrayList.remove(candy);
                    candy.remove();
                    G.array_candy[r][c] = null;
                }

                Virus.make(gp_candy, r, c);

            }
        }


    }

    /**
     * Puts candies on visible cubes. Chapter 1 levels 1, 2, 3, 4, 6 and 8 take colours from fixed
     * MapColor arrays by position in Cube.getVisibleCubes() and fill every visible cube regardless
     * of HAS_WHAT. Each of those arrays needs at least as many entries as there are visible cubes.
     * All other levels pick a colour with CandyCheck.getRandomColor(cube) and fill only cubes
     * whose HAS_WHAT is 0, which is how rerolls refill just the cleared cells.
     */
    public void fillMap() {
        ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
        if (G.GAMECHP == 1 && G.GAMELEVEL == 1) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array1[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 2) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array2[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 3) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array3[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 4) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array4[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 6) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array6[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 8) {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array8[i];
                int type = 0;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }
        } else {
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = CandyCheck.getRandomColor(cube);
                int type = 0;

                // Chapter 1 level 5 seeds two special candies. When candyArrayList is empty, the
                // first candy gets type 4; when it holds one, the next gets type 1 in colour 4.
                // Both checks count the whole list, so they apply only if fillMap starts with no
                // candies.
                if (G.GAMECHP == 1 && G.GAMELEVEL == 5) {
                    if (candyArrayList.size() == 0) {
                        type = 4;
                    }

                    if (candyArrayList.size() == 1) {
                        type = 1;
                        color = 4;
                    }
                }


                boolean flag2 = false;
                if (SelectScreen.flag_test && flag2) {
                    if (G.GAMECHP == 2 && G.GAMELEVEL == 11) {
                        int index_cube = cubeArrayList.indexOf(cube);
                        if (index_cube == 21) {
                            type = 1;
                        }
                        if (index_cube == 22) {
                            type = 1;
                        }
                        if (index_cube == 19) {
                            type = 4;
                        }

                    }

                }

                // A cube whose index in cubeArrayList appears in G.list_timer gets type 5, and one
                // in G.list_wenxiang gets type 6. The second loop runs last, so a cube in both
                // lists ends as type 6. indexOf scans cubeArrayList again for every list entry.
                for (int j = 0; j < G.list_timer.size(); j++) {//判断出生位置是否是 timer！！！

                    int index_cube = cubeArrayList.indexOf(cube);
                    int index_set = G.list_timer.get(j);

                    if (index_cube == index_set) {
                        type = 5;
                    }
                }


                for (int j = 0; j < G.list_wenxiang.size(); j++) {

                    int index_cube = cubeArrayList.indexOf(cube);
                    int index_set = G.list_wenxiang.get(j);

                    if (index_cube == index_set) {
                        type = 6;
                    }
                }

                // If getFreeCandyList marked the cube beLocked, the new candy is handed to the
                // Lock at the cube's position. It is then moved to the back of gp_candy so the
                // lock draws over it, and the cube's HAS_WHAT becomes 4.
                if (cube.HAS_WHAT == 0) {
                    Candy candy = Candy.make(gp_candy, p_cube, color, type, 1.0f);
                    candyArrayList.add(candy);
                    G.array_candy[cube.row][cube.col] = candy;

                    Cube cube2 = candy.getCubeFromArray();
                    if (cube2.beLocked) {
                        Lock lock = Lock.getLock(cube2.getPosition());
                        if (lock != null) lock.lockedCandy = candy;

                        candy.toBack();// 放到最下层
                        cube2.HAS_WHAT = 4;
                    }
                }
            }
        }


    }

    /**
     * For each plain candy (type 0) whose cube Cube.hasCandy reports, marks the cube flag_Fill,
     * starts GameAction.fallAction on the candy and sets HAS_WHAT to 0. Special types stay.
     * Removals are collected in tmp and applied after the loop, so the list is not changed while
     * it is being walked.
     */
    public void clearAllCandyFromList() {
        ArrayList<Candy> tmp = new ArrayList<Candy>();
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            Cube cube = candy.getCubeFromArray();
            if (Cube.hasCandy(cube) && candy.type == 0) {
                cube.flag_Fill = true;
                tmp.add(candy);
                GameAction.fallAction(candy, candy.getPosition(), cube.row);
                cube.HAS_WHAT = 0;
            }
        }
        candyArrayList.removeAll(tmp);

    }

    /**
     * Clears the plain candies, then gives every cube still marked flag_Fill a new random plain
     * candy, clearing the mark as it goes. The candies are created at scale 0.1, where fillMap
     * uses 1.0. GameAction.rotateScale runs on each new candy once all of them exist.
     */
    public void fillMap21() {
        clearAllCandyFromList();

        ArrayList<Candy> tmpList = new ArrayList<Candy>();

        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            if (cube.flag_Fill) {
                Gpoint p_cube = cube.getPosition();
                int color = CandyCheck.getRandomColor(cube);
                int type = 0;
                Candy candy = Candy.make(gp_candy, p_cube, color, type, 0.1f);
                candyArrayList.add(candy);
                tmpList.add(candy);
                cube.flag_Fill = false;
            }
        }

        for (int i = 0; i < tmpList.size(); i++) {
            Candy candy = tmpList.get(i);
            GameAction.rotateScale(candy);
        }

        GameMusic.play(GameMusic.SND_NO_MATCH);
    }

    /**
     * Shuffles the board in pairs. It collects candies of type 4 or lower whose cube passes
     * Cube.hasCandy_Weak. It then repeatedly takes the last one and a random one of the rest,
     * swaps them with SwapCandy.make and drops both, until at most one remains; five candies give
     * two swaps and leave one unmoved. Finally it raises FLAG_NO_MORE_MATCH and FLAG_DO_SWAP and
     * turns off touch swapping. update() calls it when a settled board has no move left.
     */
    public static void fillMap2() {

        ArrayList<Candy> freeCandyList = new ArrayList<Candy>();
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy_i = candyArrayList.get(i);
            if (Cube.hasCandy_Weak(candy_i.getCubeFromArray()) && candy_i.type <= 4) {
                freeCandyList.add(candy_i);
            }
        }

        while (freeCandyList.size() > 1) {
            Candy candy1 = freeCandyList.get(freeCandyList.size() - 1);
            freeCandyList.remove(candy1);

            // Each pass creates a new Random with its own default seed, so the pairing differs
            // from run to run.
            Candy candy2 = freeCandyList.get(new Random().nextInt(freeCandyList.size()));
            freeCandyList.remove(candy2);

            SwapCandy.make(candy1, candy2);
        }

        G.FLAG_NO_MORE_MATCH = true;

        G.FLAG_TOUCH_SWAP_EN = false;
        GameMusic.play(GameMusic.SND_NO_MATCH);
        G.FLAG_DO_SWAP = true;
    }

    /**
     * Showing the pause group brings it in front of everything else on stageX. Hiding it also
     * hides each image in Dialog_Pause.imgList, which showing does not switch back on.
     */
    public void setPauseDialogVisible(boolean visible) {
        gp_paused.setVisible(visible);
        if (visible) gp_paused.toFront();

        if (visible == false) {
            for (int i = 0; i < Dialog_Pause.imgList.size(); i++) {
                Dialog_Pause.imgList.get(i).setVisible(visible);
            }
        }
    }

    /**
     * Pads the level to three digits: level 7 gives "0" + "0" + "7" and level 12 gives "0" + "" +
     * "12", so chapter 2 yields chp2_007 and chp2_012. Levels of 100 or more come out with four
     * digits, e.g. chp2_0100.
     */
    public String getlvStr() {
        String zeroPad = "0";
        if (G.GAMELEVEL >= 10) zeroPad = "";
        return "chp" + G.GAMECHP + "_" + "0" + zeroPad + G.GAMELEVEL;
    }

    /**
     * Runs one step per frame according to G.GAME_STATE. States 2, 3 and 4 each end by setting 0
     * once their work is done, and state 0 has no case, so nothing runs here until another state
     * is set. Early returns inside state 1 skip the frame counters at the end of this method.
     */
    public void update() {
        switch (G.GAME_STATE) {
            // One-time level setup, ending in state 0: titles and target labels, sticks, linked
            // cube pairs, the start dialog, and two hidden images. Each G.list_chuan point (x, y)
            // names two cube indices; each cube stores the other's index in linkedCubeIndex. A
            // ChuanSong animation of kind 1 goes on x and kind 2 on y.
            case -1:
            {
                System.out.println("****************************************");
                System.out.println("GAME SET BEGIN");
                gLog.error("[x6]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
                System.out.println("****************************************");

                GameSet.makeTitle();
                GameSet67.makeTargetLabel();

                makeStick_Fruit();

                GameSet67.setChuanData_Fruit(G.GAMECHP, G.GAMELEVEL);
                for (int i = 0; i < G.list_chuan.size(); i++) {
                    Gpoint p = G.list_chuan.get(i);
                    int x = (int) p.x;
                    int y = (int) p.y;

                    cubeArrayList.get(x).linkedCubeIndex = y;
                    cubeArrayList.get(y).linkedCubeIndex = x;

                    GameAni.ChuanSong(gp_ani, x, 1);
                    GameAni.ChuanSong(gp_ani, y, 2);
                }

                Dialog_Start.make();
                gLog.error("[x7]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);


                // Created hidden at (45, 68) and (445, 68). A click rotates the image 60 degrees,
                // sets the retry or next flag, and switches to loadScreen2.
                final Image img = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(46, 46), Gpoint.make(45, 68));
                img.setVisible(false);
                img.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        img.setRotation(60 + img.getRotation());
                        G.flag_game_2_retry = true;
                        MyGame.game.setScreen(MyGame.game.loadScreen2);

                    }
                });


                final Image img1 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(46, 46), Gpoint.make(445, 68));
                img1.setVisible(false);
                img1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        img1.setRotation(60 + img1.getRotation());
                        G.flag_game_2_next = true;
                        MyGame.game.setScreen(MyGame.game.loadScreen2);

                    }
                });


                G.GAME_STATE = 0;
            }
            break;


            case 1:

            {
                // After 300 frames in state 1 without a crush check or fall, CandyMatch.makeSway()
                // runs if neither G.FLAG_GUIDE_HAVE nor G.FLAG_SWAY_HAVE is set.
                touchCount++;
                if (touchCount == 300) {
                    if (!G.FLAG_GUIDE_HAVE && !G.FLAG_SWAY_HAVE) {
                        gLog.error("sway !!!");
                        CandyMatch.makeSway();
                    }
                }

                // If the pause dialog is still showing once state 1 resumes, it is hidden and
                // input goes back to stage.
                if (gp_paused.isVisible()) {
                    setPauseDialogVisible(false);
                    GiveProcessorToStage(true);
                }

                // Crush check, raised again after each fall settles. If none of the chain flags is
                // set, the board has settled and the move is judged; otherwise something crushed,
                // and the fall stage is started.
                if (G.FLAG_CRUSH_CHECK_EN == 1) {
                    touchCount = 0;

                    if (!G.FLAG_SWAP_CRUSH_HAVE && !G.FLAG_KING_CRUSH_EN
                            && !G.FLAG_MOVE_BONUS && !G.FLAG_FINAL_TRY
                            && !G.FLAG_NO_MORE_MATCH && !G.FLAG_SPECIAL_AND_KING
                            && !G.FLAG_CRUSH_AFTER_SPECIAL_MAKING && !G.FLAG_TIME_OVER
                            && !G.FLAG_OTHERS
                            ) {

                        // No crush since the last swap means the swap is undone with
                        // GameSwap.swapCandyReverse on PlayListener's start and end candies. Any
                        // exception there is printed and play continues. A crush instead
                        // re-enables touch swapping and runs Praise.doPraise().
                        if (!G.flag_crush_occur) {
                            gLog.error("Swap Reverse Swap ReverseSwap ReverseSwap ReverseSwap ReverseSwap Reverse");
                            try {
                                GameSwap.swapCandyReverse(PlayListener.candyStart, PlayListener.candyEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            G.FLAG_TOUCH_SWAP_EN = true;
                            Praise.doPraise();
                        }

                        // Resets the per-move counters. If the reverse swap raised
                        // FLAG_SWAP_REVERSE_OCCUR, the frame ends here and the win and lose check
                        // waits for a later settle.
                        System.out.println("crush复位");
                        G.flag_crush_occur = false;
                        G.FLAG_CRUSH_CHECK_EN = 0;
                        G.CRUSH_TIMES = 0;
                        Candy.resetMoveState();
                        Praise.resetTimes();
                        G.CrushScore = 0;
                        if (G.FLAG_SWAP_REVERSE_OCCUR) {
                            return;
                        }

                        boolean flag_chp67 = true;
                        boolean flag_has_virus = false;
                        boolean flag_has_moveable = false;

                        // On the first settle of a round (CHECK_TIMES 0), viruses spread unless
                        // Virus.FLAG_VIRUS_CRUSH is set, and moveables move unless a candy is
                        // still moving. FLAG_CRUSH_CHECK_EN 1 together with FLAG_OTHERS then
                        // routes the next frame through the crush branch. Their effects therefore
                        // fall and settle before the outcome is checked, with CHECK_TIMES now at
                        // 1.
                        if (flag_chp67 && CHECK_TIMES == 0) {
                            if (Cube.hasAnyVirus()) {
                                flag_has_virus = true;
                            }

                            if (Cube.hasAnyMoveable()) {
                                flag_has_moveable = true;
                            }

                        }


                        if (flag_chp67 && CHECK_TIMES == 0 && (flag_has_virus || flag_has_moveable)) {
                            CHECK_TIMES++;
                            if (flag_has_virus && Virus.FLAG_VIRUS_CRUSH == false) {
                                Virus.makeAllExtend(Virus.getAllVirus());
                            }

                            if (flag_has_moveable && CandyCheck.hasMoving() == false) {
                                Moveable.flag_jump = Moveable.makeAllMove(Moveable.getAllMoveable());
                            }

                            G.FLAG_CRUSH_CHECK_EN = 1;
                            G.FLAG_OTHERS = true;
                        } else if (flag_chp67 && CHECK_TIMES != 1 && (flag_has_virus || flag_has_moveable)) {
                        } else {
                            // state is -1, 0 or 1, as named in the log text. It is forced to -1
                            // when NoMoreMatch.TIMES exceeds N0, which is 10, or 20 for chapter 8
                            // level 45, so reaching 11 (or 21) fails the level. It is also forced
                            // to -1 when G.isTickForBomb is set.
                            int state = GameSuccessFail.check_Chp6_Chp7();
                            Gdx.app.error("CANDY", "【成败状态判定】GAME STATE : " + state + " (-1:fail , 0:normal , 1:success )");

                            int N0 = 10;
                            if (G.GAMECHP == 8 && G.GAMELEVEL == 45) N0 = 20;
                            if (NoMoreMatch.TIMES > N0) {
                                state = -1;
                            }
                            if (G.isTickForBomb) {
                                state = -1;
                            }

                            // Play continues. If no moveable just jumped and no king, normal or
                            // special match is left, NoMoreMatch.makeNoMoreMatch() runs and
                            // fillMap2 shuffles the board. CHECK_TIMES 1 keeps the virus and
                            // moveable pass from running on the shuffle's settle.
                            if (state == 0) {
                                boolean hasKing = NoMoreMatch.checkForKing();
                                boolean hasMatch = NoMoreMatch.checkForDone();
                                boolean hasSpecialMatch = NoMoreMatch.checkForSpecial();

                                System.out.println("hasMatch-----" + hasMatch);
                                System.out.println("hasSpecialMatch-----" + hasSpecialMatch);
                                if (!Moveable.flag_jump && !hasKing && !hasMatch && !hasSpecialMatch) {
                                    CHECK_TIMES = 1;
                                    G.FLAG_NO_MORE_MATCH = true;
                                    gLog.error("MAKE A MATCH FILL MAP!!!!!!!!!!!");
                                    NoMoreMatch.makeNoMoreMatch();
                                    fillMap2();
                                }
                                System.out.println("hasMatch------------" + hasMatch);

                            } else if (state == -1) {

                                G.FLAG_TOUCH_SWAP_EN = false;

                                if (FinalTry.TIMES1 > 0 || G.isTickForBomb == true) {
                                    FinalTry.TIMES1 = 0;
                                    G.GAME_STATE = 4;
                                    return;
                                }

                                if (FinalTry.hasFinalTry()) {
                                    FinalTry.start();
                                    FinalTry.TIMES1++;
                                } else {
                                    G.GAME_STATE = 4;
                                    return;
                                }


                            } else if (state == 1) {
                                G.FLAG_TOUCH_SWAP_EN = false;
                                gLog.error("###### 成功----1 ");

                                if (FinalTry.TIMES1 > 0) {
                                    FinalTry.TIMES1 = 0;
                                    G.GAME_STATE = 3;
                                    return;
                                }
                                gLog.error("###### 成功----2 ");
                                if ((MoveBonus.TIMES1 == 0) && (G.USER_MOVE_TIME > 0)) {
                                    MoveBonus.TIMES1++;

                                    GameMusic.stopWarningTime();
                                    MoveBonus.start();
                                    gLog.error("【MOVE BONUS---doing】");
                                    gLog.error("###### 成功----3 ");
                                } else {
                                    gLog.error("【MOVE BONUS---chenggong】");
                                    G.GAME_STATE = 3;
                                    MoveBonus.TIMES1 = 0;
                                    return;
                                }


                            }

                            // After a round that did not start a shuffle, the virus and moveable
                            // pass is re-armed for the next settle and the virus crush flag is
                            // cleared.
                            if (G.FLAG_NO_MORE_MATCH == false)
                            {
                                CHECK_TIMES = 0;
                                Virus.FLAG_VIRUS_CRUSH = false;
                            }

                            G.flag_all_over = true;
                            Candy.freshBombCount();
                            gLog.error("★★★最终结束★★★");

                        }
                    } else {
                        // Something crushed: it is marked, and the check moves to 2, which the
                        // block just below turns into a fall in this same frame.
                        G.FLAG_CRUSH_CHECK_EN = 2;
                        G.flag_crush_occur = true;


                        // Only the first crush of a player swap costs a move, and only when
                        // FLAG_MODE_MOVE_TIME is 0. CRUSH_TIMES is zeroed only when the board
                        // settles, so a swap that cascades three times still costs one move.
                        if (G.FLAG_SWAP_CRUSH_HAVE) {
                            Candy.updateBombCount();
                            G.CRUSH_TIMES++;
                            if ((G.CRUSH_TIMES == 1) && (G.FLAG_MODE_MOVE_TIME == 0)) {
                                G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
                                G.USER_MOVE_TIME--;
                            }
                        }

                        if (Moveable.flag_jump == true) {
                            Moveable.flag_jump = false;
                        }


                        // One-shot flags are cleared here so the next crush check can see an
                        // all-clear. The chain flags below clear only once their candy lists are
                        // empty and nothing more can fall.
                        if (G.FLAG_OTHERS) {
                            G.FLAG_OTHERS = false;
                        }
                        if (G.FLAG_TIME_OVER) {
                            G.FLAG_TIME_OVER = false;
                        }
                        if (G.FLAG_CRUSH_AFTER_SPECIAL_MAKING) {
                            G.FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
                        }
                        if (G.FLAG_SWAP_CRUSH_HAVE) {
                            G.FLAG_SWAP_CRUSH_HAVE = false;
                        }
                        if (G.FLAG_NO_MORE_MATCH) {
                            G.FLAG_NO_MORE_MATCH = false;
                        }

                        // The special-and-king chain is marked as having crushed once when no
                        // special candy is still booming. It ends when SpecialAndKing.candyList is
                        // empty and nothing can fall.
                        if (G.FLAG_SPECIAL_AND_KING) {
                            if (FallUtils2.hasSpecialBooming() == false) {
                                G.flag_special_king_crush_once = true;
                            }
                            if (SpecialAndKing.candyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_SPECIAL_AND_KING = false;
                                G.flag_special_king_crush_once = false;
                                gLog.error("★★★SPECIAL_AND_KING结束★★★");
                            }
                        }

                        // Final try and move bonus end the same way, when their candy lists are
                        // empty and no fall is possible. Their crush_once flags record that they
                        // crushed at least once in the meantime.
                        if (G.FLAG_FINAL_TRY) {
                            G.flag_finaltry_crush_once = true;
                            if (FinalTry.FinalTryCandyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_FINAL_TRY = false;
                                G.flag_finaltry_crush_once = false;
                                gLog.error("★★★FLAG_FINAL_TRY结束★★★");
                            }
                        }

                        if (G.FLAG_MOVE_BONUS) {
                            G.flag_movebonus_crush_once = true;
                            if (MoveBonus.MoveBonusCandyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_MOVE_BONUS = false;
                                G.flag_movebonus_crush_once = false;
                                gLog.error("★★★FLAG_MOVE_BONUS结束★★★");
                            }
                        }

                        // King crush ends as soon as its list is empty, without waiting for falls.
                        if (G.FLAG_KING_CRUSH_EN && KingAndCommonCrush_KingAndKing.kingCrushList.size() == 0) {
                            G.FLAG_KING_CRUSH_EN = false;
                            gLog.error("★★★KING CRUSH OVER结束★★★");
                        }
                    }

                }

                // Hands over to falling in the same frame: fall on, crush check off, step counter
                // zeroed.
                if (G.FLAG_CRUSH_CHECK_EN == 2) {
                    G.FLAG_FALL_EN = 1;
                    G.FLAG_CRUSH_CHECK_EN = 0;
                    mStepCount = 0;
                }

                // While FLAG_FALL_EN is 1, each frame runs FallCheck_5.makeFall() with touch swaps
                // off, until FallUtils2.hasFallPossible() is false and the value moves to 2.
                // touchCount stays at 0 throughout, so the sway hint cannot fire during a fall.
                if (G.FLAG_FALL_EN == 1) {
                    G.FLAG_TOUCH_SWAP_EN = false;
                    FallCheck_5.makeFall();
                    if (FallUtils2.hasFallPossible() == false) {
                        G.FLAG_FALL_EN = 2;
                        gLog.error("--------------fall end--------------");
                    } else {
                        if (mStepCount % 400 == 0) {
                            gLog.error("-------fall check ing--------");
                            mStepCount = 0;
                        }
                    }
                    touchCount = 0;
                }

                // Once no candy is moving, the crush check is raised again. Crush, fall and check
                // therefore repeat until a check finds no chain flag set.
                if (G.FLAG_FALL_EN == 2) {

                    if (CandyCheck.hasMoving() == false) {
                        System.out.println("★★★下落完毕一次★★★ 再次启动爆破检测.");
                        G.FLAG_CRUSH_CHECK_EN = 1;

                        G.FLAG_CHECK_STAIGHT = true;
                        G.FLAG_FALL_EN = 0;
                        G.YYY = 0;
                    }
                }

            }


            break;

            // Pause, run once. Input goes to stageX, Dialog_Pause.index is set to 0 and the dialog
            // is shown. flag_game_enable false stops stage from acting in render(), and the
            // warning sound stops. With ads on and no video shown yet, the result of
            // ad_on_paused() is kept in G.flag_has_native.
            case 2:

                GiveProcessorToStage(false);
                Dialog_Pause.index = 0;
                if (hasVideo == false && G.flag_with_ad)
                    G.flag_has_native = MyGame.game.androidUtils.ad_on_paused();
                G.flag_set_native = true;
                G.flag_set_visible_button = true;
                setPauseDialogVisible(true);
                G.flag_game_enable = false;
                GameMusic.stopWarningTime();

                G.GAME_STATE = 0;
                break;

            // Success waits, frame after frame, until nothing is booming or moving and neither
            // G.HAVE_FINAL_OR_BONUS nor G.FLAG_HAVE_PRAISE is set. Then input goes to stageX, the
            // success dialog opens, GameData.setLevelDataOnSuccess() runs, and the state becomes
            // 0.
            case 3:
            {

                gLog.error("成功！！！！！！！！！");
                if (!FallUtils2.hasBooming() && !CandyCheck.hasMoving()) {
                    if (!G.HAVE_FINAL_OR_BONUS && !G.FLAG_HAVE_PRAISE) {

                        GiveProcessorToStage(false);

                        if (G.flag_with_ad) G.flag_has_native = MyGame.game.androidUtils.ad_on_win();
                        Dialog_Success.make();//弹出框-成功
                        GameData.setLevelDataOnSuccess();
                        G.GAME_STATE = 0;
                    }
                }

                gLog.error("SelectScreen.flag_test----" + SelectScreen.flag_test);
                // Reported once, in the update that opened the dialog and set state 0.
                if (G.flag_with_ad && G.GAME_STATE == 0) {
                    MyGame.game.androidUtils.level_Win(getlvStr());
                    MyGame.MyScore = GameData.getAllLevels();
                    MyGame.game.androidUtils.SubmitLevels(MyGame.MyScore);
                    gLog.error("上传分数----" + MyGame.MyScore);

                }
            }
            break;


            // Failure waits on the same conditions. Each failure increments TIME_OF_FAIL. With ads
            // on, level_Fail is called with the level name, and can_PlayVideo() helps decide
            // between the video dialog and the fail dialog. Without ads the fail dialog is always
            // shown.
            case 4:
                if (!FallUtils2.hasBooming() && !CandyCheck.hasMoving()) {
                    if (!G.HAVE_FINAL_OR_BONUS && !G.FLAG_HAVE_PRAISE) {
                        GiveProcessorToStage(false);

                        boolean flag_can = true;
                        if (G.flag_with_ad) {
                            MyGame.game.androidUtils.level_Fail(getlvStr());
                            flag_can = MyGame.game.androidUtils.can_PlayVideo();
                        }
                        TIME_OF_FAIL++;

                        if (TIME_OF_FAIL % 3 == 0 && flag_can && G.flag_with_ad) {
                            Dialog_Video.make();
                            hasVideo = true;
                        } else {
                            if (hasVideo == false && G.flag_with_ad)
                                G.flag_has_native = MyGame.game.androidUtils.ad_on_fail();

                            Dialog_Fail.make();//弹出框-失败
                        }

                        G.GAME_STATE = 0;
                    }
                }
                break;
        }


        // These counters advance on every frame that reaches here, whatever the state.
        mStepCount++;
        gameCountCrushSp++;
        gameCountMakeSp++;
    }

    public String getStickString(int[] indices, String typeStr) {
        return "";
    }

    /**
     * Reads the level's stick data. It then places kind 2 sticks on the cubes listed in
     * G.list_stick_down and kind 1 sticks on those in G.list_stick_right, by index into
     * cubeArrayList.
     */
    public void makeStick_Fruit() {
        ReadDataFromAsserts.getStickData(G.GAMECHP, G.GAMELEVEL);

        for (int i = 0; i < G.list_stick_down.size(); i++) {
            int index = G.list_stick_down.get(i);
            Stick.make(gp_stick, cubeArrayList.get(index), 2);
        }

        for (int i = 0; i < G.list_stick_right.size(); i++) {
            int index = G.list_stick_right.get(i);
            Stick.make(gp_stick, cubeArrayList.get(index), 1);
        }

    }

    /**
     * Fixed stick layouts for chapter 6 level 44 and chapter 7 levels 6, 7, 22, 28, 37, 45, 47 and
     * 48. Each is a set of indices into cubeArrayList with stick kind 1 or 2, and every index must
     * lie inside that list.
     */
    public String makeStick() {
        String result = "";
        if (G.GAMECHP >= 6) {
            if (G.GAMECHP == 6) {
                if (G.GAMELEVEL == 44) {
                    int[] indices = {
                            42, 51, 60, 69, 78
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);

                    }
                    result = getStickString(indices, RR);
                }
            }

            if (G.GAMECHP == 7) {
                // Chapter 7 level 6 places two sets: kind 2 on 48, 49 and 50, and kind 1 on 29, 38
                // and 47.
                if (G.GAMELEVEL == 6) {
                    int[] indices = {
                            48, 49, 50,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                    }
                    getStickString(indices, DD);

                    int[] indices1 = {
                            29, 38, 47,
                    };
                    for (int i = 0; i < indices1.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices1[i]), 1);

                    }
                    result = getStickString(indices1, RR);
                }


                if (G.GAMELEVEL == 7) {
                    int[] indices = {
                            36, 37, 38, 39,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                    }
                    result = getStickString(indices, DD);
                }

                if (G.GAMELEVEL == 22) {
                    int[] indices = {
                            57, 66, 75,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                    }
                    result = getStickString(indices, RR);
                }

                if (G.GAMELEVEL == 28) {
                    int[] indices = {
                            21, 22, 23,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                    }
                    result = getStickString(indices, DD);

                }

                if (G.GAMELEVEL == 37) {
                    int[] indices = {
                            38, 47, 56, 65, 74,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                    }
                    result = getStickString(indices, RR);

                }

                if (G.GAMELEVEL == 45) {
                    int[] indices = {
                            40, 49, 58, 67, 76,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                    }
                    result = getStickString(indices, RR);
                }


                if (G.GAMELEVEL == 47) {
                    int[] indices = {
                            40, 49, 58, 67, 76,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                    }
                    result = getStickString(indices, RR);
                }


                if (G.GAMELEVEL == 48) {
                    int[] indices = {
                            38, 39, 40, 41, 42,
                    };
                    for (int i = 0; i < indices.length; i++) {
                        Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                    }
                    result = getStickString(indices, DD);
                }

            }
        }

        return result;
    }

    /**
     * Fixed stick layouts for chapters 8 and 9. Several reuse one index array with a constant
     * added to each entry; for example, chapter 8 level 32 places kind 1 at 2 + 5 = 7, 11 + 5 =
     * 16, and so on up to 74 + 5 = 79. Every shifted index must still lie inside cubeArrayList.
     */
    public String makeStick_chp_8_9() {
        String result = "";

        if (G.GAMECHP == 8) {
            if (G.GAMELEVEL == 1) {
                int[] indices = {
                        12, 21, 30, 39, 48,
                        13, 22, 31, 40, 49
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }

                getStickString(indices, RR);

                int[] indices1 = {
                        49
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i]), 2);
                }
                result = getStickString(indices1, DD);

            }

            // Chapter 8 level 8 puts both kinds on the same five cubes: 14, 22, 30, 38 and 46.
            if (G.GAMELEVEL == 8) {
                int[] indices = {
                        14, 22, 30, 38, 46};
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }

                getStickString(indices, RR);

                int[] indices1 = {
                        14, 22, 30, 38, 46
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i]), 2);
                }
                result = getStickString(indices1, DD);

            }


            // Two sets of kind 1 sticks: the listed cubes, then the same list plus 3 (5, 14, 23,
            // ..., 77). Level 26 below repeats this layout.
            if (G.GAMELEVEL == 18) {
                int[] indices = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }

                getStickString(indices, RR);

                int[] indices1 = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 3), 1);
                }
                result = getStickString(indices1, RR);

            }

            if (G.GAMELEVEL == 26) {
                int[] indices = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }

                getStickString(indices, RR);

                int[] indices1 = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 3), 1);
                }
                result = getStickString(indices1, RR);

            }


            if (G.GAMELEVEL == 32) {
                int[] indices = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i] + 5), 1);
                }
                result = getStickString(indices, RR);
            }

            if (G.GAMELEVEL == 36) {
                int[] indices = {
                        2, 11, 20, 29, 38, 47, 56, 65, 74,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i] + 2), 1);
                }
                result = getStickString(indices, RR);
            }

            if (G.GAMELEVEL == 48) {
                int[] indices = {
                        38, 39, 41, 42
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                }
                result = getStickString(indices, DD);
            }
        }

        if (G.GAMECHP == 9) {
            if (G.GAMELEVEL == 1) {
                int[] indices = {
                        38, 39, 41, 42
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 2);
                }
                result = getStickString(indices, DD);
            }

            if (G.GAMELEVEL == 3) {
                int[] indices = {
                        21, 30, 39, 48, 57,

                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i] - 1), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        30, 39, 48
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 2), 1);
                }

                result = getStickString(indices1, RR);
            }

            if (G.GAMELEVEL == 12) {
                int[] indices = {
                        39, 48, 57, 66, 75,

                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        3, 12, 21, 30, 39,
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 1), 1);
                }

                result = getStickString(indices1, RR);

            }


            if (G.GAMELEVEL == 23) {
                // Chapter 9 level 23 places kind 1 on the same four indices shifted by -3, -2, 0,
                // +1, +3 and +4. For example, from 48 it uses 45, 46, 48, 49, 51 and 52.
                int[] indices = {
                        48, 57, 66, 75,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i] - 3), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        48, 57, 66, 75
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] - 2), 1);
                }
                getStickString(indices1, RR);


                int[] indices2 = {
                        48, 57, 66, 75
                };
                for (int i = 0; i < indices2.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices2[i]), 1);
                }
                getStickString(indices2, RR);


                int[] indices3 = {
                        48, 57, 66, 75
                };
                for (int i = 0; i < indices3.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices3[i] + 1), 1);
                }
                getStickString(indices3, RR);


                int[] indices4 = {
                        48, 57, 66, 75
                };
                for (int i = 0; i < indices4.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices4[i] + 3), 1);
                }
                getStickString(indices4, RR);


                int[] indices5 = {
                        48, 57, 66, 75
                };
                for (int i = 0; i < indices5.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices5[i] + 1 + 3), 1);
                }

                result = getStickString(indices5, RR);

            }


            if (G.GAMELEVEL == 42) {
                int[] indices = {
                        3, 12, 21, 30, 39, 48, 57, 66, 75,

                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        3, 12, 21, 30, 39, 48, 57, 66, 75,
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 1), 1);
                }

                result = getStickString(indices1, RR);

            }


            if (G.GAMELEVEL == 43) {
                int[] indices = {
                        48, 57, 66, 75,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        3, 12, 21, 30, 39,
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 1), 1);
                }

                result = getStickString(indices1, RR);

            }


            if (G.GAMELEVEL == 48) {
                int[] indices = {
                        3, 12, 21, 30, 39,
                };
                for (int i = 0; i < indices.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices[i]), 1);
                }
                getStickString(indices, RR);


                int[] indices1 = {
                        3, 12, 21, 30, 39,
                };
                for (int i = 0; i < indices1.length; i++) {
                    Stick.make(gp_stick, cubeArrayList.get(indices1[i] + 1), 1);
                }

                result = getStickString(indices1, RR);

            }

        }

        return result;

    }


    /**
     * Same pause toggle as the back-key listeners, run by render() when FLAG_JUMP is set. State 1
     * becomes 2. State 0 with the pause dialog visible becomes 1, with stage acting again. The
     * click sound plays in every case.
     */
    public void onFlagJump() {
        if (G.GAME_STATE == 1) {
            G.GAME_STATE = 2;

        } else if (G.GAME_STATE == 0) {

            if (gp_paused.isVisible()) {
                G.GAME_STATE = 1;
                G.flag_game_enable = true;

                if (!SelectScreen.flag_test) {
                    MyGame.game.androidUtils.ResumePopAd();
                }

                if (G.flag_with_ad) {
                    MyGame.game.androidUtils.native_hide();
                }
            }
        }
        GameMusic.play(GameMusic.SND_BTN);
    }

    /**
     * Bounces the image: scale to 1.1 over 0.25 s, to 0.9 over 0.08 s, and back to 1 over 0.08 s,
     * 0.41 s in all. Then, if flag_end is true and G.flag_has_popAd is set, it shows the end popup
     * with argument 0 and clears the flag, so only the first finished bounce shows it.
     */
    public static void makeScale1(final Image img, final boolean flag_end) {
        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (flag_end && G.flag_has_popAd) {
                    MyGame.game.androidUtils.ShowPopAd_New_End(0);//PopAd
                    G.flag_has_popAd = false;
                }
            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);

        img.addAction(seq);

    }

    /**
     * Same bounce as makeScale1, passing 1 to ShowPopAd_New_End.
     */
    public static void makeScale2(final Image img, final boolean flag_end) {
        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (flag_end && G.flag_has_popAd) {
                    MyGame.game.androidUtils.ShowPopAd_New_End(1);//PopAd
                    G.flag_has_popAd = false;
                }
            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);

        img.addAction(seq);

    }

    /**
     * Same bounce as makeScale1, passing 2 to ShowPopAd_New_End.
     */
    public static void makeScale3(final Image img, final boolean flag_end) {
        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (flag_end && G.flag_has_popAd) {
                    MyGame.game.androidUtils.ShowPopAd_New_End(2);//PopAd
                    G.flag_has_popAd = false;
                }
            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);

        img.addAction(seq);

    }

    /**
     * Clears the screen and acts stage only while flag_game_enable is true, so the board freezes
     * during pause while stageX keeps running. It then draws both stages, runs update(), and
     * handles a pending FLAG_JUMP. An exception from act is printed and the frame is still drawn.
     * The delta argument is not used because Stage.act() reads the frame time itself.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        try {
            if (G.flag_game_enable) {
                stage.act();
            }
            stageX.act();
        } catch (Exception e) {
            e.printStackTrace();
        }

        stage.draw();
        stageX.draw();

        update();

        if (FLAG_JUMP) {
            onFlagJump();
            FLAG_JUMP = false;
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        gLog.error("【【【【【hide~~~~~】】】】】");
    }

    /**
     * If the app is paused mid-play with ads on, asks for state 2 so the pause dialog is up on
     * return. Without ads the state is left as it is.
     */
    @Override
    public void pause() {
        gLog.error("【【【【【pause~~~~~】】】】】");

        if (G.GAME_STATE == 1) {
            if (G.flag_with_ad) {
                G.GAME_STATE = 2;
            }
        }

    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        gLog.error("dispose~~~~~");
    }

    /**
     * Largest row (x) in the list, starting from 0, so an empty list gives 0.
     */
    public static int getMaxRow(ArrayList<Gpoint> list) {

        int max_row = 0;
        for (int i = 0; i < list.size(); i++) {
            Gpoint vec = list.get(i);
            int row = (int) (vec.x);
            if (row >= max_row) max_row = row;
        }
        return max_row;
    }

    /**
     * Largest column (y) in the list, starting from 0, so an empty list gives 0.
     */
    public static int getMaxCol(ArrayList<Gpoint> list) {
        int max_col = 0;
        for (int i = 0; i < list.size(); i++) {
            Gpoint vec = list.get(i);
            int col = (int) (vec.y);
            if (col >= max_col) max_col = col;
        }
        return max_col;
    }

    /**
     * Smallest row, starting from 8. An empty list gives 8; combined with getMaxRow's 0, show()
     * centres on (0 + 8) / 2 = 4, a row shift of 0.
     */
    public static int getMinRow(ArrayList<Gpoint> list) {
        int min_row = 8;
        for (int i = 0; i < list.size(); i++) {
            Gpoint vec = list.get(i);
            int row = (int) (vec.x);
            if (row <= min_row) min_row = row;
        }
        return min_row;
    }

    /**
     * Smallest column, starting from 8. For an empty list, show() gets (0 + 8) / 2 = 4 and so a
     * dx_col of 0.5.
     */
    public static int getMinCol(ArrayList<Gpoint> list) {
        int min_col = 8;
        for (int i = 0; i < list.size(); i++) {
            Gpoint vec = list.get(i);
            int col = (int) (vec.y);
            if (col <= min_col) min_col = col;
        }
        return min_col;
    }

    /**
     * Marks each (row, col) from the level's fruit data with cube.setForFruit(). show() runs it
     * before fillMap places any candy.
     */
    public static void setFruitNew() {
        ArrayList<Gpoint> listOfFruitFall = ReadDataFromAsserts.getFruitData(G.GAMECHP, G.GAMELEVEL);
        for (int i = 0; i < listOfFruitFall.size(); i++) {
            Gpoint rc = listOfFruitFall.get(i);
            Cube cube = Cube.getCube((int) rc.x, (int) rc.y);
            cube.setForFruit();
        }

    }
}
