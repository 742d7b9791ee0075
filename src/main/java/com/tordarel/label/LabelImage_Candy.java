/*
 * Builds a row of candy goal counters. For each nonzero entry of G.USER_CANDY_TARGET it draws that
 * candy's icon with a number beside it and records the number's group, anchor point and list index
 * in numImageList. The row is then moved to a fixed spot chosen by how many counters were drawn.
 * When G.FLAG_UPDATE_LABEL_CANDY is set, act rebuilds every counter to show how many candies are
 * still needed, using G.USER_CANDY and the target list, and swaps in a check image once a goal is
 * met; it then clears the flag.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;
import com.game.log.gLog;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelImage_Candy extends Group {

    Group gp_parent;

    Gpoint p,p0,p1;
    static float numscale = 0.7f;
    /**
     * All counter numbers, both at build time and in act, are drawn from these frames; the
     * constructor's f only sets size_num.
     */
    public TextureRegion[] numframes = Frames2.frames_num13;
    ArrayList<Image> numList = new ArrayList<Image>();
    GSize size_num;
    Gpoint p0_num, p1_num, p2_num,p3_num,p4_num;

    /**
     * One map per drawn counter, keyed by name_image, name_point and name_index; act reads each
     * map and replaces its name_image entry in place.
     */
    ArrayList<HashMap<String,Object>> numImageList=new ArrayList<HashMap<String,Object>>();

    Image num0_img = null;
    Image num1_img = null;
    Image num2_img = null;
    Image num3_img = null;
    Image num4_img = null;

    String name_image="image";
    String name_point="point";
    String name_index="index";

    public LabelImage_Candy(Group gp_parent, TextureRegion[] f, Gpoint p ) {
        this.gp_parent = gp_parent;
        gp_parent.addActor(this);



        float zoom=0.4f;
        // Each icon is 26 by 26, and counters are spaced 1.5 icon widths apart, so slot k starts
        // at x = 39 * k.
        GSize bgd_size=GSize.make(65*zoom, 65*zoom);


        float sw = f[0].getRegionWidth();
        float sh = f[0].getRegionHeight();
        GSize size = GSize.make(sw * numscale, sh * numscale);
        size_num = size;

        // Icon names by target index; a target list longer than five entries with a nonzero value
        // past index 4 throws ArrayIndexOutOfBoundsException on tf[i].
        String[] tf=new String[5];
        tf[0]=PkRes.candy0;
        tf[1]=PkRes.candy1;
        tf[2]=PkRes.candy2;
        tf[3]=PkRes.candy3;
        tf[4]=PkRes.candy4;

        int n=G.USER_CANDY_TARGET.size();
        int true_n=0;

        System.out.println("!!!G.USER_CANDY_TARGET.toString()===="+G.USER_CANDY_TARGET.toString());

        for(int i=0;i<n;i++){
            int val=G.USER_CANDY_TARGET.get(i);
            // Zero targets are skipped, and true_n counts only drawn counters, so slots stay
            // packed: targets [3,0,12] fill slots 0 and 1 and store indexes 0 and 2.
            if( val!=0 ) {
                System.out.println("#######make make makie val == "+val);
                GameImage.make( this, AtlasCandy.atlas_game, tf[i], bgd_size, Gpoint.make(0 + bgd_size.x*1.5f*true_n,  0), 0.0f, 0.0f );
                // The number sits 25 units right of its icon's left edge and 5 units up.
                Gpoint point=Gpoint.make(0 + bgd_size.x*1.5f*true_n + 25,  5);

                Group group;
                // Single-digit and multi-digit values go through different LabelImage.make
                // overloads; act repeats the same choice when it redraws.
                if (val< 10) {
                    group=    LabelImage.make( this, numframes, point, val, numscale);
                }else{
                    group=    LabelImage.make( this, numframes, point, val, numscale,1.0f);
                }

                HashMap<String,Object> map=new HashMap<String ,Object>();
                map.put(name_image,group);
                map.put(name_point,point);
                // The target index, not the slot, is stored so that act can read the matching
                // entries of G.USER_CANDY and G.USER_CANDY_TARGET.
                map.put(name_index,i);
                numImageList.add(map);

                true_n++;
            }
        }

        // These assign the constructor's parameter p, which shadows the field, so the caller's
        // point is kept only when true_n is 0 or 5.
        if(true_n==1){
            p=Gpoint.make( 398, 750);
        }
        if(true_n==2){
            p=Gpoint.make( 373, 750);
        }
        if(true_n==3){
            p=Gpoint.make( 373, 750);
        }
        if(true_n==4){
            p=Gpoint.make( 353, 750);
        }

        // Shifts x left by half an icon per counter: with two counters, x = 373 - 26 = 347 and y =
        // 750 - 13 = 737.
        setPosition(p.x - true_n * bgd_size.x / 2, p.y - bgd_size.y / 2);



        System.out.println("G.USER_CANDY_TARGET=========="+G.USER_CANDY_TARGET.toString());

    }


    public static void make(Group gp_parent, Gpoint p, TextureRegion[] f) {

        new LabelImage_Candy(gp_parent, f, p);

    }

    /**
     * 获取某个整数的数组。
     */
    public static int[] getNumArray(int n) {
        // Digits most-significant first with no padding, so 7 gives [7]; a negative n makes
        // parseInt throw NumberFormatException on the minus sign.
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
     * Length of the decimal string, so a minus sign counts as a digit: -5 gives 2.
     */
    public static int getWei(int n) {

        return String.valueOf(n).length();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The flag is cleared at the end, so each update request repaints the counters once.
        if( G.FLAG_UPDATE_LABEL_CANDY ){

            gLog.error("candy update !!!");
            gLog.error("candy update !!!");

            for(int i=0;i<numImageList.size();i++){
                HashMap<String,Object> map=numImageList.get(i);

                Group group=(Group)map.get(name_image);
                Gpoint point=(Gpoint)map.get(name_point);
                int index=(Integer)map.get(name_index);
                int sz=G.USER_CANDY.get(index);
                int sz_target=G.USER_CANDY_TARGET.get(index);

                // Remaining is target minus collected, clamped at zero: target 15 with 9 collected
                // leaves 6, while 20 collected gives 0 and the check image.
                int left=sz_target-sz;
                if( left<=0 )left=0;

                // The old group is detached first, so the new one replaces it instead of stacking
                // on top.
                group.remove();

                if( left>0 ){
                    if( left <10 ){
                        group=LabelImage.make(this,numframes,point,left,numscale);
                    }else{
                        group=LabelImage.make(this,numframes,point,left,numscale,1.0f);
                    }
                }else{
                    // A met goal shows a 20x20 PkRes.bingo image inside a new group at the same
                    // point.
                    group= GameGroup.make(this,point.x,point.y,1.0f,1.0f);
                    GameImage.make(group, AtlasCandy.atlas_game, PkRes.bingo, GSize.make(20, 20), Gpoint.make(0, 0));
                }

            // Writing the new group back lets the next update remove it.
            map.put(name_image,group);

            }

            G.FLAG_UPDATE_LABEL_CANDY=false;
        }

    }
}
