package com.tordarel.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.texture.GameTex;

/**
 * Makes an image of the given size, adds it to the group and returns it. make centres it on p
 * (or anchors it at the fractions ax, ay of its size); makeByLeftCenter puts its left edge at
 * p.x and its middle at p.y. The origin is the image centre, so scaling and rotation keep it in
 * place.
 */
public class GameImage {
	public static Image make(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p) {
		return make(g, GameTex.make(atlas, region), s, p);
	}

	public static Image make(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p, float ax, float ay) {
		return place(g, new Image(GameTex.make(atlas, region)), s, p.x - s.x * ax, p.y - s.y * ay);
	}

	public static Image make(Group g, TextureRegion region, GSize s, Gpoint p) {
		return place(g, new Image(region), s, p.x - s.x / 2, p.y - s.y / 2);
	}

	public static Image make(Group g, Texture tex, GSize s, Gpoint p) {
		return place(g, new Image(tex), s, p.x - s.x / 2, p.y - s.y / 2);
	}

	public static Image makeByLeftCenter(Group g, TextureRegion region, GSize s, Gpoint p) {
		return place(g, new Image(region), s, p.x, p.y - s.y / 2);
	}

	public static Image makeByLeftCenter(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p) {
		return makeByLeftCenter(g, GameTex.make(atlas, region), s, p);
	}

	static Image place(Group g, Image img, GSize s, float x, float y) {
		img.setSize(s.x, s.y);
		img.setOrigin(s.x / 2, s.y / 2);
		img.setPosition(x, y);
		g.addActor(img);
		return img;
	}
}
