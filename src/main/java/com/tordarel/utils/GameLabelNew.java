package com.tordarel.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tordarel.utils2.GameBitmapFont;

/**
 * A text label in a TrueType font from the assets root, added to the group. make centres the text
 * on p; makeByLeft puts its left edge at p.x and its middle at p.y.
 */
public class GameLabelNew {
	public static Label make(Group g, Gpoint p, String ttfFile, String text, int size, Color color, float scale) {
		Label label = label(ttfFile, text, size, color, scale);
		label.setPosition(p.x - label.getWidth() / 2, p.y - label.getHeight() / 2);
		g.addActor(label);
		return label;
	}

	public static Label makeByLeft(Group g, Gpoint p, String ttfFile, String text, int size, Color color, float scale) {
		Label label = label(ttfFile, text, size, color, scale);
		label.setPosition(p.x, p.y - label.getHeight() / 2);
		g.addActor(label);
		return label;
	}

	static Label label(String ttfFile, String text, int size, Color color, float scale) {
		BitmapFont font = GameBitmapFont.createBitmapFont(Gdx.files.internal(ttfFile), text, size, scale);
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.pack();
		return label;
	}
}
