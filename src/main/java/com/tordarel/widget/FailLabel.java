/*
 * Builds a left-aligned goal panel with a line naming G.USER_SCORES_TARGET at height H*3 and a
 * mode line at height H, chosen by G.FLAG_MODE_BRICK_FRUIT, then attaches itself to the given
 * parent.
 */
package com.tordarel.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.g.G;
import com.tordarel.utils.GColor;
import com.tordarel.utils.GameLabelNew;
import com.tordarel.utils.Gpoint;

public class FailLabel extends Group {
    Group gp;
    int H = 23;

    public String[] resId = {
            "gou.png",
            "cha.png",
    };
    boolean flag_add = false;

    public FailLabel(Group gp,Gpoint p){
        Color color = GColor.make(0xf7,0xc7,0x6d);
        this.gp = gp;
        String str = "1. Get "+ G.USER_SCORES_TARGET+" points";
        GameLabelNew.makeByLeft(this, Gpoint.make(0,H*3),"ariblk.ttf",str,20,color , 1f);

        System.out.println("str:"+str);

        Gpoint p2 = Gpoint.make(0,H);
        if(G.FLAG_MODE_BRICK_FRUIT == 0)StartBrickLabel.make(FailLabel.this,p2,color);
        else StartFruitLabel.make(FailLabel.this,p2,color);

        // H/2 is integer division, so with H = 23 the group sits 11 units below p.y, not 11.5.
        setPosition(p.x,p.y-H/2);

        gp.addActor(FailLabel.this);

    }

    public static void make(Group gp, Gpoint p){
        System.out.println("fail label");
        new FailLabel(gp,p);
    }
}
