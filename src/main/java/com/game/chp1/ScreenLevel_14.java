/*
 * Lays out a level shaped as a full-width band at second coordinates 0–4 joined to a narrower
 * block at first coordinates 2–5, second coordinates 5–7. tileSomething adds bricks to gp_brick
 * and Ice1 pieces to gp_candy, writing the inherited row and col fields; show adds border pieces
 * to gp_cube around that outline, with types 14 and 15 where the band meets the block.
 */
package com.game.chp1;

import com.tordarel.barrier.Ice1;
import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_14 extends GameScreen {

    @Override
    public void setLevelData() {
        super.setLevelData();
    }

    @Override
    public void tileSomething() {
        super.tileSomething();
        // Bricks for the block: first coordinates 2–5 by second coordinates 5–7, 12 in all.
        for (int i = 2; i < 6; i++) {
            col = 5;
            Brick.make(gp_brick,i,col);
            col = 6;
            Brick.make(gp_brick,i,col);
            col = 7;
            Brick.make(gp_brick,i,col);
        }
        // Bricks for the band at first coordinates 0, 1, 6 and 7 over second coordinates 0–4, 20
        // in all; only 0 and 7 also get Ice1, 10 pieces. After this method row and col both hold
        // 7.
        for (int i = 0; i < 5; i++) {
            row = 0;
            Brick.make(gp_brick,row, i);
            Ice1.make(gp_candy,row, i);
            row = 1;
            Brick.make(gp_brick,row, i);
            row = 6;
            Brick.make(gp_brick,row, i);
            row = 7;
            Brick.make(gp_brick,row, i);
            Ice1.make(gp_candy,row, i);
        }
    }

    @Override
    public void show() {
        super.show();
        // The band's sides use types 0 and 1 at first coordinates 0 and 7 for second coordinates
        // 1–3; the block's sides use them at 2 and 5 for second coordinate 6, with types 2 and 3
        // at second coordinate 5.
        int type = 0;
        GameBorder.add(gp_cube, 0, 1, type);
        GameBorder.add(gp_cube, 0, 2, type);
        GameBorder.add(gp_cube, 0, 3, type);
        GameBorder.add(gp_cube, 2, 6, type);
        type = 2;
        GameBorder.add(gp_cube, 2, 5, type);

        type = 1;
        GameBorder.add(gp_cube, 7, 1, type);
        GameBorder.add(gp_cube, 7, 2, type);
        GameBorder.add(gp_cube, 7, 3, type);
        GameBorder.add(gp_cube, 5, 6, type);
        type = 3;
        GameBorder.add(gp_cube, 5, 5, type);

        type = 8;
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);

        GameBorder.add(gp_cube, 7, 4, type);
        // Type 10 at (1,4) and (6,4) marks where the band's edge turns into the block.
        type = 10;
        GameBorder.add(gp_cube, 1, 4, type);
        GameBorder.add(gp_cube, 6, 4, type);
        type = 9;
        GameBorder.add(gp_cube, 1, 0, type);
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);


        GameBorder.add(gp_cube, 5, 0, type);
        GameBorder.add(gp_cube, 6, 0, type);

        // Corner type 4 serves both (0,4) and (2,7), type 5 both (5,7) and (7,4); 6 and 7 take the
        // band's corners (0,0) and (7,0).
        type = 4;
        GameBorder.add(gp_cube, 0, 4, type);
        GameBorder.add(gp_cube, 2, 7, type);
        type = 5;
        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 7, 4, type);
        type = 6;
        GameBorder.add(gp_cube, 0, 0, type);
        type = 7;
        GameBorder.add(gp_cube, 7, 0, type);

        // Types 14 and 15 go on (6,5) and (1,5), the cells beside the block's sides just past the
        // band.
        type = 14;
        GameBorder.add(gp_cube, 6, 5, type);
        type = 15;
        GameBorder.add(gp_cube, 1, 5, type);
    }
}
