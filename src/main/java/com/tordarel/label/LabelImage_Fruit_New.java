/*
 * Builds a row of fruit goal counters. For each nonzero entry of G.USER_FRUIT_TARGET it draws that
 * fruit's icon with a number beside it and stores the number's group, anchor point and target
 * index in numImageList. The row's position comes from a fixed table keyed by how many counters
 * were drawn. When G.FLAG_UPDATE_LABEL_FRUIT is set, act rebuilds each counter as the target minus
 * G.USER_FRUIT and shows a check image once that reaches zero. It then sets G.FLAG_FRUIT_OCCUR,
 * clears G.FLAG_GAME_BEGIN and clears the update flag.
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

import java.util.ArrayList;
import java.util.HashMap;

public class LabelImage_Fruit_New extends Group {

    Gpoint p,p0,p1;
    static float numscale = 0.7f;
    /**
     * Counter numbers are drawn from these frames both here and in act; the f argument only sets
     * size_num.
     */
    public TextureRegion[] numframes = Frames2.frames_num13;
    ArrayList<Image> numList = new ArrayList<Image>();
    Group gp_parent;
    GSize size_num;

    /**
     * One map per drawn counter, keyed by name_image, name_point and name_index; act swaps each
     * map's name_image entry for the rebuilt group.
     */
    ArrayList<HashMap<String,Object>> numImageList=new ArrayList<HashMap<String,Object>>();

    String name_image="image";
    String name_point="point";
    String name_index="index";

    public LabelImage_Fruit_New(Group gp_parent, TextureRegion[] f, Gpoint p ) {
        this.gp_parent = gp_parent;
        gp_parent.addActor(this);



        float sw = f[0].getRegionWidth();
        float sh = f[0].getRegionHeight();
        GSize size = GSize.make(sw * numscale, sh * numscale);
        size_num = size;




        float zoom=0.4f;
        // Icons are 26 by 26 and spaced 1.5 widths apart, so slot k starts at x = 39 * k.
        GSize bgd_size=GSize.make(65*zoom, 65*zoom);

        // Icon names by target index; a nonzero target past index 2 throws
        // ArrayIndexOutOfBoundsException on tf[i].
        String[] tf=new String[3];
        tf[0]=PkRes.ffruit0;
        tf[1]=PkRes.ffruit1;
        tf[2]=PkRes.ffruit2;

        int n=G.USER_FRUIT_TARGET.size();
        int true_n=0;

        for(int i=0;i<n;i++){
            int val=G.USER_FRUIT_TARGET.get(i);
            // Zero targets are skipped and true_n counts only drawn counters: targets [0,5,11]
            // fill slots 0 and 1 and store indexes 1 and 2.
            if( val!=0 ) {
                System.out.println("#######make make makie ");
                GameImage.make( this, AtlasCandy.atlas_game, tf[i], bgd_size, Gpoint.make(0 + bgd_size.x*1.5f*true_n,  0), 0.0f, 0.0f );

                // The number sits 25 units right of its icon's left edge and 5 units up.
                Gpoint point=Gpoint.make(0 + bgd_size.x*1.5f*true_n + 25,  5);

                Group group;
                // Single-digit and multi-digit targets use different LabelImage.make overloads;
                // act makes the same choice for the remaining count.
                if (G.USER_FRUIT_TARGET.get(i) < 10) {
                    group=LabelImage.make( this, numframes, point, G.USER_FRUIT_TARGET.get(i), numscale );
                }else{
                    group=LabelImage.make( this, numframes, point, G.USER_FRUIT_TARGET.get(i), numscale,1.0f );

                }

                HashMap<String,Object> map=new HashMap<String ,Object>();
                map.put(name_image,group);
                map.put(name_point,point);
                // The target index, not the slot, is stored so that act can read the matching
                // entries of G.USER_FRUIT and G.USER_FRUIT_TARGET.
                map.put(name_index,i);
                numImageList.add(map);

                true_n++;
            }
        }

        System.out.println("numTrue--------------"+true_n);
        // These assign the constructor's parameter p, which shadows the field; since at most three
        // counters can be drawn, the caller's point is kept only when true_n is 0.
        if(true_n==1){
            p=Gpoint.make( 390, 750);
        }
        if(true_n==2){
            p=Gpoint.make( 385, 750);
        }
        if(true_n==3){
            p=Gpoint.make( 370, 750);
        }
        if(true_n==4){
            p=Gpoint.make( 350, 750);
        }

        // Shifts x left by half an icon per counter: with three counters, x = 370 - 39 = 331 and y
        // = 750 - 13 = 737.
        setPosition(p.x - true_n * bgd_size.x / 2, p.y - bgd_size.y / 2);

    }


    public static void make(Group gp_parent, Gpoint p, TextureRegion[] f) {

        // The new instance is reachable only through gp_parent, which the constructor joins.
        new LabelImage_Fruit_New(gp_parent, f, p);

    }

    /**
     * 获取某个整数的数组。
     */
    public static int[] getNumArray(int n) {
        // Digits most-significant first with no padding; a negative n makes parseInt throw
        // NumberFormatException on the minus sign.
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
     * Length of the decimal string, so -5 gives 2 because the minus sign is counted.
     */
    public static int getWei(int n) {

        return String.valueOf(n).length();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if( G.FLAG_UPDATE_LABEL_FRUIT ){

            System.out.println("刷新水果标签。");


            for(int i=0;i<numImageList.size();i++){
                HashMap<String,Object> map=numImageList.get(i);

                Group group=(Group)map.get(name_image);
                Gpoint point=(Gpoint)map.get(name_point);
                int index=(Integer)map.get(name_index);
                int sz=G.USER_FRUIT.get(index);
                int sz_target=G.USER_FRUIT_TARGET.get(index);

                // Remaining is target minus collected, clamped at zero: target 11 with 4 collected
                // leaves 7, while 12 collected gives 0 and the check image.
                int left=sz_target-sz;
                if( left<=0 )left=0;

                // The old group is detached first, so the replacement does not stack on top of it.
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



            // Besides clearing its own flag, the update also sets G.FLAG_FRUIT_OCCUR and clears
            // G.FLAG_GAME_BEGIN.
            G.FLAG_FRUIT_OCCUR =true;
            G.FLAG_GAME_BEGIN =false;

            G.FLAG_UPDATE_LABEL_FRUIT=false;
        }

    }
}
