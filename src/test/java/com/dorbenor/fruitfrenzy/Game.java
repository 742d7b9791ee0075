package com.dorbenor.fruitfrenzy;

import com.badlogic.gdx.Gdx;
import com.dorbenor.fruitfrenzy.device.Device;
import com.me.mygdxgame.CharpterScreen;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.LoadScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;
import com.tordarel.data.GameData;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: the game started fresh on the stand-in phone, and the player's moves through its
 * screens. Coordinates are the game's 480x800 stage (y up); the phone takes screen pixels (y down).
 */
public class Game {
    public final Device d;

    Game(Device d) {
        this.d = d;
    }

    /** Starts the program from a fresh install and waits for the start screen. */
    public static Game start() {
        resetSession();
        Game game = new Game(Device.start());
        GameData.pref = Gdx.app.getPreferences("candy");
        game.waitFor("StartScreen");
        return game;
    }

    /** The session state that libGDX statics keep from an earlier test in this JVM. */
    static void resetSession() {
        G.GAMECHP = 1;
        G.GAMELEVEL = 1;
        G.percentY = 0;
        G.name_screen = "";
        G.flag_game_2_menu = G.flag_game_2_retry = G.flag_game_2_next = false;
        G.flag_has_native = false;
        G.EN_SOUND = G.EN_MUSIC = true;
        SelectScreen.clear();
        SelectScreen.FLAG_JUMP = CharpterScreen.FLAG_JUMP = GameScreen.FLAG_JUMP = false;
        GameScreen.TIME_OF_FAIL = 0;
        GameScreen.hasVideo = false;
        LoadScreen.am_music.clear();
        LoadScreen.am1.clear();
        LoadScreen.am2.clear();
    }

    public String screen() {
        return MyGame.game.getScreen().getClass().getSimpleName();
    }

    public void waitFor(String screenName) {
        assertTrue("screen " + screenName + " (now " + screen() + ")",
                d.waitUntil(() -> screenName.equals(screen()), 30));
        d.waitSeconds(0.5f);
    }

    public void tap(float x, float y) {
        d.tap(x, 800 - y);
    }

    /** Start screen to the level select of a chapter. */
    public void openChapter(int chp) {
        tap(240, 300);
        waitFor("CharpterScreen_Scroll");
        float[][] maps = {{118, 208}, {373, 378}, {136, 496}};
        tap(maps[chp - 1][0], maps[chp - 1][1]);
        waitFor("SelectScreen");
    }

    /** On the level select: taps a level of the page in view and waits for the level to start. */
    public void openLevel(int level) {
        int i = (level - 1) % 16;
        tap(75 + (i % 4) * 110, 600 - (i / 4) * 135);
        d.waitUntil(() -> MyGame.game.getScreen() instanceof GameScreen && G.GAME_STATE == 0, 30);
        d.waitSeconds(1);
    }

    /** Unlocks a level on this install, then plays it from the start screen, goal card closed. */
    public void play(int chp, int level) {
        if (GameData.getLevelData(chp, level, 4) == 4) GameData.putLevelData(chp, level, 0);
        if (GameData.getLevelData(chp, 1, 4) == 4) GameData.putLevelData(chp, 1, 0);
        openChapter(chp);
        for (int page = 0; page < (level - 1) / 16; page++) {
            d.drag(400, 400, 100, 400);
            d.waitSeconds(0.5f);
        }
        openLevel(level);
        tap(240, 252);
        d.waitSeconds(0.5f);
        G.FLAG_GUIDE_HAVE = false;
        steadyRefill();
        settle();
    }

    /** New candies come in colours 0, 1, 2, ... in turn, so a test's refills are always the same. */
    public static void steadyRefill() {
        try {
            java.lang.reflect.Field f = com.tordarel.fall.FallCheck_old.class.getDeclaredField("random");
            f.setAccessible(true);
            f.set(null, new java.util.Random() {
                int next;

                @Override
                public int nextInt(int bound) {
                    return next++ % bound;
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs frames until the board is still and takes touches again, or the level has ended. */
    public void settle() {
        boolean still = d.waitUntil(() -> G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0
                && G.FLAG_FALL_EN == 0 && !G.FLAG_SWAP_REVERSE_OCCUR || G.GAME_STATE == 0, 60);
        if (!still) System.out.println(board());
        assertTrue("board settles", still);
        d.waitSeconds(0.2f);
    }

    /** The board, top line first, as flags, and colour, type and cell code per cell. */
    public static String board() {
        StringBuilder sb = new StringBuilder("crush " + G.FLAG_CRUSH_CHECK_EN + " fall " + G.FLAG_FALL_EN
                + " touch " + G.FLAG_TOUCH_SWAP_EN + " state " + G.GAME_STATE + "\n");
        for (int col = 8; col >= 0; col--) {
            for (int row = 0; row < 9; row++) {
                Candy k = G.array_candy[row][col];
                sb.append(!cube(row, col).isVisible() ? "  . " : (k == null ? "__" : "" + k.color + k.type) + cube(row, col).HAS_WHAT + " ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    public static Cube cube(int row, int col) {
        return G.array_cube[row][col];
    }

    public static Candy candy(int row, int col) {
        return G.array_candy[row][col];
    }

    /** Swipes the candy on (row, col) one cell toward (dr, dc). */
    public void swipe(int row, int col, int dr, int dc) {
        float x = cube(row, col).getPosition().x, y = cube(row, col).getPosition().y;
        d.drag(x, 800 - y, x + dr * G.Len, 800 - (y + dc * G.Len / G.MY_SCALE));
    }

    /** Sets the colours of visible plain candies so no line of three stands, in a fixed pattern. */
    public static void recolor() {
        for (Cube c : Cube.getVisibleCubes()) {
            Candy candy = c.getCandyFromArray();
            if (candy != null && candy.type == 0) paint(c.row, c.col, (c.row % 2) * 2 + (c.col % 2));
        }
    }

    /** Gives the candy on (row, col) a colour and type. */
    public static void paint(int row, int col, int color) {
        Candy candy = candy(row, col);
        candy.color = color;
        candy.setType(candy.type);
    }
}
