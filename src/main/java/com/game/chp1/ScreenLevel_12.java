/*
 * Lays out a level as two stacked border rings with a gap between them. tileSomething adds bricks
 * to gp_brick, skipping second coordinate 4; show first logs the cubes of row 0 in groups, then
 * adds border pieces to gp_cube for a lower ring over second coordinates 0–3 and an upper ring
 * over 5–7.
 */
package com.game.chp1;

import com.tordarel.utils.GameBorder;
import com.tordarel.utils.ListUtils;
import com.tordarel.utils.Print;
import com.tordarel.widget.Brick;
import com.tordarel.widget.Cube;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class ScreenLevel_12 extends GameScreen {

    @Override
    public void setLevelData() {
        super.setLevelData();
    }

    @Override
    public void tileSomething() {
        super.tileSomething();
        // Four first coordinates (2–5) times seven second coordinates (0–3, 5–7) gives 28 bricks;
        // second coordinate 4 stays bare, matching the gap between the two rings.
        for (int i = 2; i < 6; i++) {
            col = 0;
            Brick.make(gp_brick,i,col);
            col = 1;
            Brick.make(gp_brick,i,col);
            col = 2;
            Brick.make(gp_brick,i,col);
            col = 3;
            Brick.make(gp_brick,i,col);

            col = 5;
            Brick.make(gp_brick,i,col);
            col = 6;
            Brick.make(gp_brick,i,col);
            col = 7;
            Brick.make(gp_brick,i,col);
        }
        for (int i = 0; i < 8; i++) {
            col = 3;
        }
    }

    @Override
    public void show() {
        super.show();
        // Logging only: the row-0 cubes are split by ListUtils.subList and each group goes to
        // Print.ofCube followed by a separator line; nothing here feeds the border calls below,
        // and it reflects the state after super.show().
        ArrayList<Cube> rowCubeList = Cube.getCubeByRow(0);
        ArrayList<ArrayList<Cube>> list = ListUtils.subList(rowCubeList);
        for (int i = 0; i < list.size(); i++) {
            ArrayList<Cube> tmp = list.get(i);
            Print.ofCube(tmp);
            gLog.error("~~~~~~~~~~~~~~~~~~~~~");
        }

        // Side pieces: type 0 at first coordinate 0 and type 1 at 7, for second coordinates 1–2 in
        // the lower ring and 6 in the upper.
        int type = 0;
        GameBorder.add(gp_cube, 0, 1, type);
        GameBorder.add(gp_cube, 0, 2, type);
        GameBorder.add(gp_cube, 0, 6, type);

        type = 1;
        GameBorder.add(gp_cube, 7, 1, type);
        GameBorder.add(gp_cube, 7, 2, type);
        GameBorder.add(gp_cube, 7, 6, type);

        type = 8;
        GameBorder.add(gp_cube, 1, 7, type);
        GameBorder.add(gp_cube, 2, 7, type);
        GameBorder.add(gp_cube, 3, 7, type);
        GameBorder.add(gp_cube, 4, 7, type);

        GameBorder.add(gp_cube, 5, 7, type);
        GameBorder.add(gp_cube, 6, 7, type);

        // Type 8 at second coordinate 3 closes the lower ring, the same type as the upper ring's
        // edge at 7.
        GameBorder.add(gp_cube, 1, 3, type);
        GameBorder.add(gp_cube, 2, 3, type);
        GameBorder.add(gp_cube, 3, 3, type);
        GameBorder.add(gp_cube, 4, 3, type);
        GameBorder.add(gp_cube, 5, 3, type);
        GameBorder.add(gp_cube, 6, 3, type);

        type = 9;
        GameBorder.add(gp_cube, 1, 0, type);
        GameBorder.add(gp_cube, 2, 0, type);
        GameBorder.add(gp_cube, 3, 0, type);
        GameBorder.add(gp_cube, 4, 0, type);


        GameBorder.add(gp_cube, 5, 0, type);
        GameBorder.add(gp_cube, 6, 0, type);

        // Type 9 at second coordinate 5 opens the upper ring, matching the lower ring's edge at 0.
        GameBorder.add(gp_cube, 1, 5, type);
        GameBorder.add(gp_cube, 2, 5, type);
        GameBorder.add(gp_cube, 3, 5, type);
        GameBorder.add(gp_cube, 4, 5, type);
        GameBorder.add(gp_cube, 5, 5, type);
        GameBorder.add(gp_cube, 6, 5, type);

        // Each corner type appears once per ring: 4 and 5 at second coordinates 7 and 3, 6 and 7
        // at 0 and 5.
        type = 4;
        GameBorder.add(gp_cube, 0, 7, type);
        GameBorder.add(gp_cube, 0, 3, type);
        type = 5;
        GameBorder.add(gp_cube, 7, 7, type);
        GameBorder.add(gp_cube, 7, 3, type);
        type = 6;
        GameBorder.add(gp_cube, 0, 0, type);
        GameBorder.add(gp_cube, 0, 5, type);
        type = 7;
        GameBorder.add(gp_cube, 7, 0, type);
        GameBorder.add(gp_cube, 7, 5, type);
    }
}
