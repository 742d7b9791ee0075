package com.tordarel.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The chapter map's scroll pane: libGDX's ScrollPane with its default (empty) style.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
	public ScrollPane(Actor widget) {
		super(widget);
	}
}
