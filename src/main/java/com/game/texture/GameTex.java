package com.game.texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Texture look-ups: plain image files, atlas regions, frame strips and loaded atlases.
 */
public class GameTex {
	public static Texture make(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static TextureRegion make(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}

	/** Cuts the region into cols x rows equal frames, row by row. */
	public static TextureRegion[] getFrames(TextureAtlas atlas, String name, int cols, int rows) {
		TextureRegion region = make(atlas, name);
		TextureRegion[][] cells = region.split(region.getRegionWidth() / cols, region.getRegionHeight() / rows);
		TextureRegion[] frames = new TextureRegion[cols * rows];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				frames[r * cols + c] = cells[r][c];
			}
		}
		return frames;
	}

	public static TextureAtlas getAtlas(String packName, AssetManager am) {
		return am.get("pack/" + packName, TextureAtlas.class);
	}
}
