package com.tordarel.res;

/**
 * File names of the two texture atlases under assets/pack/: the menus' and the levels'.
 */
public class Pk {
	public static String notgame = "notgame.atlas";
	public static String game = "game.atlas";
}
