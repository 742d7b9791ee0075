package com.tordarel.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.g.G;
import com.tordarel.utils.GameLabelNew;
import com.tordarel.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * The fruit goal line of a goal list, left edge at p.
 */
public class StartFruitLabel {
	public static void make(Group gp, Gpoint p, Color color) {
		int sum = GameScreen.getSumOfList(G.USER_FRUIT_TARGET);
		GameLabelNew.makeByLeft(gp, p, "ariblk.ttf", "2. Collect " + sum + " fruits", 20, color, 1f);
	}
}
