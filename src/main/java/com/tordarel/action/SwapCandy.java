/*
 * Animates two candies trading places and updates the shared grid G.array_candy when the move
 * ends. Both candies slide for one second in opposite directions. During the slide each candy is
 * marked MOVESTATE 1 and both grid cells are empty. When candy1's slide finishes, a callback marks
 * both candies MOVESTATE 2, writes each into the other's cell and runs a crush check on each one.
 */
package com.tordarel.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;

public class SwapCandy {

    public static void make(final Candy candy1, final Candy candy2) {
        float dt = 1f;
        final Cube cube1 = candy1.getCubeFromArray();
        final Cube cube2 = candy2.getCubeFromArray();
        Gpoint p1 = cube1.getPosition();
        Gpoint p2 = cube2.getPosition();
        // The offsets use swapped arguments, so each candy heads toward the other's cube.
        Gpoint d1 = Gpoint.sub(p2, p1);
        Gpoint d2 = Gpoint.sub(p1, p2);

        MoveByAction a1 = Actions.moveBy(d1.x, d1.y, dt);
        // Only candy1's sequence runs this callback. Both moves share dt, so candy2 arrives at the
        // same time.
        Action rn = Actions.run(new Runnable() {

            @Override
            public void run() {
                candy1.MOVESTATE = 2;
                candy2.MOVESTATE = 2;
                G.FLAG_CRUSH_CHECK_EN = 1;

                // 交换Candy在结构中的position
                G.array_candy[cube1.row][cube1.col] = candy2;
                G.array_candy[cube2.row][cube2.col] = candy1;


                if (!candy1.Be_HasCrush) {
                    boolean occurCrush = CandyCrush.getCrushCandy(candy1);
                    if (occurCrush) {
                        // Any crush found by either check requests another fall pass.
                        G.FLAG_FALL_CHECK_AGAIN = true;
                    }
                }
                if (!candy2.Be_HasCrush) {
                    boolean occurCrush = CandyCrush.getCrushCandy(candy2);
                    if (occurCrush) {
                        G.FLAG_FALL_CHECK_AGAIN = true;
                    }
                }
            }
        });

        SequenceAction sa1 = Actions.sequence(a1, rn);

        MoveByAction a2 = Actions.moveBy(d2.x, d2.y, dt);
        Action e2 = Actions.run(new Runnable() {

            @Override
            public void run() {
            }
        });
        SequenceAction sa2 = Actions.sequence(a2, e2);

        candy1.addAction(sa1);
        candy2.addAction(sa2);

        candy1.MOVESTATE = 1;
        candy2.MOVESTATE = 1;

        // The cubes were read above, so clearing the cells here does not lose the rows and columns
        // the callback needs.
        G.array_candy[cube1.row][cube1.col] = null;
        G.array_candy[cube2.row][cube2.col] = null;

    }
}
