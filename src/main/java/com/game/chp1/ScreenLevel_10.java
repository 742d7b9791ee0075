/*
 * Lays out a level with bricks in two bands and two rings of border pieces. tileSomething adds
 * bricks to gp_brick at second coordinates 0, 1, 6 and 7 for as many first coordinates as the
 * inherited array has entries. show adds an outer ring at coordinates 0 and 7 and an inner ring on
 * first coordinates 1 and 6 and second coordinates 1 and 6, reusing the outer side types in
 * swapped places plus types 10–15 for its ends and corners.
 */
package com.game.chp1;

import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_10 extends GameScreen{

    @Override
    public void setLevelData() {
        super.setLevelData();
    }

    @Override
    public void tileSomething() {
        super.tileSomething();
        // The bound is the inherited array's length, so the count of brick lines follows it; each
        // pass leaves second coordinates 2–5 without bricks.
        for (int i = 0; i < array.length; i++) {
            Brick.make(gp_brick,i, 0);
            Brick.make(gp_brick,i, 1);
            Brick.make(gp_brick,i, 6);
            Brick.make(gp_brick,i, 7);
        }
        for (int i = 2; i < 6; i++) {
        }
        for (int i = 2; i < 6; i++) {
        }

    }

    @Override
    public void show() {
        super.show();
        // Type 0 covers the outer side at first coordinate 0 for second coordinates 1–6; type 1
        // does the same at 7, and types 9 and 8 run along second coordinates 0 and 7 for first
        // coordinates 1–6.
        int type = 0;
        GameBorder.add(gp_cube, 0, 1, type);
        GameBorder.add(gp_cube, 0, 2, type);
        GameBorder.add(gp_cube, 0, 3, type);
        GameBorder.add(gp_cube, 0, 4, type);

        GameBorder.add(gp_cube, 0, 5, type);
        GameBorder.add(gp_cube, 0, 6, type);



        // The inner ring swaps the outer side types: first coordinate 6 gets type 0 at second
        // coordinates 3–4 and type 2 at the ends 2 and 5, while first coordinate 1 gets type 1
        // with type 3 at its ends.
        GameBorder.add(gp_cube, 6, 4, type);
        GameBorder.add(gp_cube, 6, 3, type);
        type = 2;
        GameBorder.add(gp_cube, 6, 2, type);
        GameBorder.add(gp_cube, 6, 5, type);

        type = 1;

        GameBorder.add(gp_cube, 7, 1, type);
        GameBorder.add(gp_cube, 7, 2, type);
        GameBorder.add(gp_cube, 7, 3, type);
        GameBorder.add(gp_cube, 7, 4, type);
        GameBorder.add(gp_cube, 7, 5, type);
        GameBorder.add(gp_cube, 7, 6, type);

        GameBorder.add(gp_cube, 1, 3, type);
        GameBorder.add(gp_cube, 1, 4, type);
        type = 3;
        GameBorder.add(gp_cube, 1, 2, type);
        GameBorder.add(gp_cube, 1, 5, type);
        type = 8;

        GameBorder.add(gp_cube, 1, 7, type);
        GameBorder.add(gp_cube, 2, 7, type);
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);


        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 6, 7, type);
        // Along second coordinate 1 the inner side uses type 8, the type of the outer side at
        // second coordinate 7, at first coordinates 3–4, with type 10 at the ends 2 and 5; second
        // coordinate 6 likewise uses type 9 with type 11 at its ends.
        GameBorder.add(gp_cube, 3, 1, type);
        GameBorder.add(gp_cube, 4, 1, type);
        type = 10;

        GameBorder.add(gp_cube, 2, 1, type);
        GameBorder.add(gp_cube, 5, 1, type);
        type = 9;

        GameBorder.add(gp_cube, 1, 0, type);
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);
        GameBorder.add(gp_cube, 5, 0, type);
        GameBorder.add(gp_cube, 6, 0, type);

        GameBorder.add(gp_cube, 3, 6, type);
        GameBorder.add(gp_cube, 4, 6, type);
        type = 11;
        GameBorder.add(gp_cube, 5, 6, type);
        GameBorder.add(gp_cube, 2, 6, type);

        // Outer corners: 4 at (0,7), 5 at (7,7), 6 at (0,0), 7 at (7,0).
        type = 4;
        GameBorder.add(gp_cube, 0, 7, type);
        type = 5;
        GameBorder.add(gp_cube, 7, 7, type);
        type = 6;
        GameBorder.add(gp_cube, 0, 0, type);
        type = 7;
        GameBorder.add(gp_cube, 7, 0, type);

        // Inner corner types 12–15 sit one step inside the inner sides, at (2,5), (5,5), (2,2) and
        // (5,2).
        type = 12;
        GameBorder.add(gp_cube, 2, 5, type);
        type = 13;
        GameBorder.add(gp_cube, 5, 5, type);
        type = 14;
        GameBorder.add(gp_cube, 2, 2, type);
        type = 15;
        GameBorder.add(gp_cube, 5, 2, type);
    }
}
