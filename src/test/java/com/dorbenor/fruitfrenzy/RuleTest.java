/*
 * Checks the rules beneath play without making moves. It covers whether every level of chapters 1
 * to 3 has its data and level class, and how GameSuccessFail judges won, lost or still playing
 * from the targets and the G counters. It also covers how StarRate turns a score into stars and
 * what GameData stores after a win. The judging and star tests set the static G fields and targets
 * directly and never call Game.start; the other two do.
 */
package com.dorbenor.fruitfrenzy;

import com.game.mapcolor.MapColor;
import com.game.read.ReadDataFromAsserts;
import com.tordarel.data.GameData;
import com.tordarel.g.G;
import com.tordarel.widget.GameSuccessFail;
import com.tordarel.widget.StarRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: level data, judging, stars and saving. */
@RunWith(RobolectricTestRunner.class)
public class RuleTest {

    @Test
    public void everyLevelOfTheThreeChaptersHasItsDataAndClass() throws Exception {
        Game.start();
        // Pairs of a chapter-1 level and the length of a MapColor array: that level's visible data
        // may not be longer than the array.
        int[][] fixed = {{1, MapColor.array1.length}, {2, MapColor.array2.length}, {3, MapColor.array3.length},
                {4, MapColor.array4.length}, {6, MapColor.array6.length}, {8, MapColor.array8.length}};
        for (int chp = 1; chp <= 3; chp++) {
            for (int level = 1; level <= 48; level++) {
                assertFalse(ReadDataFromAsserts.getVisibleData(chp, level).isEmpty());
                // Barrier types 0 to 10, fruit data and stick data only have to load without
                // throwing. Visible data and the eight level-data groups must be non-empty, and
                // the class ScreenLevel_<level> in package chp<chp> must exist, or Class.forName
                // throws.
                for (int type = 0; type < 11; type++) ReadDataFromAsserts.getBarrierData(chp, level, type);
                for (int group = 0; group < 8; group++) assertFalse(ReadDataFromAsserts.getLevelData(chp, level, group).isEmpty());
                ReadDataFromAsserts.getFruitData(chp, level);
                ReadDataFromAsserts.getStickData(chp, level);
                Class.forName("com.game.chp" + chp + ".ScreenLevel_" + level);
            }
        }
        for (int[] f : fixed) assertTrue(ReadDataFromAsserts.getVisibleData(1, f[0]).size() <= f[1]);
    }

    /**
     * Arrays.asList is fixed-size, so the values are copied into an ArrayList the game code can
     * change.
     */
    static ArrayList<Integer> list(Integer... values) {
        return new ArrayList<Integer>(Arrays.asList(values));
    }

    @Test
    public void aLevelIsWonWhenEveryTargetIsMetAndLostWhenMovesRunOut() {
        G.ShowWhat = 1;
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_target.addAll(Arrays.asList(list(3, 0, 0, 0, 0), list(0, 0, 0), list(4), list(0), list(0)));
        G.USER_CANDY = list(3, 0, 0, 0, 0);
        G.USER_FRUIT = list(0, 0, 0);
        G.USER_BRICK = 3;
        G.USER_SNOW = G.USER_SPECIAL = 0;
        G.USER_MOVE_TIME = 2;
        // With 3 of 4 bricks and 2 moves left the result is 0; at 0 moves it is -1; with the
        // fourth brick it is 1, even at 0 moves.
        assertEquals(0, GameSuccessFail.check_Chp6_Chp7());
        G.USER_MOVE_TIME = 0;
        assertEquals(-1, GameSuccessFail.check_Chp6_Chp7());
        G.USER_BRICK = 4;
        assertEquals(1, GameSuccessFail.check_Chp6_Chp7());

        G.ShowWhat = 0;
        // With ShowWhat 0 a score target of 1000 goes first. The 4 bricks from above still count
        // as met, so 999 points keeps play going and 1000 wins.
        GameSuccessFail.list_target.add(0, list(1000));
        G.USER_SCORES = 999;
        G.USER_MOVE_TIME = 3;
        assertEquals(0, GameSuccessFail.check_Chp6_Chp7());
        G.USER_SCORES = 1000;
        assertEquals(1, GameSuccessFail.check_Chp6_Chp7());
    }

    @Test
    public void starsFollowTheMarksOfTheProgressBar() {
        G.USER_SCORES_PROG = 1000;
        // With 1000 as USER_SCORES_PROG the marks are 300, 600 and 900: 299 gives 0 stars, 300
        // gives one, and 900 or more gives three.
        int[][] cases = {{0, 0}, {299, 0}, {300, 1}, {599, 1}, {600, 2}, {899, 2}, {900, 3}, {5000, 3}};
        for (int[] c : cases) {
            G.USER_SCORES = c[0];
            assertEquals("score " + c[0], c[1], StarRate.getStarRate());
        }
    }

    @Test
    public void aWinKeepsTheBestStarsAndUnlocksOnlyWhatWasLocked() {
        Game.start();
        G.GAME_STATE = 3;
        G.USER_SCORES_PROG = 1000;
        G.GAMECHP = 1;
        G.GAMELEVEL = 48;
        G.USER_SCORES = 700;
        // Level 1-48 won with 700 of 1000 stores 2 in field 4, and level 2-1's field 4 stays 0; a
        // second win at 400 does not lower it.
        GameData.setLevelDataOnSuccess();
        assertEquals(2, GameData.getLevelData(1, 48, 4));
        assertEquals(0, GameData.getLevelData(2, 1, 4));
        G.USER_SCORES = 400;
        GameData.setLevelDataOnSuccess();
        assertEquals(2, GameData.getLevelData(1, 48, 4));

        G.GAMECHP = 2;
        G.GAMELEVEL = 1;
        G.USER_SCORES = 950;
        // Level 2-1 at 950 stores 3. After putLevelData(2, 2, 1), a 100-point win at 2-1 leaves
        // field 4 of level 2-2 at 1.
        GameData.setLevelDataOnSuccess();
        assertEquals(3, GameData.getLevelData(2, 1, 4));
        GameData.putLevelData(2, 2, 1);
        G.USER_SCORES = 100;
        GameData.setLevelDataOnSuccess();
        assertEquals(1, GameData.getLevelData(2, 2, 4));
    }
}
