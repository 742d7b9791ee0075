package com.tordarel.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Makes a group with its lower-left corner at (x, y) and the given size, added to a stage or a
 * parent group.
 */
public class GameGroup {
	public static Group make(Stage st, float x, float y, float w, float h) {
		Group g = make(x, y, w, h);
		st.addActor(g);
		return g;
	}

	public static Group make(Group parent, float x, float y, float w, float h) {
		Group g = make(x, y, w, h);
		parent.addActor(g);
		return g;
	}

	static Group make(float x, float y, float w, float h) {
		Group g = new Group();
		g.setPosition(x, y);
		g.setSize(w, h);
		return g;
	}
}
