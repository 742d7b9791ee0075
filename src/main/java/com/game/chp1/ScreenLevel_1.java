/*
 * Lays out one level: a 4x4 block of bricks ringed by border pieces. tileSomething runs the
 * inherited tiling, then adds bricks to gp_brick; show runs the inherited setup, logs, then adds
 * border pieces to gp_cube, choosing the type number by which side or corner of the ring a cell is
 * on. Coordinates below are written (first, second) as passed to Brick.make and GameBorder.add.
 */
package com.game.chp1;

import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_1 extends GameScreen {
    @Override
    public void tileSomething() {
        super.tileSomething();

        int limit = 6;
        // i runs 2–5 because limit is exclusive, and the four calls cover second coordinates 2–5,
        // giving 16 bricks from (2,2) to (5,5).
        for (int i = 2; i < limit; i++) {
            Brick.make(gp_brick,i, 2);
            Brick.make(gp_brick,i, 3);
            Brick.make(gp_brick,i, 4);
            Brick.make(gp_brick,i, 5);
        }
    }

    @Override
    public void setLevelData() {
        super.setLevelData();
    }

    @Override
    public void show() {
        super.show();
        gLog.error("level-1screen show");
        int type = 0;
        // Type 0 lines the side at first coordinate 1, one step outside the brick block, for
        // second coordinates 2–5; type 1 mirrors it at first coordinate 6.
        GameBorder.add(gp_cube, 1,2, type);
        GameBorder.add(gp_cube, 1,3, type);
        GameBorder.add(gp_cube, 1,4, type);
        GameBorder.add(gp_cube, 1,5, type);

        type = 1;
        GameBorder.add(gp_cube, 6,2, type);
        GameBorder.add(gp_cube, 6,3, type);
        GameBorder.add(gp_cube, 6,4, type);
        GameBorder.add(gp_cube, 6,5, type);

        // Each corner of the ring gets its own type: 4 at (1,6), 5 at (6,6), 6 at (1,1), 7 at
        // (6,1).
        type = 4;
        GameBorder.add(gp_cube, 1, 6, type);
        type = 5;
        GameBorder.add(gp_cube, 6, 6, type);
        type = 6;
        GameBorder.add(gp_cube, 1, 1, type);
        type = 7;
        GameBorder.add(gp_cube, 6, 1, type);

        // Types 8 and 9 close the ring along second coordinates 6 and 1, spanning first
        // coordinates 2–5 so they meet the corners without sharing a cell.
        type = 8;
        GameBorder.add(gp_cube, 2, 6, type);
        GameBorder.add(gp_cube, 3, 6, type);
        GameBorder.add(gp_cube, 4, 6, type);
        GameBorder.add(gp_cube, 5, 6, type);

        type = 9;
        GameBorder.add(gp_cube, 2, 1, type);
        GameBorder.add(gp_cube, 3, 1, type);
        GameBorder.add(gp_cube, 4, 1, type);
        GameBorder.add(gp_cube, 5, 1, type);
    }
}
