/*
 * A scene2d Actor subclass constructed from a starting Candy, adding no fields or methods of its
 * own.
 */
package com.game.candygroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.widget.Candy;

public class CandyGroup extends Actor {

    public CandyGroup(Candy start) {
    }

}
