/*
 * Keeps the game atlas's animation and digit frame sets in static fields that other code reads
 * directly, and reloads them on request. The arrays are first cut at class initialisation. make
 * creates an instance that joins GameScreen.gp_bg, and its act checks G.flag_flush_frame2 each
 * time it is called, recutting every array from AtlasCandy.atlas_game and then clearing the flag.
 * The shared state is the set of static fields plus the flags in G.
 */
package com.tordarel.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.game.log.gLog;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

public class Frames2 extends Actor {

    /**
     * The third argument is 10 here and 11 for num2, num17 and the boomnum strips; it must match
     * the count used again in act, or a reload would change array lengths.
     */
    public static TextureRegion[] frames_num1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num1, 10, 1);
    public static TextureRegion[] frames_num2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num2, 11, 1);
    public static TextureRegion[] frames_num4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num4, 10, 1);
    public static TextureRegion[] frames_num6 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num6, 10, 1);
    public static TextureRegion[] frames_num8 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num8, 10, 1);
    public static TextureRegion[] frames_num9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num9, 10, 1);
    public static TextureRegion[] frames_num13 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num13, 10, 1);
    public static TextureRegion[] frames_num14 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num14, 10, 1);
    public static TextureRegion[] frames_num15 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num15, 10, 1);
    public static TextureRegion[] frames_num16 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num16, 10, 1);
    public static TextureRegion[] frames_num17 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num17, 11, 1);
    public static TextureRegion[] frames_num18 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num18, 10, 1);
    /**
     * Effect strips use counts between 4 and 7; act repeats each call with the same arguments.
     */
    public static TextureRegion[] frames_boombomb = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boombomb, 5, 1);
    public static TextureRegion[] frames_thunderball = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.thunderball, 7, 1);
    public static TextureRegion[] frames_iceboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomice, 6, 1);
    public static TextureRegion[] frames_lockboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomlock, 6, 1);
    public static TextureRegion[] frames_boomcream2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcream2, 6, 1);
    public static TextureRegion[] frames_boomcream3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcream3, 6, 1);
    public static TextureRegion[] frames_boomfruit = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomfruit, 4, 1);
    public static TextureRegion[] frames_boomking = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomking, 7, 1);
    public static TextureRegion[] frames_makesp_shang = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespshang, 6, 1);
    public static TextureRegion[] frames_makesp_xia = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespxia, 6, 1);


    /**
     * These five strips use the same atlas keys and arguments as the per-instance arrays in
     * FloatScoreLabel, but they are separate static fields that act can refresh.
     */
    public static TextureRegion[] frames_num_color0 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum0, 11, 1);
    public static TextureRegion[] frames_num_color1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum1, 11, 1);
    public static TextureRegion[] frames_num_color2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum2, 11, 1);
    public static TextureRegion[] frames_num_color3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum3, 11, 1);
    public static TextureRegion[] frames_num_color4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum4, 11, 1);

    public static TextureRegion[] frames_wanmei = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.wanmei, 6, 1);
    public static TextureRegion[] frames_chuansong = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.chuansong, 6, 1);

    /**
     * A single region rather than an array; act does not reassign it, so it keeps the region
     * obtained at class initialisation.
     */
    public static TextureRegion tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);

    /**
     * Adding itself to GameScreen.gp_bg is what makes act run during updates; an instance that was
     * never added would never check the flags.
     */
    public Frames2() {
        GameScreen.gp_bg.addActor(this);
    }


    public static void make() {
        // Each call creates and attaches another instance; every one checks the same static flag,
        // and the first to see it clears it.
        new Frames2();
    }


    @Override
    public void act(float dt) {
        // super.act runs the actor's own queued actions before the flag check.
        super.act(dt);

        // The reload assigns new arrays to the fields below; code holding an array reference taken
        // earlier keeps the old one, so callers should read the static field at the time of use.
        if (G.flag_flush_frame2) {

            gLog.error("------------刷新Frames----------");
            frames_num1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num1, 10, 1);
            frames_num2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num2, 11, 1);
            frames_num4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num4, 10, 1);
            frames_num6 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num6, 10, 1);
            frames_num8 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num8, 10, 1);
            frames_num9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num9, 10, 1);
            frames_num13 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num13, 10, 1);
            frames_num14 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num14, 10, 1);
            frames_num15 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num15, 10, 1);
            frames_num16 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num16, 10, 1);
            frames_num17 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num17, 11, 1);
            frames_num18 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num18, 10, 1);
            frames_boombomb = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boombomb, 5, 1);
            frames_thunderball = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.thunderball, 7, 1);
            frames_iceboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomice, 6, 1);
            frames_lockboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomlock, 6, 1);
            frames_boomcream2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcream2, 6, 1);
            frames_boomcream3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcream3, 6, 1);
            frames_boomfruit = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomfruit, 4, 1);
            frames_boomking = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomking, 7, 1);
            frames_makesp_shang = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespshang, 6, 1);
            frames_makesp_xia = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespxia, 6, 1);


            // The colour digit strips are recut with the same 11 used at initialisation, so digit
            // indices 0 to 9 stay valid.
            frames_num_color0 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum0, 11, 1);
            frames_num_color1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum1, 11, 1);
            frames_num_color2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum2, 11, 1);
            frames_num_color3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum3, 11, 1);
            frames_num_color4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum4, 11, 1);

            frames_wanmei = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.wanmei, 6, 1);
            frames_chuansong = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.chuansong, 6, 1);

            // The flag is cleared only after all assignments, so one request gives one reload;
            // setting it again in G triggers another on the next act.
            G.flag_flush_frame2 = false;
        }
        if(G.flag_flush_barrier){

            G.flag_flush_barrier= false;
        }

    }


}
