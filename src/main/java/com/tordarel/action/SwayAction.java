/*
 * Rocks a candy back and forth until a swap begins. The constructor gives the candy an endless
 * rotate sequence and adds this invisible actor to the candy's parent, so act runs every frame.
 * Once G.FLAG_DO_SWAP is set, the actor removes itself, stops the rocking, straightens the candy
 * and clears G.FLAG_SWAY_HAVE.
 */
package com.tordarel.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;

public class SwayAction extends Actor {

    RepeatAction sway = null;
    Candy candy;

    public SwayAction(Candy ca) {
        float dt = 0.3f;
        RotateToAction a1 = Actions.rotateTo(15, dt);
        RotateToAction a2 = Actions.rotateTo(-15, dt);
        SequenceAction sa = Actions.sequence(a1, a2);
        sway = Actions.forever(sa);
        ca.addAction(sway);
        candy = ca;
        // The candy must already be in a group, or getParent() returns null here.
        ca.getParent().addActor(this);
    }

    public static SwayAction make(Candy ca) {
        return new SwayAction(ca);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (G.FLAG_DO_SWAP) {
            remove();
            if (sway != null && candy != null) {
                candy.removeAction(sway);
            }
            candy.setRotation(0);
            G.FLAG_SWAY_HAVE = false;
        }
    }

}
