/*
 * Plays real moves on real levels and checks the board afterwards. Each test starts the game
 * through the Game helper, opens a level with play and calls recolor. It then paints chosen
 * colours onto cells so that one swipe completes a known line, and calls settle before asserting.
 * Cells are (row, col) as in Cube.row and Cube.col, and candies fall toward a lower col, as the
 * fallsTwice check shows. Results are read from the static G counters and
 * GameScreen.candyArrayList.
 */
package com.dorbenor.fruitfrenzy;

import com.me.mygdxgame.GameScreen;
import com.tordarel.barrier.Lock;
import com.tordarel.g.G;
import com.tordarel.widget.Brick;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A move: swap, crush, fall, refill, cascade, and what crushes count for (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class MoveTest {

    /** Every visible cell without cream or virus holds one candy, and the candy list is the board's. */
    static void assertBoardFull() {
        // A candy counts as settled only when its y is within one pixel of its cell's. Equal sizes
        // plus containsAll make the board's candies and the list agree, so a crushed candy left in
        // the list or a refill missing from it fails.
        ArrayList<Candy> onBoard = new ArrayList<Candy>();
        for (Cube c : Cube.getVisibleCubes()) {
            Candy candy = c.getCandyFromArray();
            // The candy is read before the skip, but cells whose HAS_WHAT is 5 or 6 may hold none.
            if (c.HAS_WHAT == 5 || c.HAS_WHAT == 6) continue;
            assertNotNull("candy on " + c.getRowColString(), candy);
            assertEquals(c.getPosition().y, candy.getPosition().y, 1);
            onBoard.add(candy);
        }
        assertEquals(onBoard.size(), GameScreen.candyArrayList.size());
        assertTrue(onBoard.containsAll(GameScreen.candyArrayList));
    }

    @Test
    public void aLineIsCrushedAndTheFallCascades() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        // Colour 4 on (2,2), (3,2) and (4,3): the swipe moves (4,3) to (4,2), making the line
        // (2,2) to (4,2). Colour 3 on (1,2), (2,3) and (3,3) waits for the cascade: once the first
        // line goes, (2,3) and (3,3) drop to col 2 beside (1,2) and form a second line.
        Game.paint(2, 2, 4);
        Game.paint(3, 2, 4);
        Game.paint(4, 3, 4);
        Game.paint(1, 2, 3);
        Game.paint(2, 3, 3);
        Game.paint(3, 3, 3);
        // (1,3) gets colour 1 so that (1,3), (2,3), (3,3) are not already a colour-3 line before
        // the swipe.
        Game.paint(1, 3, 1);
        ArrayList<Candy> before = new ArrayList<Candy>(GameScreen.candyArrayList);
        // The candy on (2,4) drops one cell for each of the two crushes, ending on (2,2).
        Candy fallsTwice = Game.candy(2, 4);
        game.swipe(4, 3, 0, -1);
        // Right after the swipe, swapping is still off, so the cascade is not over yet; the checks
        // below run once it is back on.
        assertFalse(G.FLAG_TOUCH_SWAP_EN);
        game.d.waitUntil(() -> G.FLAG_TOUCH_SWAP_EN, 30);
        // Two lines of three make six crushed candies, so the score must reach at least 20 for
        // each, 120 in all, and one move is taken from the 20 the level starts with.
        assertTrue(G.USER_SCORES >= 6 * 20);
        assertEquals(19, G.USER_MOVE_TIME);
        game.settle();
        assertBoardFull();
        assertSame(fallsTwice, Game.candy(2, 2));
        // Candies that were not on the board before the move are the refills, at least one per
        // crushed candy.
        ArrayList<Candy> fresh = new ArrayList<Candy>(GameScreen.candyArrayList);
        fresh.removeAll(before);
        assertTrue(fresh.size() >= 6);
    }

    @Test
    public void aSwapWithoutALineGoesBack() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        Candy a = Game.candy(2, 2), b = Game.candy(3, 2);
        // After recolor, swapping (2,2) with (3,2) makes no line, so both candies go back, no move
        // is used and nothing is scored.
        game.swipe(2, 2, 1, 0);
        game.settle();
        assertSame(a, Game.candy(2, 2));
        assertSame(b, Game.candy(3, 2));
        assertEquals(a.getPosition().x, Game.cube(2, 2).getPosition().x, 1);
        assertEquals(20, G.USER_MOVE_TIME);
        assertEquals(0, G.USER_SCORES);
    }

    @Test
    public void crushesCountBricksSnowAndColours() {
        Game game = Game.start();
        game.play(1, 11);
        Game.recolor();
        // Level 1-11: colour 4 on (2,1), (2,2) and (1,3); moving (1,3) to (2,3) crushes a line
        // that must count three bricks.
        Game.paint(2, 1, 4);
        Game.paint(2, 2, 4);
        Game.paint(1, 3, 4);
        game.swipe(1, 3, 1, 0);
        game.settle();
        assertEquals(3, G.USER_BRICK);
        // A first line over (3,5) leaves the same Brick object in place; only a second line
        // removes it and raises the brick count.
        Brick twoLayers = Brick.get(Game.cube(3, 5).getPosition());
        doubleBrickLine(game);
        assertSame(twoLayers, Brick.get(Game.cube(3, 5).getPosition()));
        int bricks = G.USER_BRICK;
        doubleBrickLine(game);
        assertNull(Brick.get(Game.cube(3, 5).getPosition()));
        assertTrue(G.USER_BRICK > bricks);
        // The first game is closed before the second one starts, on level 1-12.
        game.d.close();

        game = Game.start();
        game.play(1, 12);
        Game.recolor();
        // Moving (2,2) to (2,1) completes (0,1), (1,1), (2,1) in colour 0. It must count two snow
        // and at least three colour-0 candies, and leave (1,0) with HAS_WHAT 1.
        Game.paint(0, 1, 0);
        Game.paint(1, 1, 0);
        Game.paint(2, 2, 0);
        game.swipe(2, 2, 0, -1);
        game.settle();
        assertEquals(2, G.USER_SNOW);
        assertTrue(G.USER_CANDY.get(0) >= 3);
        assertEquals(1, Game.cube(1, 0).HAS_WHAT);
    }

    /** A line over the double bricks on (3,5) and (3,6). */
    static void doubleBrickLine(Game game) {
        // Moving (2,7) to (3,7) completes the line (3,5), (3,6), (3,7).
        Game.recolor();
        Game.paint(3, 5, 4);
        Game.paint(3, 6, 4);
        Game.paint(2, 7, 4);
        game.swipe(2, 7, 1, 0);
        game.settle();
    }

    @Test
    public void iceAndLocksBreakAndFreeTheirCandy() {
        Game game = Game.start();
        game.play(1, 20);
        Game.recolor();
        // The candies are taken before the move, so the sameness checks show that the lock on
        // (1,0) and the ice on (4,0) broke while their candies stayed. The line (1,0), (2,0),
        // (3,0) is made by moving (3,1) to (3,0).
        Candy locked = Game.candy(1, 0);
        Candy iced = Game.candy(4, 0);
        Game.paint(1, 0, 4);
        Game.paint(2, 0, 4);
        Game.paint(3, 1, 4);
        game.swipe(3, 1, 0, -1);
        game.settle();
        assertNull(Lock.getLock(Game.cube(1, 0).getPosition()));
        assertEquals(1, Game.cube(1, 0).HAS_WHAT);
        assertSame(locked, Game.candy(1, 0));
        assertEquals(1, Game.cube(4, 0).HAS_WHAT);
        assertSame(iced, Game.candy(4, 0));
    }

    @Test
    public void fruitsFallAndAreCountedAtTheirExits() {
        Game game = Game.start();
        game.play(1, 16);
        Game.recolor();
        Game.paint(1, 2, 4);
        Game.paint(2, 2, 4);
        Game.paint(3, 3, 4);
        game.swipe(3, 3, 0, -1);
        game.settle();
        Candy fruit = null;
        // The last candy in the list with type 10 or more is taken as the fruit.
        for (Candy c : GameScreen.candyArrayList) if (c.type >= 10) fruit = c;
        assertNotNull(fruit);
        Cube cube = fruit.getCubeFromArray();
        int row = cube.row;
        // Each pass crushes a line of three in the column below the fruit's. It stops once either
        // fruit counter is nonzero, or after col 0.
        for (int col = cube.col - 1; col >= 0 && G.USER_FRUIT0 + G.USER_FRUIT1 == 0; col--) {
            Game.recolor();
            // x keeps the line on rows 1 to 7, and the swiped candy comes from a row other than
            // the fruit's. For a fruit on row 3, x = 2 and moved = 2, so rows 3 and 4 are painted
            // on col and (2, col+1) moves down to (2, col). For row 1, x = 1 equals the row, so
            // moved = 2.
            int x = Math.max(1, Math.min(row - 1, 5));
            int moved = x == row ? x + 1 : x;
            for (int r = x; r <= x + 2; r++) if (r != moved) Game.paint(r, col, 4);
            Game.paint(moved, col + 1, 4);
            game.swipe(moved, col + 1, 0, -1);
            game.settle();
        }
        // Exactly one fruit is counted across the two counters, and it has left the candy list.
        assertEquals(1, G.USER_FRUIT0 + G.USER_FRUIT1);
        assertFalse(GameScreen.candyArrayList.contains(fruit));
    }

    @Test
    public void aCellUnderABarrierFillsSideways() {
        Game game = Game.start();
        game.play(1, 2);
        ((GameScreen) com.me.mygdxgame.MyGame.game.getScreen()).makeBarrier(3, 4, GameScreen.barrier_type_cream3);
        Game.recolor();
        Game.paint(2, 3, 4);
        Game.paint(4, 3, 4);
        Game.paint(3, 2, 4);
        game.swipe(3, 2, 0, 1);
        game.settle();
        assertEquals(5, Game.cube(3, 4).HAS_WHAT);
        assertBoardFull();
    }

    @Test
    public void candiesFallThroughPortals() {
        Game game = Game.start();
        game.play(2, 2);
        // Level 2-2 has HAS_WHAT 9 on (5,7). Moving (7,6) to (7,7) completes the line (5,7),
        // (6,7), (7,7), and the candy from (0,0) must end on (5,7).
        assertEquals(9, Game.cube(5, 7).HAS_WHAT);
        Game.recolor();
        Candy entering = Game.candy(0, 0);
        Game.paint(5, 7, 4);
        Game.paint(6, 7, 4);
        Game.paint(7, 6, 4);
        game.swipe(7, 6, 0, 1);
        game.settle();
        assertSame(entering, Game.candy(5, 7));
        assertBoardFull();
    }
}
