package com.tordarel.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.g.G;
import com.tordarel.utils.GameLabelNew;
import com.tordarel.utils.Gpoint;

/**
 * The brick goal line of a goal list, left edge at p.
 */
public class StartBrickLabel {
	public static void make(Group gp, Gpoint p, Color color) {
		GameLabelNew.makeByLeft(gp, p, "ariblk.ttf", "2. Clear " + G.USER_BRICK_TARGET + " bricks", 20, color, 1f);
	}
}
