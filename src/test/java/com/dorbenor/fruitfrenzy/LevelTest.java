/*
 * Opens chapter 1 levels and checks the running level. On level 1-7 that is the dealt board, the
 * locks and the goal card. Level 1 has a tutorial, and time level 9 has a clock. The pause menu is
 * tested, and so are swaps refused by a lock or by a stick on level 17. Assertions read statics of
 * G, GameScreen and the dialog classes directly while Game runs frames and taps.
 */
package com.dorbenor.fruitfrenzy;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.set.GameSet67;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.tordarel.barrier.Lock;
import com.tordarel.data.GameData;
import com.tordarel.dialog.Dialog_Guide;
import com.tordarel.dialog.Dialog_Pause;
import com.tordarel.dialog.Dialog_Start;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.tordarel.widget.GameSuccessFail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A level opens and runs: board, goal card, tutorial, clock, pause, locks and sticks (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    /**
     * The goal card counts only as a Dialog_Start among the direct actors of GameScreen.stage.
     */
    static boolean cardShows() {
        for (Actor a : GameScreen.stage.getActors()) if (a instanceof Dialog_Start) return true;
        return false;
    }

    /** The neighbour of c at (dr, dc) holds a candy of c's colour. */
    static boolean sameColour(Cube c, int dr, int dc) {
        // A neighbour off the board or hidden counts as different. The lookup reads the
        // neighbour's candy without a null check, so it relies on every visible cell holding one.
        Cube n = Cube.getCubeVisible(c.row + dr, c.col + dc);
        return n != null && n.getCandyFromArray().color == c.getCandyFromArray().color;
    }

    @Test
    public void aLevelOpensWithItsBoardAndGoalCard() {
        Game game = Game.start();
        // Stores 0 for level 7, the open mark Game.play uses, so the level select lets it start.
        GameData.putLevelData(1, 7, 0);
        game.openChapter(1);
        game.openLevel(7);
        assertEquals("ScreenLevel_7", game.screen());
        for (Cube c : Cube.getVisibleCubes()) {
            Candy candy = c.getCandyFromArray();
            assertTrue(candy.color < G.COLOR_COUNT && candy.getParent() != null);
            // Any line of three has a middle cell whose two neighbours on that axis match it.
            // Checking both axes at every cell therefore shows the deal left no line.
            assertFalse(sameColour(c, 1, 0) && sameColour(c, -1, 0));
            assertFalse(sameColour(c, 0, 1) && sameColour(c, 0, -1));
        }
        assertEquals(56, Cube.getVisibleSum());
        // Cells (3,0), (4,0) and (5,0) hold locks: code 4, with a Lock actor found at each centre.
        for (int row = 3; row <= 5; row++) {
            assertEquals(4, Game.cube(row, 0).HAS_WHAT);
            assertTrue(Lock.getLock(Game.cube(row, 0).getPosition()) != null);
        }
        assertEquals(3, G.ShowWhat);
        // Only ShowWhat 0 puts a score list first, so with ShowWhat 3 the first target list is the
        // candy colours: 15 each of colours 0 and 1.
        assertEquals(Arrays.asList(15, 15, 0, 0, 0), GameSuccessFail.list_target.get(0));
        assertEquals(25, G.USER_MOVE_TIME);
        assertTrue(GameScreen.gp_cube.getChildren().size > Cube.getVisibleSum() / 2);
        assertTrue(cardShows());
        // Touches stay off while the card shows; closing it sets state 1 and turns them on.
        assertFalse(G.FLAG_TOUCH_SWAP_EN);
        game.tap(240, 252);
        game.d.waitSeconds(1);
        assertFalse(cardShows());
        assertEquals(1, G.GAME_STATE);
        assertTrue(G.FLAG_TOUCH_SWAP_EN);

        // A fruit goal of 2 on list index 2 is shown through a rebuilt card and the fruit goal
        // label.
        G.USER_FRUIT_TARGET = new ArrayList<>(Arrays.asList(0, 0, 2));
        G.ShowWhat = 2;
        Dialog_Start.make();
        GameSet67.makeFruitLabel();
        // The rebuilt card is the newest stage actor and the label the newest gp_bg child; each
        // must hold an image of region ffruit2.
        assertTrue(showsRegion(GameScreen.stage.getActors().peek(), "ffruit2"));
        assertTrue(showsRegion(GameScreen.gp_bg.getChildren().peek(), "ffruit2"));
    }

    static boolean showsRegion(Actor group, String name) {
        // Only direct Image children with atlas-region drawables are examined; images inside
        // nested groups are not found.
        for (Actor a : ((Group) group).getChildren())
            if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                    && name.equals(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion()).name))
                return true;
        return false;
    }

    @Test
    public void theTutorialLetsOnlyItsCandiesMove() {
        Game game = Game.start();
        game.openChapter(1);
        // Level 1 opens on a fresh install and runs the tutorial once its card closes.
        game.openLevel(1);
        game.tap(240, 252);
        game.d.waitSeconds(1);
        assertTrue(G.FLAG_GUIDE_HAVE);
        assertSame(GameScreen.stage, GameScreen.dialogGp_Guide.getStage());
        Candy a = Dialog_Guide.guideCandyList.get(0), b = Dialog_Guide.guideCandyList.get(1);
        Cube ca = a.getCubeFromArray(), cb = b.getCubeFromArray();
        Candy other = Game.candy(6, 6);
        // A swipe on a candy outside the tutorial pair is refused: touches stay on and the same
        // candy stays at (6,6).
        game.swipe(6, 6, -1, 0);
        assertTrue(G.FLAG_TOUCH_SWAP_EN);
        assertSame(other, Game.candy(6, 6));
        // Swiping the first tutorial candy toward the second, by their row and column difference,
        // ends the guide, detaches its group and scores.
        game.swipe(ca.row, ca.col, cb.row - ca.row, cb.col - ca.col);
        game.settle();
        assertFalse(G.FLAG_GUIDE_HAVE);
        assertNull(GameScreen.dialogGp_Guide.getStage());
        assertTrue(G.USER_SCORES > 0);
    }

    @Test
    public void aTimeLevelCountsDownOncePlayStarts() {
        Game game = Game.start();
        game.play(1, 9);
        assertEquals(1, G.FLAG_MODE_MOVE_TIME);
        game.d.waitSeconds(2);
        // The clock still reads 90 two seconds after the card closed. After the tap at (240, 360)
        // it drops by one per second, so 3.1 seconds later it shows 87.
        assertEquals(90, G.USER_MOVE_TIME);
        game.tap(240, 360);
        game.d.waitSeconds(3.1f);
        assertEquals(87, G.USER_MOVE_TIME);
    }

    @Test
    public void pauseStopsTheBoardAndItsMenuWorks() {
        Game game = Game.start();
        game.play(1, 7);
        GameScreen level = (GameScreen) MyGame.game.getScreen();
        // The pause button shows the pause group with every button and sets flag_game_enable
        // false.
        game.tap(465, 782);
        game.d.waitSeconds(1);
        assertTrue(GameScreen.gp_paused.isVisible());
        assertFalse(G.flag_game_enable);
        for (Image button : Dialog_Pause.imgList) assertTrue(button.isVisible());
        // Resume returns play to state 1 and hides the pause group.
        game.tap(240, 489);
        game.d.waitSeconds(1);
        assertEquals(1, G.GAME_STATE);
        assertFalse(GameScreen.gp_paused.isVisible());

        // The back key also opens the pause menu.
        game.d.back();
        game.d.waitSeconds(1);
        assertTrue(GameScreen.gp_paused.isVisible());
        // These two buttons turn sound and music off, and the music setting is saved at once.
        game.tap(183, 252);
        game.tap(307, 252);
        assertFalse(G.EN_SOUND);
        assertFalse(G.EN_MUSIC);
        assertFalse(GameData.getMusicData());
        // Retry makes a new screen for level 7, told apart from the kept instance.
        game.tap(240, 412);
        game.d.waitUntil(() -> MyGame.game.getScreen() instanceof GameScreen && MyGame.game.getScreen() != level, 30);
        assertEquals("ScreenLevel_7", game.screen());
        assertEquals(7, G.GAMELEVEL);

        game.d.waitSeconds(1);
        game.tap(240, 252);
        game.d.waitSeconds(1);
        game.d.back();
        game.d.waitSeconds(1);
        // After the card is closed and back reopens pause, this button leaves for the chapter map.
        game.tap(240, 329);
        game.waitFor("CharpterScreen_Scroll");
    }

    @Test
    public void aLockedCandyCannotBePickedAndASticksBlocksASwap() {
        Game game = Game.start();
        game.play(1, 7);
        Candy locked = Game.candy(3, 0);
        // The candy under the lock at (3,0) cannot be picked: touches stay on and it stays in
        // place.
        game.swipe(3, 0, 0, 1);
        assertTrue(G.FLAG_TOUCH_SWAP_EN);
        assertSame(locked, Game.candy(3, 0));
        game.d.close();

        game = Game.start();
        game.play(1, 17);
        Candy left = Game.candy(3, 4), right = Game.candy(4, 4);
        // On level 17 the swap between (3,4) and (4,4) is blocked: both candies stay and the left
        // one has actions queued.
        game.swipe(3, 4, 1, 0);
        assertTrue(G.FLAG_TOUCH_SWAP_EN);
        assertSame(left, Game.candy(3, 4));
        assertSame(right, Game.candy(4, 4));
        assertTrue(left.getActions().size > 0);
    }
}
