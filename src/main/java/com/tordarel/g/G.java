/*
 * Holds, as public statics, the state the game's classes read and write to talk to each other:
 * board arrays and layout, goal counters, and many one-shot flags that one part raises and another
 * polls and lowers each frame. For example, the guide dialog removes itself on the frame it finds
 * FLAG_GUIDE_HAVE false.
 */
package com.tordarel.g;

import com.tordarel.barrier.Moveable;
import com.tordarel.barrier.Virus;
import com.tordarel.finaltrymovebonus.FinalTry;
import com.tordarel.finaltrymovebonus.MoveBonus;
import com.tordarel.match.NoMoreMatch;
import com.tordarel.praise.Praise;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;

import java.util.ArrayList;

/**
 * Global game state shared by every screen. The board is 9 x 9, indexed [row][col]: row is x (0
 * left) and col is y (0 bottom). Reset() clears what belongs to one level.
 */
public class G {

    // board and layout
    public static float Len = 52.22222f;
    /**
     * Len / MY_SCALE is the height of one cell in stage units; the fall code times candy moves by
     * it and stacks new candies that far apart above the board.
     */
    public static float MY_SCALE = 1f;
    public static Gpoint p_delta = Gpoint.make(0, 0);
    /**
     * Reset() replaces these arrays rather than clearing them, so a reference kept to the old ones
     * still sees the last level's cells.
     */
    public static Cube[][] array_cube = new Cube[9][9];
    public static Candy[][] array_candy = new Candy[9][9];
    public static ArrayList<Cube> topCubeList = new ArrayList<Cube>();
    /**
     * New candies take colour random.nextInt(COLOR_COUNT), from 0 to COLOR_COUNT - 1; Reset()
     * restores 5.
     */
    public static int COLOR_COUNT = 5;

    // device and ad layout, set by MainActivity
    public static int Y_AD = 0;
    public static boolean BeSmallPhone = false;
    public static int W_native, H_native, H_paused, H_loading, W_native_loading, H_native_loading;
    public static boolean flag_with_ad, flag_has_native, flag_has_popAd, flag_set_native, flag_xxx;
    public static boolean flag_set_visible_button, flag_set_visible_button_win, flag_set_visible_button_fail;

    // settings
    public static boolean EN_SOUND = true;
    public static boolean EN_MUSIC = true;

    // navigation
    public static String name_screen = "";
    public static float percentY = 0f;
    public static int GAMECHP = 1;
    public static int GAMELEVEL = 1;
    public static boolean flag_game_2_menu, flag_game_2_retry, flag_game_2_next, FLAG_CLICKED_OK;
    public static boolean flag_flush_frame2, flag_flush_barrier;

    // level state machine and input
    public static int GAME_STATE = -1;
    public static boolean flag_game_enable = true;
    public static boolean FLAG_TOUCH_SWAP_EN, flag_user_touch_start, flag_touch_test;
    /**
     * When a hint or the guide starts its two candies swaying, FLAG_DO_SWAP is lowered and
     * FLAG_SWAY_HAVE raised.
     */
    public static boolean FLAG_GUIDE_HAVE, FLAG_SWAY_HAVE, FLAG_DO_SWAP;

    // crush and fall loop
    public static int FLAG_CRUSH_CHECK_EN, FLAG_FALL_EN, YYY, CRUSH_TIMES, CrushScore, MovedStep;
    public static boolean FLAG_FALL_CHECK_AGAIN, FLAG_CHECK_STAIGHT, flag_crush_occur;
    /**
     * Every call of CandyCrush.getCrushCandy that crushes something raises FLAG_SWAP_CRUSH_HAVE.
     */
    public static boolean FLAG_SWAP_CRUSH_HAVE, FLAG_SWAP_REVERSE_OCCUR, FLAG_KING_CRUSH_EN;
    public static boolean FLAG_SPECIAL_AND_KING, flag_special_king_crush_once;
    /**
     * Each crush_once flag asks the FinalTry or MoveBonus actor for one crush; the actor lowers it
     * and crushes at most one listed candy.
     */
    public static boolean FLAG_FINAL_TRY, flag_finaltry_crush_once, FLAG_MOVE_BONUS, flag_movebonus_crush_once;
    public static boolean FLAG_NO_MORE_MATCH, FLAG_CRUSH_AFTER_SPECIAL_MAKING, FLAG_TIME_OVER, FLAG_OTHERS;
    /**
     * HAVE_FINAL_OR_BONUS stays true from FinalTry.start() or MoveBonus.start() until that actor
     * removes itself.
     */
    public static boolean isTickForBomb, flag_all_over, HAVE_FINAL_OR_BONUS, FLAG_HAVE_PRAISE;

    // goals: 0 moves / 1 time, 0 brick / 1 fruit, ShowWhat 0 score 1 brick 2 fruit 3 candy 4 snow 5 special
    public static int FLAG_MODE_MOVE_TIME, FLAG_MODE_BRICK_FRUIT, ShowWhat;
    /**
     * The move bonus turns min(USER_MOVE_TIME, 10, plain candies) candies into specials and then
     * sets USER_MOVE_TIME to 0.
     */
    public static int USER_MOVE_TIME, USER_MOVE_TIME_ALL;
    public static int USER_SCORES, USER_SCORES_TARGET, USER_SCORES_PROG;
    public static float userprog;
    public static int USER_BRICK, USER_BRICK_TARGET, USER_SNOW, USER_SNOW_TARGET, USER_SPECIAL, USER_SPECIAL_TARGET;
    public static boolean FLAG_JISUAN_SNOW;
    public static ArrayList<Integer> USER_CANDY = new ArrayList<Integer>();
    public static ArrayList<Integer> USER_CANDY_TARGET = new ArrayList<Integer>();
    public static ArrayList<Integer> USER_FRUIT = new ArrayList<Integer>();
    public static ArrayList<Integer> USER_FRUIT_TARGET = new ArrayList<Integer>();
    /**
     * New candies can be fruits only when FLAG_MODE_BRICK_FRUIT is 1 and this list has at least
     * three entries and a positive sum.
     */
    public static ArrayList<Integer> fruits = new ArrayList<Integer>();
    public static int USER_FRUIT0, USER_FRUIT1, USER_FRUIT2;
    public static int USER_FRUIT0_TARGET, USER_FRUIT1_TARGET, USER_FRUIT2_TARGET;
    public static int FRUITS_CHANGE;
    public static boolean FLAG_FRUIT_FLYING, FLAG_FRUIT_OCCUR;
    public static boolean FLAG_GAME_BEGIN = true;

    // barriers present in this level
    public static boolean HAVE_ICE, HAVE_LOCK, HAVE_STONE;

    // label refresh requests
    public static boolean FLAG_UPDATE_LABEL_USER_SCORE, FLAG_UPDATE_LABEL_USER_MOVETIME, FLAG_UPDATE_LABEL_BRICK;
    public static boolean FLAG_UPDATE_LABEL_FRUIT, FLAG_UPDATE_LABEL_SNOW, FLAG_UPDATE_LABEL_CANDY;
    public static boolean FLAG_UPDATE_LABEL_SPECIAL_ADD, FLAG_UPDATE_PROG;

    // per-level layout lists, appended by their readers
    public static ArrayList<Gpoint> list_chuan = new ArrayList<Gpoint>();
    public static ArrayList<Integer> list_stick_down = new ArrayList<Integer>();
    public static ArrayList<Integer> list_stick_right = new ArrayList<Integer>();
    public static ArrayList<Integer> list_timer = new ArrayList<Integer>();
    public static ArrayList<Integer> list_wenxiang = new ArrayList<Integer>();

    public static boolean flag_with_number = false;

    /**
     * Called first in GameScreen.show(): empties the board and the per-level lists, zeroes the
     * counters and flags of the last level, and sets state -1 so the level's decorations are built.
     * Session state (chapter, level, layout, settings, ad flags, navigation flags) is kept.
     */
    public static void Reset() {
        name_screen = "GameScreen";
        array_cube = new Cube[9][9];
        array_candy = new Candy[9][9];
        topCubeList.clear();
        list_chuan.clear();
        list_stick_down.clear();
        list_stick_right.clear();
        list_timer.clear();
        list_wenxiang.clear();
        COLOR_COUNT = 5;

        GAME_STATE = -1;
        flag_game_enable = true;
        FLAG_TOUCH_SWAP_EN = flag_user_touch_start = false;
        FLAG_GUIDE_HAVE = FLAG_SWAY_HAVE = FLAG_DO_SWAP = false;

        FLAG_CRUSH_CHECK_EN = FLAG_FALL_EN = YYY = CRUSH_TIMES = CrushScore = MovedStep = 0;
        FLAG_FALL_CHECK_AGAIN = FLAG_CHECK_STAIGHT = flag_crush_occur = false;
        FLAG_SWAP_CRUSH_HAVE = FLAG_SWAP_REVERSE_OCCUR = FLAG_KING_CRUSH_EN = false;
        FLAG_SPECIAL_AND_KING = flag_special_king_crush_once = false;
        FLAG_FINAL_TRY = flag_finaltry_crush_once = FLAG_MOVE_BONUS = flag_movebonus_crush_once = false;
        FLAG_NO_MORE_MATCH = FLAG_CRUSH_AFTER_SPECIAL_MAKING = FLAG_TIME_OVER = FLAG_OTHERS = false;
        isTickForBomb = flag_all_over = HAVE_FINAL_OR_BONUS = FLAG_HAVE_PRAISE = false;
        flag_set_visible_button = flag_set_visible_button_win = flag_set_visible_button_fail = false;

        // Of the goal counters, only score, progress and the fruit tallies are reset here;
        // USER_MOVE_TIME, the targets, USER_BRICK, USER_SNOW, USER_SPECIAL, the goal lists and the
        // mode values keep their last values.
        USER_SCORES = 0;
        userprog = 0f;
        USER_FRUIT0 = USER_FRUIT1 = USER_FRUIT2 = 0;
        FLAG_FRUIT_FLYING = FLAG_FRUIT_OCCUR = false;
        FLAG_GAME_BEGIN = true;
        HAVE_ICE = HAVE_LOCK = HAVE_STONE = false;
        FLAG_UPDATE_LABEL_CANDY = FLAG_UPDATE_LABEL_SNOW = FLAG_UPDATE_LABEL_SPECIAL_ADD = false;
        // This is the only label request raised here; the ones on the line above go false, and the
        // score, move, brick and fruit requests are left as they were.
        FLAG_UPDATE_PROG = true;

        // Counters kept in other classes are reset too, among them the reshuffle count
        // NoMoreMatch.TIMES.
        FinalTry.TIMES1 = 0;
        MoveBonus.TIMES1 = 0;
        NoMoreMatch.TIMES = 0;
        Praise.resetTimes();
        Virus.FLAG_VIRUS_CRUSH = false;
        Moveable.flag_jump = false;
    }
}
