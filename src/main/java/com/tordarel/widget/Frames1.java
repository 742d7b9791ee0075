/*
 * Holds one shared static frame array cut from the non-game atlas, loaded once when the class is
 * first initialised.
 */
package com.tordarel.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.game.texture.GameTex;

public class Frames1 {
    public static TextureRegion[] frames_num9 = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.num9, 10, 1);

    public Frames1() {
    }


}
