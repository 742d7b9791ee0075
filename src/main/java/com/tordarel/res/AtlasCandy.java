package com.tordarel.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The two loaded atlases: the menus' (atlas_notgame) and the levels' (atlas_game). Only one is
 * loaded at a time.
 */
public class AtlasCandy {
	public static TextureAtlas atlas_notgame;
	public static TextureAtlas atlas_game;
}
