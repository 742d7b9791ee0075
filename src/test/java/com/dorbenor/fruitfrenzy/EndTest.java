/*
 * Drives levels 1-7 and 1-48 to their end and checks what follows. A win saves stars, the best
 * score and an unlock, and reports once. The next button opens the following level and chapter. A
 * loss gets a final try, then the fail dialog. A third fail offers a video for more moves, and a
 * cascade is praised. Each test starts a fresh install, forces goal or move counts through G's
 * statics, makes one line with lineOfColour0, then waits for the dialog that should follow.
 */
package com.dorbenor.fruitfrenzy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.games.Games;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.tordarel.data.GameData;
import com.tordarel.dialog.Dialog_Fail;
import com.tordarel.dialog.Dialog_Success;
import com.tordarel.dialog.Dialog_Video;
import com.tordarel.finaltrymovebonus.FinalTry;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The end of a level: win, next, lose, final try, video, praise (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class EndTest {

    /**
     * End dialogs are looked for only among the direct actors of GameScreen.stageX.
     */
    static boolean shows(Class<?> dialog) {
        for (Actor a : GameScreen.stageX.getActors()) if (dialog.isInstance(a)) return true;
        return false;
    }

    /**
     * Matches by substring over every log line recorded under the tag, so any message containing
     * msg counts.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(msg));
    }

    /** A line of colour 0 along col 6 (on level 1-7, whose goal is 15 candies each of colours 0 and 1). */
    static void lineOfColour0(Game game) {
        // Under recolor's pattern (row % 2) * 2 + col % 2, (2,6) is already colour 0 and (3,6) is
        // colour 2. Painting (1,6) and (3,7), then swiping (3,7) one column to (3,6), puts colour
        // 0 on (1,6), (2,6) and (3,6).
        Game.recolor();
        Game.paint(1, 6, 0);
        Game.paint(2, 6, 0);
        Game.paint(3, 7, 0);
        game.swipe(3, 7, 0, -1);
    }

    /** Plays level 1-7 to a win: the goal is nearly met, a line meets it. */
    static void win(Game game) {
        // Level 1-7 asks for 15 of colours 0 and 1, so colour 1 is already met and colour 0 lacks
        // one candy, which the line supplies; check_Chp6_Chp7 then returns 1.
        G.USER_CANDY.set(0, 14);
        G.USER_CANDY.set(1, 15);
        lineOfColour0(game);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Success.class), 60));
        game.d.waitSeconds(1);
    }

    @Test
    public void aWinPaysTheMovesSavesTheStarsAndUnlocksTheNextLevel() {
        Game game = Game.start();
        // The first tap on this start-screen button only signs in, as MenuTest shows, so the
        // leaderboard can take the score asserted below.
        game.tap(360, 200);
        game.d.waitSeconds(0.5f);
        game.play(1, 7);
        int moves = G.USER_MOVE_TIME;
        win(game);
        assertTrue(G.USER_SCORES > 3 * 20 + 10 * 60);
        // The moves left at the win are spent before the test reads the count, so none remain.
        assertTrue(G.USER_MOVE_TIME <= 0);
        // Game.play treats level data 4 as locked and replaces it with 0, so a stored 0 for level
        // 8 means the win opened it.
        int stars = GameData.getLevelData(1, 7, 4);
        assertTrue(stars >= 1 && stars <= 3);
        assertEquals(0, GameData.getLevelData(1, 8, 4));
        assertEquals(G.USER_SCORES, GameData.pref.getInteger("charpter1_best_level7", 0));
        assertEquals(Long.valueOf(GameData.getAllLevels()), Games.Leaderboards.getLastScore("leaderboard_high_score"));
        // Exactly one finishLevel report for this level, however many frames the dialog stays up.
        assertEquals(1, ShadowLog.getLogsForTag("UMGameAgent").stream().filter(l -> l.msg.equals("finishLevel chp1_007")).count());
        // A success dialog made with its last flag true stands at x 0 after one second of actions.
        Dialog_Success pinned = Dialog_Success.make(GameScreen.stageX, null, true);
        pinned.act(1);
        assertEquals(0, pinned.getX(), 0);
        pinned.remove();

        game.tap(380, 580);
        game.waitFor("CharpterScreen_Scroll");
        game.tap(118, 208);
        game.waitFor("SelectScreen");
        Stage stage = (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
        Image icon = (Image) stage.hit(75 + 2 * 110, 600 - 135, true);
        String region = ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) icon.getDrawable()).getRegion()).name;
        assertEquals("icon1_" + stars, region);
    }

    @Test
    public void nextOpensTheFollowingLevelAndChapter() {
        Game game = Game.start();
        game.play(1, 7);
        win(game);
        game.tap(240, 249);
        game.d.waitUntil(() -> "ScreenLevel_8".equals(game.screen()), 30);
        assertEquals(8, G.GAMELEVEL);
        game.d.close();

        Game last = Game.start();
        // Level 48 is on page (48 - 1) / 16 = 2, so play drags twice, then taps slot 15 at x 405,
        // y 195.
        last.play(1, 48);
        // All five colour counts already equal their targets, so the line's crush is what sets off
        // the check.
        for (int i = 0; i < 5; i++) G.USER_CANDY.set(i, G.USER_CANDY_TARGET.get(i));
        lineOfColour0(last);
        assertTrue(last.d.waitUntil(() -> shows(Dialog_Success.class), 60));
        last.d.waitSeconds(1);
        last.tap(240, 249);
        // After the chapter's last level, next opens chapter 2's first level.
        last.d.waitUntil(() -> G.GAMECHP == 2 && MyGame.game.getScreen() instanceof GameScreen, 30);
        assertEquals("com.game.chp2.ScreenLevel_1", MyGame.game.getScreen().getClass().getName());
    }

    @Test
    public void aLossGetsOneFinalTryThenTheFailDialog() {
        Game game = Game.start();
        game.play(1, 7);
        // With one move left, the line uses it and the level is lost.
        G.USER_MOVE_TIME = 1;
        Game.recolor();
        // This special candy must be gone from the candy list by the time the fail dialog shows,
        // and FinalTry.TIMES1 must be back to 0.
        Candy special = Game.candy(6, 3);
        special.setType(1);
        lineOfColour0(game);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Fail.class), 60));
        assertFalse(GameScreen.candyArrayList.contains(special));
        assertEquals(0, FinalTry.TIMES1);
        assertTrue(logged("UMGameAgent", "failLevel chp1_007"));
        game.d.waitSeconds(1);
        GameScreen level = (GameScreen) MyGame.game.getScreen();
        // Retry builds a new screen for level 7; the old instance is kept to tell the two apart.
        game.tap(240, 313);
        game.d.waitUntil(() -> MyGame.game.getScreen() instanceof GameScreen && MyGame.game.getScreen() != level, 30);
        assertEquals(7, G.GAMELEVEL);
        game.d.waitSeconds(1);
        // Closes the new level's goal card.
        game.tap(240, 252);
        game.d.waitSeconds(1);
        G.USER_MOVE_TIME = 1;
        lineOfColour0(game);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Fail.class), 60));
        game.d.waitSeconds(1);
        game.tap(380, 518);
        game.waitFor("CharpterScreen_Scroll");
    }

    @Test
    public void everyThirdFailOffersAVideoForMoreMoves() {
        Game game = Game.start();
        game.play(1, 7);
        // With two fails already counted, this one brings the video offer instead of the fail
        // dialog.
        GameScreen.TIME_OF_FAIL = 2;
        G.USER_MOVE_TIME = 1;
        lineOfColour0(game);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Video.class), 60));
        game.d.waitSeconds(1);
        // Accepting the video gives 5 moves and resumes play in state 1; the next swap uses one,
        // leaving 4.
        game.tap(235, 265);
        game.d.waitSeconds(1);
        assertEquals(5, G.USER_MOVE_TIME);
        assertEquals(1, G.GAME_STATE);
        assertTrue(logged("SDKAgent", "showVideo"));
        lineOfColour0(game);
        game.settle();
        assertEquals(4, G.USER_MOVE_TIME);

        GameScreen.TIME_OF_FAIL = 2;
        G.USER_MOVE_TIME = 1;
        lineOfColour0(game);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Video.class), 60));
        game.d.waitSeconds(1);
        // Declining the offer falls through to the fail dialog.
        game.tap(388, 585);
        assertTrue(game.d.waitUntil(() -> shows(Dialog_Fail.class), 10));
    }

    @Test
    public void aBigCascadeIsPraisedBeforeTheNextSwap() {
        Game game = Game.start();
        game.play(1, 7);
        Game.recolor();
        // A type 4 candy swapped with its neighbour starts a cascade that is praised. The flag is
        // up when touches return and is cleared within two seconds.
        Game.candy(3, 3).setType(4);
        game.swipe(3, 3, 0, 1);
        game.d.waitUntil(() -> G.FLAG_TOUCH_SWAP_EN, 60);
        assertTrue(G.FLAG_HAVE_PRAISE);
        game.d.waitSeconds(2);
        assertFalse(G.FLAG_HAVE_PRAISE);
    }
}
