/*
 * Draws a fixed fruit progress panel: a background strip centred on p and, for each of three
 * fruits, a current-count digit, a diagonal separator and a target digit, all at hard-coded
 * positions. Only the background joins this group; the digits and separators are added straight to
 * gp_parent, so moving this group leaves them in place. When G.FLAG_UPDATE_LABEL_FRUIT is set, act
 * redraws the three current digits from G.USER_FRUIT0, G.USER_FRUIT1 and G.USER_FRUIT2. It then
 * sets G.FLAG_FRUIT_OCCUR, clears G.FLAG_GAME_BEGIN and clears the update flag.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;

import java.util.ArrayList;

public class LabelImage_Fruit extends Group {

    Gpoint p,p0,p1;
    static float numscale = 0.8f;
    /**
     * act redraws from these frames, while the constructor draws from the f it is given.
     */
    public TextureRegion[] numframes = Frames2.frames_num6;
    ArrayList<Image> numList = new ArrayList<Image>();
    Group gp_parent;
    /**
     * Digit size fixed at construction (f[0] at half scale) and reused by act, so redrawn digits
     * match the originals.
     */
    GSize size_num;
    Gpoint p0_num, p1_num, p2_num;

    Image num0_img = null;
    Image num1_img = null;
    Image num2_img = null;


    public LabelImage_Fruit(Group gp_parent, TextureRegion[] f, Gpoint p ) {
        this.gp_parent = gp_parent;
        gp_parent.addActor(this);




        float zoom=0.4f;
        // Background size 174.4 by 23.2, placed with its corner at the group origin.
        GSize bgd_size=GSize.make(436*zoom, 58*zoom);
        GameImage.make( this, AtlasCandy.atlas_game, PkRes.fruitlabel, bgd_size, Gpoint.make(0, 0), 0.0f, 0.0f );


        float zoom_diag=0.6f;
        // These separators use gp_parent's coordinates; each sits between a current digit (x 325,
        // 380, 435) and its target digit (x 345, 400, 455).
        GameImage.make( gp_parent, AtlasCandy.atlas_game, PkRes.diagonal, GSize.make(14 * zoom_diag, 23 * zoom_diag), Gpoint.make(335, 720) );
        GameImage.make( gp_parent, AtlasCandy.atlas_game, PkRes.diagonal, GSize.make(14 * zoom_diag, 23 * zoom_diag), Gpoint.make(390, 720) );
        GameImage.make(gp_parent, AtlasCandy.atlas_game, PkRes.diagonal, GSize.make(14 * zoom_diag, 23 * zoom_diag), Gpoint.make(445, 720) );

        // Centres the background strip on p.
        setPosition(p.x - bgd_size.x / 2, p.y  - bgd_size.y / 2);



        // Digits use this fixed 0.5 scale, not numscale.
        float scale = 0.5f;
        float sw = f[0].getRegionWidth();
        float sh = f[0].getRegionHeight();
        GSize size = GSize.make(sw * scale, sh * scale);
        size_num = size;


        p0_num = Gpoint.make(325, 720);
        // Each count is used directly as one frame index, not split into digits, so a count is
        // shown only if f has a frame at that index.
        num0_img = GameImage.make(gp_parent, f[G.USER_FRUIT0], size, p0_num);

        p1_num = Gpoint.make(380, 720);
        num1_img = GameImage.make(gp_parent, f[G.USER_FRUIT1], size, p1_num);

        p2_num = Gpoint.make(435, 720);
        num2_img = GameImage.make(gp_parent, f[G.USER_FRUIT2], size, p2_num);



        // Target digits are drawn once and never redrawn by act.
        GameImage.make(gp_parent, f[G.USER_FRUIT0_TARGET], size, Gpoint.make(345, 720));
        GameImage.make(gp_parent, f[G.USER_FRUIT1_TARGET], size, Gpoint.make(400, 720));
        GameImage.make(gp_parent, f[G.USER_FRUIT2_TARGET], size, Gpoint.make(455, 720));

    }


    public static void make(Group gp_parent, Gpoint p, TextureRegion[] f) {

        // The new instance is reachable only through gp_parent, which the constructor joins.
        new LabelImage_Fruit(gp_parent, f, p);

    }

    /**
     * 获取某个整数的数组。
     */
    public static int[] getNumArray(int n) {
        // Digits most-significant first with no padding; a negative n makes parseInt throw
        // NumberFormatException.
        int wei = getWei(n);//得到n这个数字的位数
        int[] array = new int[wei];

        String strN = String.valueOf(n);//得到整数的字符串

        for (int i = 0; i < wei; i++) {
            array[i] = Integer.parseInt("" + strN.charAt(i));
        }
        return array;

    }

    /**
     * Like getNumArray but as a list, with a 0 prepended when n < 10: 7 gives [0,7].
     */
    public static ArrayList<Integer> getNumList(int n) {
        ArrayList<Integer> array = new ArrayList<Integer>();

        int wei = getWei(n);//得到n这个数字的位数

        String strN = String.valueOf(n);//得到整数的字符串

        for (int i = 0; i < wei; i++) {
            int xNum = Integer.parseInt("" + strN.charAt(i));
            array.add(xNum);
        }

        if (n < 10) {
            array.add(0, 0);
        }

        return array;

    }

    /**
     * Counts decimal digits against powers of ten: 345 gives 3, and any n below 10, negatives
     * included, gives 1.
     */
    public static int getWei(int n) {
        int wei = 1;
        if (n < 10) {
            wei = 1;
        } else if (n < 100) {
            wei = 2;
        } else if (n < 1000) {
            wei = 3;
        } else if (n < 10000) {
            wei = 4;
        } else if (n < 100000) {
            wei = 5;
        } else if (n < 1000000) {
            wei = 6;
        } else if (n < 10000000) {
            wei = 7;
        } else if (n < 100000000) {
            wei = 8;
        }
        return wei;
    }


    @Override
    public void act(float delta) {
        super.act(delta);

        if( G.FLAG_UPDATE_LABEL_FRUIT ){



            // Each current digit is removed from gp_parent and redrawn at its stored point and
            // size from the latest count.
            if (num0_img != null) {
                num0_img.remove();
                num0_img = GameImage.make(gp_parent, numframes[G.USER_FRUIT0], size_num, p0_num);
            }
            if (num1_img != null) {
                num1_img.remove();
                num1_img = GameImage.make(gp_parent, numframes[G.USER_FRUIT1], size_num, p1_num);
            }
            if (num2_img != null) {
                num2_img.remove();
                num2_img = GameImage.make(gp_parent, numframes[G.USER_FRUIT2], size_num, p2_num);
            }

            // Besides clearing its own flag, the update also sets G.FLAG_FRUIT_OCCUR and clears
            // G.FLAG_GAME_BEGIN.
            G.FLAG_FRUIT_OCCUR =true;
            G.FLAG_GAME_BEGIN =false;

            G.FLAG_UPDATE_LABEL_FRUIT=false;
        }

    }
}
