/*
 * Lays out a level of solid bricks edged by one border ring. tileSomething fills first coordinates
 * 1–6 across second coordinates 0–7 with bricks, writing the inherited row field; show adds border
 * pieces to gp_cube around the same area.
 */
package com.game.chp1;

import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_15 extends GameScreen {

    @Override
    public void setLevelData() {
        super.setLevelData();
    }

    @Override
    public void tileSomething() {
        super.tileSomething();

        // Six first coordinates by eight second coordinates give 48 bricks; row ends holding 4,
        // the last value written.
        for (int i = 0; i < 8; i++) {
            row = 1;
            Brick.make(gp_brick,row, i);
            row = 2;
            Brick.make(gp_brick,row, i);
            row = 3;
            Brick.make(gp_brick,row, i);

            row = 5;
            Brick.make(gp_brick,row, i);
            row = 6;
            Brick.make(gp_brick,row, i);

            row = 4;
            Brick.make(gp_brick,row, i);
        }
    }

    @Override
    public void show() {
        super.show();
        // Types 0 and 1 run along first coordinates 1 and 6 for second coordinates 1–6, cells that
        // also hold bricks.
        int type = 0;
        GameBorder.add(gp_cube, 1, 1, type);
        GameBorder.add(gp_cube, 1, 2, type);
        GameBorder.add(gp_cube, 1, 3, type);
        GameBorder.add(gp_cube, 1, 4, type);

        GameBorder.add(gp_cube, 1, 5, type);
        GameBorder.add(gp_cube, 1, 6, type);

        type = 1;
        GameBorder.add(gp_cube, 6, 1, type);
        GameBorder.add(gp_cube, 6, 2, type);
        GameBorder.add(gp_cube, 6, 3, type);
        GameBorder.add(gp_cube, 6, 4, type);
        GameBorder.add(gp_cube, 6, 5, type);
        GameBorder.add(gp_cube, 6, 6, type);

        // Types 8 and 9 cover second coordinates 7 and 0 for first coordinates 2–5, meeting the
        // corners without sharing a cell.
        type = 8;
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 2, 7, type);

        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);

        type = 9;
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);


        GameBorder.add(gp_cube, 5, 0, type);

        // Corners: 4 at (1,7), 5 at (6,7), 6 at (1,0), 7 at (6,0).
        type = 4;
        GameBorder.add(gp_cube, 1, 7, type);
        type = 5;
        GameBorder.add(gp_cube, 6, 7, type);
        type = 6;
        GameBorder.add(gp_cube, 1, 0, type);
        type = 7;
        GameBorder.add(gp_cube, 6, 0, type);
    }
}
