/*
 * Shows a brick count as a row of digit images: the user value, a separator image, then the target
 * value, with a brick icon to its left. The constructor lays out every cell and remembers where
 * the first two cells sit. When G.FLAG_UPDATE_LABEL_BRICK is set, act redraws only those two cells
 * from G.USER_BRICK through setText and then clears the flag. getNumList supplies the digit
 * sequence and pads values below ten with a leading zero, so each number takes at least two cells.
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

import java.util.ArrayList;

public class LabelImage_Brick_fail extends Group {

    Gpoint p;
    /**
     * Shared by every instance: make passes it as the constructor's scale, and setText always
     * sizes its digits with it.
     */
    static float numscale = 1.0f;
    public TextureRegion[] numframes=null;
    /**
     * Digit and separator images in display order; setText relies on indexes 0 and 1 being the
     * user value's two cells.
     */
    ArrayList<Image> numList=new ArrayList<Image>();
    Gpoint p0,p1;
    public LabelImage_Brick_fail(Group gp_parent, TextureRegion[] f, Gpoint p, int brickUser, int brickTarget, float fscale) {
        gp_parent.addActor(this);

        float sw = f[0].getRegionWidth();
        float sh = f[0].getRegionHeight();
        GSize size = GSize.make(sw * fscale, sh * fscale);

        int weiAll=5;

        // Centres a five-cell row on p, which fits two two-digit values plus the separator; cells
        // of 20x30 put the group's origin at (p.x - 50, p.y - 15).
        setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);


        // digits of the user value, a separator (-1), then digits of the target value
        ArrayList<Integer> arrayN=new ArrayList<Integer>();
        arrayN.addAll(LabelImage_Brick_fail.getNumList(brickUser));
        arrayN.add(-1);
        arrayN.addAll(LabelImage_Brick_fail.getNumList(brickTarget));


        // Cell i starts at x = size.x * i; for user 7 and target 20 the list is [0,7,-1,2,0], so
        // the separator lands in the third cell.
        for(int i=0;i<arrayN.size();i++ ){
            int num=arrayN.get(i);
            if( num!=-1 ) {
            // Each digit value indexes f directly, so f needs frames for 0 to 9 in that order.
            numList.add(GameImage.makeByLeftCenter(this, f[num], size, Gpoint.make(size.x*i, size.y/2)));
            }else{
                numList.add(GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.diagonal1, size, Gpoint.make(size.x*i, size.y/2)));
            }

        }


        // Left-centre anchors of the first two cells, reused by setText so that replaced digits
        // land exactly where the originals were.
        p0=Gpoint.make(size.x*0,size.y/2);
        p1=Gpoint.make(size.x*1,size.y/2);



        GSize size2=GSize.make(35,35.0f/G.MY_SCALE);
        // The brick icon sits left of x = 0, outside the digit row, and its height is 35 divided
        // by G.MY_SCALE.
        GameImage.make( this, AtlasCandy.atlas_game, PkRes.brick1, size2, Gpoint.make(-size2.x/2-10,size2.y/2-5) );



        // Kept so that act redraws with the same frames the label was built with.
        numframes=f;
    }
    /**
     * Replaces only images 0 and 1, so brickUser must give at least two digits and only its first
     * two are shown; 7 draws 0 and 7. Sizes use numscale, not the constructor's fscale.
     */
    public void setText(int brickUser, TextureRegion[] f){

        // The old images are detached before their slots are overwritten; otherwise they would
        // stay drawn under the new ones.
        numList.get(0).remove();
        numList.get(1).remove();

        float sw = f[0].getRegionWidth();
        float sh = f[0].getRegionHeight();
        GSize size = GSize.make(sw * numscale, sh * numscale);

        ArrayList<Integer> arrayN=new ArrayList<Integer>();
        arrayN.addAll(LabelImage_Brick_fail.getNumList(brickUser));

        // set rather than add keeps the list's length and order, so the next call removes these
        // new images.
        numList.set(0, GameImage.makeByLeftCenter(this, f[arrayN.get(0)], size, p0));
        numList.set(1, GameImage.makeByLeftCenter(this, f[arrayN.get(1)], size, p1));

    }

    public static void make(Group gp_parent, Gpoint p, int brickUser,int brickTarget, TextureRegion[] f){
        // The new instance is reachable only through gp_parent, which the constructor joins.
        new LabelImage_Brick_fail(gp_parent,f,p, brickUser,brickTarget,numscale);
    }

    /**
     * 获取某个整数的数组。
     */
    public static int[] getNumArray(int n) {
        // Returns the digits most-significant first, without the zero padding that getNumList
        // adds: 305 gives [3,0,5] and 7 gives [7]. A negative n hands a lone minus sign to
        // parseInt, which throws NumberFormatException.
        int wei = getWei(n);//得到n这个数字的位数
        int[] array = new int[wei];

        String strN = String.valueOf(n);//得到整数的字符串

        for (int i = 0; i < wei; i++) {
            array[i] = Integer.parseInt("" + strN.charAt(i));
        }
        return array;

    }

    /**
     * Same digits as getNumArray but as a list, with a 0 prepended when n < 10: 7 gives [0,7] and
     * 42 gives [4,2].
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
     * Counts decimal digits by comparing against powers of ten: 345 first passes n < 1000 and gets
     * 3, and any n below 10, negatives included, gets 1.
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
        // The flag is cleared after one redraw, so when several brick labels exist, only the first
        // one to act in a frame repaints.
        if (G.FLAG_UPDATE_LABEL_BRICK) {
            setText(G.USER_BRICK, numframes);
            G.FLAG_UPDATE_LABEL_BRICK = false;
        }

    }
}
