/*
 * Checks the screens before a level on a fresh install. On the start screen these are the assets,
 * music and layout scale, and the sound, music, rate, leaderboard, promo and back controls. It
 * also checks the chapter map's locks, the level select's pages and locks, and the back key's path
 * out through the menus. Each test starts through Game.start. Robolectric shadows supply the
 * started intents, alert dialogs and Android logs that are asserted.
 */
package com.dorbenor.fruitfrenzy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Array;
import com.me.mygdxgame.SelectScreen;
import com.me.mygdxgame.StartScreen;
import com.tordarel.g.G;
import com.game.music.GameMusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen, chapter map and level select (issue 2). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launchLoadsTheMenuAndFollowsTheDisplay() {
        // On the default test display the layout is the normal one: scale 1, no ad offset and a
        // native width of 420.
        Game game = Game.start();
        assertEquals("StartScreen", G.name_screen);
        assertNotNull(com.tordarel.res.AtlasCandy.atlas_notgame.findRegion("fplay"));
        assertTrue(GameMusic.gameBgMusic.isPlaying());
        assertEquals(1f, G.MY_SCALE, 0.01f);
        assertFalse(G.BeSmallPhone);
        assertEquals(0, G.Y_AD);
        assertEquals(420, G.W_native);
    }

    /**
     * The qualifiers give a 320 x 480 dp display at mdpi, which the game lays out as a small phone
     * with scale 0.9 and native width 280.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void aSmallPhoneIsLaidOutAsSmall() {
        Game.start();
        assertTrue(G.BeSmallPhone);
        assertEquals(0.9f, G.MY_SCALE, 0.01f);
        assertEquals(280, G.W_native);
    }

    @Test
    public void soundAndMusicSwitchesAreSavedAndKept() {
        Game game = Game.start();
        // The start screen's sound and music buttons; five frames let the music stop.
        game.tap(180, 130);
        game.tap(300, 130);
        game.d.frames(5);
        assertFalse(G.EN_SOUND);
        assertFalse(G.EN_MUSIC);
        assertFalse(GameMusic.gameBgMusic.isPlaying());
        // The switch is saved as candysound in the candy preferences, the same store Game.start
        // hands to GameData.
        assertFalse(game.d.activity().getSharedPreferences("candy", 0).getBoolean("candysound", true));
        game.d.close();

        // A fresh start reads the saved switches back; one more tap turns music on again.
        Game again = Game.start();
        assertFalse(G.EN_SOUND);
        assertFalse(G.EN_MUSIC);
        again.tap(300, 130);
        again.d.frames(5);
        assertTrue(G.EN_MUSIC);
        assertTrue(GameMusic.gameBgMusic.isPlaying());
    }

    @Test
    public void rateOpensTheMarket() {
        Game game = Game.start();
        // The rate button starts an activity whose intent points at the game's store page.
        game.tap(120, 200);
        game.d.waitSeconds(0.5f);
        Intent intent = shadowOf(game.d.activity()).getNextStartedActivity();
        assertEquals("market://details?id=com.dorbenor.fruitfrenzy", intent.getData().toString());
    }

    @Test
    public void leaderboardSignsInFirstThenOpens() {
        Game game = Game.start();
        // The first tap only signs in and starts no activity for a result; the second opens the
        // leaderboard with request code 5001.
        game.tap(360, 200);
        game.d.waitSeconds(0.5f);
        assertTrue(shadowOf(game.d.activity()).peekNextStartedActivityForResult() == null);
        game.tap(360, 200);
        game.d.waitSeconds(0.5f);
        assertEquals(5001, shadowOf(game.d.activity()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void promoIconPulsesAndOpens() {
        Game game = Game.start();
        StartScreen start = com.me.mygdxgame.MyGame.game.startScreen;
        // The promo icon shows with a repeating action first in its list, and tapping it reports
        // iconClick.
        assertTrue(start.img_dev_ad.isVisible());
        assertTrue(start.img_dev_ad.getActions().first() instanceof RepeatAction);
        game.tap(240, 160);
        game.d.waitSeconds(0.5f);
        assertTrue(ShadowLog.getLogsForTag("SDKAgent").stream().anyMatch(l -> l.msg.equals("iconClick")));
    }

    @Test
    public void backOnStartAsksBeforeLeaving() {
        Game game = Game.start();
        // Back on the start screen asks through an alert: the negative button keeps the activity,
        // the positive one finishes it.
        game.d.back();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game.d.idle();
        assertFalse(game.d.activity().isFinishing());
        game.d.back();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.d.idle();
        assertTrue(game.d.activity().isFinishing());
    }

    @Test
    public void chapterMapOpensOnlyUnlockedChapters() {
        Game game = Game.start();
        game.tap(240, 300);
        game.waitFor("CharpterScreen_Scroll");
        // Taps on chapters 2 and 3, at the points Game.openChapter uses, leave the map as it is on
        // a fresh install; chapter 1 opens.
        game.tap(373, 378);
        game.tap(136, 496);
        game.d.waitSeconds(0.5f);
        assertEquals("CharpterScreen_Scroll", game.screen());
        game.tap(118, 208);
        game.waitFor("SelectScreen");
        assertEquals(1, G.GAMECHP);
    }

    @Test
    public void levelSelectTurnsPagesAndOpensOpenLevels() {
        Game game = Game.start();
        game.openChapter(1);
        // By Game.openLevel's formula, slot 1 sits at x 75 + 110 = 185, y 600 and is level 2. It
        // is still locked, so the select stays.
        game.tap(185, 600);
        game.d.waitSeconds(0.5f);
        assertEquals("SelectScreen", game.screen());
        // A right-to-left drag turns to page 1 and moves the pages one 480-wide stage to x -480;
        // the opposite drag turns back.
        game.d.drag(400, 400, 100, 400);
        game.d.waitSeconds(0.5f);
        assertEquals(1, SelectScreen.CURRENT_PAGE);
        assertEquals(-480, SelectScreen.CURRENT_POSTION.x, 0.1f);
        game.d.drag(100, 400, 400, 400);
        game.d.waitSeconds(0.5f);
        assertEquals(0, SelectScreen.CURRENT_PAGE);
        game.d.drag(400, 400, 100, 400);
        // Back leaves the select even after a page turn. Reopening starts on the first page, which
        // is why (75, 600) is level 1 and leads to the load screen.
        game.d.back();
        game.waitFor("CharpterScreen_Scroll");
        game.tap(118, 208);
        game.waitFor("SelectScreen");
        game.tap(75, 600);
        game.waitFor("LoadScreen2");
        assertEquals(1, G.GAMELEVEL);
    }

    /** Meshes this run of the program holds: each stage's batch has one. */
    static int meshes() throws ReflectiveOperationException {
        // libGDX keeps managed meshes in a static map keyed by Application; the list for Gdx.app
        // is read by reflection.
        Field f = Mesh.class.getDeclaredField("meshes");
        f.setAccessible(true);
        return ((Map<?, Array<?>>) f.get(null)).get(Gdx.app).size;
    }

    @Test
    public void backReturnsThroughTheMenus() throws ReflectiveOperationException {
        Game game = Game.start();
        game.openChapter(1);
        game.d.back();
        game.waitFor("CharpterScreen_Scroll");
        // The count taken on the chapter map must hold after the select opens and back leaves it,
        // so leaving the select frees the mesh its stage added.
        int meshes = meshes();
        game.tap(118, 208);
        game.waitFor("SelectScreen");
        game.d.back();
        game.waitFor("CharpterScreen_Scroll");
        assertEquals(meshes, meshes());
        // Back from the chapter map returns to the start screen.
        game.d.back();
        game.waitFor("StartScreen");
    }
}
