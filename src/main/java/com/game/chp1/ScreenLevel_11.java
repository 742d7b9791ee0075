/*
 * Lays out a level with a block of bricks, a band of stones across it and one border ring.
 * tileSomething adds bricks to gp_brick and Stone1 pieces to gp_candy, setting the inherited col
 * field as it goes; show adds border pieces to gp_cube along coordinates 0 and 7.
 */
package com.game.chp1;

import com.tordarel.barrier.Stone1;
import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_11 extends GameScreen {

    @Override
    public void show() {
        super.show();
        // Sides use type 0 at first coordinate 0 and type 1 at 7 for second coordinates 1–6, then
        // types 8 and 9 along second coordinates 7 and 0 for first coordinates 1–6.
        int type = 0;
        GameBorder.add(gp_cube, 0, 1, type);
        GameBorder.add(gp_cube, 0, 2, type);
        GameBorder.add(gp_cube, 0, 3, type);
        GameBorder.add(gp_cube, 0, 4, type);

        GameBorder.add(gp_cube, 0, 5, type);
        GameBorder.add(gp_cube, 0, 6, type);

        type = 1;
        GameBorder.add(gp_cube, 7, 1, type);
        GameBorder.add(gp_cube, 7, 2, type);
        GameBorder.add(gp_cube, 7, 3, type);
        GameBorder.add(gp_cube, 7, 4, type);
        GameBorder.add(gp_cube, 7, 5, type);
        GameBorder.add(gp_cube, 7, 6, type);

        type = 8;
        GameBorder.add(gp_cube, 1, 7, type);
        GameBorder.add(gp_cube, 2, 7, type);
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);

        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 6, 7, type);

        type = 9;
        GameBorder.add(gp_cube, 1, 0, type);
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);


        GameBorder.add(gp_cube, 5, 0, type);
        GameBorder.add(gp_cube, 6, 0, type);

        // Corners: 4 at (0,7), 5 at (7,7), 6 at (0,0), 7 at (7,0), the same layout as level 10's
        // outer ring.
        type = 4;
        GameBorder.add(gp_cube, 0, 7, type);
        type = 5;
        GameBorder.add(gp_cube, 7, 7, type);
        type = 6;
        GameBorder.add(gp_cube, 0, 0, type);
        type = 7;
        GameBorder.add(gp_cube, 7, 0, type);
    }

    @Override
    public void tileSomething() {
        super.tileSomething();
        // Covers first coordinates 2–5 by second coordinates 1–6, 24 bricks; col is the inherited
        // field, so after this method it holds 4, the last value written by the stone loop.
        for (int i = 2; i < 6; i++) {
            col = 0;
            col = 1;
            Brick.make(gp_brick,i,col);
            col = 2;
            Brick.make(gp_brick,i,col);
            col = 3;
            Brick.make(gp_brick,i,col);

            col = 4;
            Brick.make(gp_brick,i,col);
            col = 5;
            Brick.make(gp_brick,i,col);

            col = 6;
            Brick.make(gp_brick,i,col);
        }
        // Stones span first coordinates 0–7 at second coordinates 3 and 4, 16 in all, so cells
        // (2..5, 3..4) get both a brick and a stone, each in its own group.
        for (int i = 0; i < 8; i++) {
            col = 3;
            Stone1.make(gp_candy,i, col);
            col = 4;
            Stone1.make(gp_candy,i, col);
        }
    }
}
