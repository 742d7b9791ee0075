/*
 * Checks what special candies, combos, acting barriers, timer bombs, reshuffles and the idle hint
 * do in real play, mostly on level 1-2. lineOf paints a line of n candies finished by a swap onto
 * (3,2), and crushAt32 then crushes whatever sits on (3,2). on and allGone record candies before a
 * move and check afterwards that none is left in GameScreen.candyArrayList. Special kinds are told
 * apart by Candy.type, which is set either by a painted line or by setType.
 */
package com.dorbenor.fruitfrenzy;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.me.mygdxgame.GameScreen;
import com.tordarel.barrier.Moveable;
import com.tordarel.barrier.Virus;
import com.tordarel.dialog.Dialog_Fail;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage_BombCount;
import com.tordarel.match.NoMoreMatch;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.tordarel.widget.Frames2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Specials, combos, barriers that act, timer bombs, reshuffles and the hint (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

    /** The candies now on these cells. */
    static ArrayList<Candy> on(int[][] cells) {
        // The candies are read now, so later checks follow these objects wherever they move.
        ArrayList<Candy> list = new ArrayList<Candy>();
        for (int[] c : cells) list.add(Game.candy(c[0], c[1]));
        return list;
    }

    static boolean allGone(ArrayList<Candy> candies) {
        // Gone means absent from GameScreen.candyArrayList; an empty list counts as all gone.
        for (Candy c : candies) if (GameScreen.candyArrayList.contains(c)) return false;
        return true;
    }

    /** On level 1-2: paints a line of n candies of colour 4 along col 2 from x 1, completed by a swap. */
    static void lineOf(Game game, int n) {
        // For n = 4, (1,2), (2,2) and (4,2) are painted and (3,3) moves to (3,2), giving four from
        // (1,2) to (4,2); n = 5 adds (5,2). The swiped candy ends on (3,2), where the tests look
        // for the new special.
        Game.recolor();
        for (int x = 1; x <= n; x++) if (x != 3) Game.paint(x, 2, 4);
        Game.paint(3, 3, 4);
        game.swipe(3, 3, 0, -1);
        game.settle();
    }

    /** Crushes the candy on (3,2) in a line with (2,2) and (4,2), completed from (4,3). */
    static void crushAt32(Game game) {
        Game.recolor();
        // Both partners take (3,2)'s current colour, so whatever sits there is crushed when (4,3)
        // moves to (4,2).
        Game.paint(2, 2, Game.candy(3, 2).color);
        Game.paint(4, 3, Game.candy(3, 2).color);
        game.swipe(4, 3, 0, -1);
        game.settle();
    }

    @Test
    public void fourInALineMakesALineSpecialThatClearsItsLine() {
        Game game = Game.start();
        game.play(1, 2);
        lineOf(game, 4);
        // Type 1 on (3,2), counted once in USER_SPECIAL. Crushing it must also clear (0,2), (6,2)
        // and (7,2), which lie outside the line of three.
        assertEquals(1, Game.candy(3, 2).type);
        assertEquals(1, G.USER_SPECIAL);
        ArrayList<Candy> line = on(new int[][]{{0, 2}, {6, 2}, {7, 2}});
        crushAt32(game);
        assertTrue(allGone(line));
    }

    @Test
    public void anLOrTMakesABombThatClearsAroundIt() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        Game.paint(2, 2, 4);
        Game.paint(4, 2, 4);
        Game.paint(3, 3, 4);
        // (3,1) moved to (3,2) joins (2,2) and (4,2) in one direction and (3,3) and (3,4) in the
        // other. This T must leave type 3 on (3,2), and its blast must take the diagonal cells
        // (2,1), (4,1) and (2,3).
        Game.paint(3, 4, 4);
        Game.paint(3, 1, 4);
        game.swipe(3, 1, 0, 1);
        game.settle();
        assertEquals(3, Game.candy(3, 2).type);
        ArrayList<Candy> around = on(new int[][]{{2, 1}, {4, 1}, {2, 3}});
        crushAt32(game);
        assertTrue(allGone(around));
    }

    @Test
    public void fiveInALineMakesAKingForAColourOrTheBoard() {
        Game game = Game.start();
        game.play(1, 2);
        lineOf(game, 5);
        Candy king = Game.candy(3, 2);
        assertEquals(4, king.type);
        Game.recolor();
        ArrayList<Candy> colour = new ArrayList<Candy>();
        // The king on (3,2) is swapped with (3,3). Every type-0 candy of (3,3)'s colour, noted
        // before the swap, must go, and so must the king.
        int c = Game.candy(3, 3).color;
        for (Candy candy : GameScreen.candyArrayList) if (candy.color == c && candy.type == 0) colour.add(candy);
        game.swipe(3, 2, 0, 1);
        game.settle();
        assertTrue(allGone(colour));
        assertFalse(GameScreen.candyArrayList.contains(king));

        Game.recolor();
        // Two adjacent kings swapped must clear every candy on the board at that moment.
        Game.candy(2, 2).setType(4);
        Game.candy(3, 2).setType(4);
        ArrayList<Candy> all = new ArrayList<Candy>(GameScreen.candyArrayList);
        game.swipe(2, 2, 1, 0);
        game.settle();
        assertTrue(allGone(all));
    }

    @Test
    public void twoSpecialsSwappedGoOffTogether() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        // Types 1 and 2 swapped on (2,3) and (3,3): the candies at both ends of col 3 and at (2,1)
        // and (2,6) must all go.
        Game.candy(2, 3).setType(1);
        Game.candy(3, 3).setType(2);
        ArrayList<Candy> lines = on(new int[][]{{0, 3}, {7, 3}, {2, 1}, {2, 6}});
        game.swipe(2, 3, 1, 0);
        game.settle();
        assertTrue(allGone(lines));
    }

    @Test
    public void aSpecialCountsForASpecialsGoal() {
        Game game = Game.start();
        game.play(1, 13);
        // Level 1-13 has ShowWhat 5. Moving (2,7) to (2,6) makes four in a line from (0,6) to
        // (3,6), which must add one to USER_SPECIAL.
        assertEquals(5, G.ShowWhat);
        Game.recolor();
        Game.paint(0, 6, 4);
        Game.paint(1, 6, 4);
        Game.paint(3, 6, 4);
        Game.paint(2, 7, 4);
        game.swipe(2, 7, 0, -1);
        game.settle();
        assertEquals(1, G.USER_SPECIAL);
    }

    @Test
    public void virusesSpreadAndMoveablesMove() {
        Game game = Game.start();
        game.play(1, 18);
        // Level 1-18 starts with two viruses; after a move that crushes (5,6), (6,6) and (7,6)
        // there must be three.
        assertEquals(2, Virus.getAllVirus().size());
        Game.recolor();
        Game.paint(5, 6, 4);
        Game.paint(6, 6, 4);
        Game.paint(7, 7, 4);
        game.swipe(7, 7, 0, -1);
        game.settle();
        assertEquals(3, Virus.getAllVirus().size());
        game.d.close();

        game = Game.start();
        game.play(1, 19);
        ArrayList<Cube> before = new ArrayList<Cube>();
        // Level 1-19: cells with HAS_WHAT 7 are noted before a four-line on col 7. After it, at
        // least one of them must hold another value, and three moveables must remain.
        for (Cube c : Cube.getVisibleCubes()) if (c.HAS_WHAT == 7) before.add(c);
        Game.recolor();
        Game.paint(0, 7, 4);
        Game.paint(1, 7, 4);
        Game.paint(3, 7, 4);
        Game.paint(2, 6, 4);
        game.swipe(2, 6, 0, 1);
        game.settle();
        int moved = 0;
        for (Cube c : before) if (c.HAS_WHAT != 7) moved++;
        assertTrue(moved > 0);
        assertEquals(3, Moveable.getAllMoveable().size());
    }

    @Test
    public void aTimerBombAtZeroLosesTheLevel() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        Candy bomb = Game.candy(7, 6);
        // Type 5 with bomb_count 2 and a count label makes (7,6) a timer bomb. Each move crushes
        // (1,2), (2,2), (3,2) and must lower the count by one, from 2 to 1 to 0.
        bomb.setType(5);
        bomb.bomb_count = 2;
        bomb.labelImage_BombCount = LabelImage_BombCount.make(GameScreen.gp_candy, bomb.getPosition(), 2, Frames2.frames_num9, bomb);
        for (int move = 0; move < 2; move++) {
            Game.recolor();
            Game.paint(1, 2, 4);
            Game.paint(2, 2, 4);
            Game.paint(3, 3, 4);
            game.swipe(3, 3, 0, -1);
            // The wait also ends when GAME_STATE leaves 1, since the count reaching 0 may end play
            // instead of re-enabling swaps.
            game.d.waitUntil(() -> G.FLAG_TOUCH_SWAP_EN || G.GAME_STATE != 1, 30);
            assertEquals(1 - move, bomb.bomb_count);
        }
        // The loss shows as GAME_STATE 0, isTickForBomb set, and a Dialog_Fail among stageX's
        // actors.
        game.d.waitUntil(() -> G.GAME_STATE == 0, 30);
        assertTrue(G.isTickForBomb);
        boolean fail = false;
        for (com.badlogic.gdx.scenes.scene2d.Actor a : GameScreen.stageX.getActors()) fail |= a instanceof Dialog_Fail;
        assertTrue(fail);
    }

    @Test
    public void noMoveLeftReshufflesUntilTheLimit() {
        Game game = Game.start();
        game.play(1, 2);
        Game.recolor();
        assertFalse(NoMoreMatch.check());
        // Setting flag_crush_occur and FLAG_CRUSH_CHECK_EN asks for a board check outside a move.
        // The test waits for NoMoreMatch.TIMES to reach 1, then expects check() to return true.
        G.flag_crush_occur = true;
        G.FLAG_CRUSH_CHECK_EN = 1;
        game.d.waitUntil(() -> NoMoreMatch.TIMES == 1, 10);
        game.settle();
        assertTrue(NoMoreMatch.check());

        for (Candy c : GameScreen.candyArrayList) c.setType(0);
        Game.recolor();
        // With every type set to 0 and TIMES preset to 10, the next check must push TIMES to 11
        // and end the game at GAME_STATE 0.
        NoMoreMatch.TIMES = 10;
        G.flag_crush_occur = true;
        G.FLAG_CRUSH_CHECK_EN = 1;
        assertTrue(game.d.waitUntil(() -> G.GAME_STATE == 0, 30));
        assertEquals(11, NoMoreMatch.TIMES);
    }

    @Test
    public void idleShowsAMoveUntilTheNextSwap() {
        Game game = Game.start();
        game.play(1, 7);
        // Six idle seconds must set FLAG_SWAY_HAVE, and the first candy of findMove's pair must be
        // running a RepeatAction. Making that very move must clear the flag and bring its rotation
        // back to 0.
        game.d.waitSeconds(6);
        assertTrue(G.FLAG_SWAY_HAVE);
        Candy[] move = NoMoreMatch.findMove();
        assertTrue(move[0].getActions().first() instanceof RepeatAction);
        Cube a = move[0].getCubeFromArray(), b = move[1].getCubeFromArray();
        // The swipe direction is the difference between the two candies' cells.
        game.swipe(a.row, a.col, b.row - a.row, b.col - a.col);
        game.settle();
        assertFalse(G.FLAG_SWAY_HAVE);
        assertEquals(0, move[0].getRotation(), 0.01f);
    }
}
