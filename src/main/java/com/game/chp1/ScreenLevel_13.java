/*
 * Lays out a level whose bricks leave a middle strip filled with stones instead. tileSomething
 * adds bricks to gp_brick at second coordinates 0–2 and 5–7 and Stone1 pieces to gp_candy at
 * second coordinates 3–4, all over first coordinates 2–5. show adds border pieces to gp_cube: an
 * outer frame at coordinates 0 and 7 that steps inward at second coordinates 2–5, with types 12–15
 * on the stepped-in part.
 */
package com.game.chp1;

import com.tordarel.barrier.Stone1;
import com.tordarel.utils.GameBorder;
import com.tordarel.widget.Brick;
import com.me.mygdxgame.GameScreen;

public class ScreenLevel_13 extends GameScreen {

    @Override
    public void show() {
        super.show();
        // Type 0 sits at first coordinate 0 only at second coordinates 1 and 6; between them the
        // frame steps in. Types 2 and 3 go on (2,3),(2,4) and (5,3),(5,4), cells that also get
        // stones.
        int type = 0;
        GameBorder.add(gp_cube, 0, 6, type);
        GameBorder.add(gp_cube, 0, 1, type);
        type = 2;
        GameBorder.add(gp_cube, 2, 3, type);
        GameBorder.add(gp_cube, 2, 4, type);

        // Type 1 mirrors type 0 at first coordinate 7.
        type = 1;
        GameBorder.add(gp_cube, 7, 6, type);
        GameBorder.add(gp_cube, 7, 1, type);
        type = 3;
        GameBorder.add(gp_cube, 5, 3, type);
        GameBorder.add(gp_cube, 5, 4, type);

        type = 8;
        GameBorder.add(gp_cube, 1, 7, type);
        GameBorder.add(gp_cube, 2, 7, type);
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);

        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 6, 7, type);

        // Types 10 and 11 run along second coordinates 2 and 5 at first coordinates 1, 6 and 7,
        // where the frame turns in.
        type = 10;
        GameBorder.add(gp_cube, 1, 2, type);
        GameBorder.add(gp_cube, 6, 2, type);
        GameBorder.add(gp_cube, 7, 2, type);
        type = 9;
        GameBorder.add(gp_cube, 1, 0, type);
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);


        GameBorder.add(gp_cube, 5, 0, type);
        GameBorder.add(gp_cube, 6, 0, type);

        type = 11;
        GameBorder.add(gp_cube, 1, 5, type);
        GameBorder.add(gp_cube, 6, 5, type);
        GameBorder.add(gp_cube, 7, 5, type);


        // Each corner type is used twice: 4 at (0,7) and (0,2), 5 at (7,7) and (7,2), 6 at (0,0)
        // and (0,5), 7 at (7,0) and (7,5).
        type = 4;
        GameBorder.add(gp_cube, 0, 7, type);
        GameBorder.add(gp_cube, 0, 2, type);
        type = 5;
        GameBorder.add(gp_cube, 7, 7, type);
        GameBorder.add(gp_cube, 7, 2, type);
        type = 6;
        GameBorder.add(gp_cube, 0, 0, type);
        GameBorder.add(gp_cube, 0, 5, type);
        type = 7;
        GameBorder.add(gp_cube, 7, 0, type);
        GameBorder.add(gp_cube, 7, 5, type);

        // Types 12–15 fill the stepped-in sides at first coordinates 1 and 6, second coordinates
        // 3–4.
        type = 12;
        GameBorder.add(gp_cube, 6, 4, type);
        type = 13;
        GameBorder.add(gp_cube, 1, 4, type);
        type = 14;
        GameBorder.add(gp_cube, 6, 3, type);
        type = 15;
        GameBorder.add(gp_cube, 1, 3, type);
    }

    @Override
    public void tileSomething() {
        super.tileSomething();
        // Four first coordinates by six second coordinates gives 24 bricks; second coordinates 3–4
        // are left for the stones below.
        for (int i = 2; i < 6; i++) {
            col = 0;
            Brick.make(gp_brick,i,col);
            col = 1;
            Brick.make(gp_brick,i,col);
            col = 2;
            Brick.make(gp_brick,i,col);

            col = 5;
            Brick.make(gp_brick,i,col);
            col = 6;
            Brick.make(gp_brick,i,col);
            col = 7;
            Brick.make(gp_brick,i,col);
        }
        // Eight stones cover (2..5, 3..4), the exact cells the brick loop skips.
        Stone1.make(gp_candy,2,3);
        Stone1.make(gp_candy,2,4);
        Stone1.make(gp_candy,3,3);
        Stone1.make(gp_candy,3,4);
        Stone1.make(gp_candy,4,3);
        Stone1.make(gp_candy,4,4);
        Stone1.make(gp_candy,5,3);
        Stone1.make(gp_candy,5,4);
    }
}
