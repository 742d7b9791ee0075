/*
 * Drops libGDX's record of managed textures for the running application.
 */
package com.tordarel.utils2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class GameClear {
	public static void make(){
		  Texture.clearAllTextures(Gdx.app);
	}
}
