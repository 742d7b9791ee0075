/*
 * Draws a number of up to three digits as a row of digit images from one of five colour strips,
 * centred on a point, and floats it upward before removing it. make builds it through the
 * constructor, which picks the strip by color, sizes the group to one to three digit cells from
 * getWeishu and adds one image per digit. make then queues a move-and-remove sequence and adds the
 * number to G.USER_SCORES.
 */
package com.tordarel.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.texture.GameTex;

public class FloatScoreLabel extends Group {
    public int Weishu = 1;
    /**
     * Loaded anew for each label with the same arguments; the constructor indexes only frames 0 to
     * 9, by digit value.
     */
    public TextureRegion[] frames_num_color0 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum0, 11, 1);
    public TextureRegion[] frames_num_color1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum1, 11, 1);
    public TextureRegion[] frames_num_color2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum2, 11, 1);
    public TextureRegion[] frames_num_color3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum3, 11, 1);
    public TextureRegion[] frames_num_color4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum4, 11, 1);

    public FloatScoreLabel(Group gp_ani, int number, Gpoint zp, float scale, int color) {
        Weishu = getWeishu(number);
        TextureRegion[] frames =null;
        if(color==0)frames = frames_num_color0;
        if(color==1)frames = frames_num_color1;
        if(color==2)frames = frames_num_color2;
        if(color==3)frames = frames_num_color3;
        if(color==4)frames = frames_num_color4;

        TextureRegion tex = frames[0];
        // One cell is the first frame's region scaled: a 40x50 region at scale 0.8 gives 32x40,
        // and three digits make the group 96 wide.
        float width = tex.getRegionWidth()* scale;
        float height = tex.getRegionHeight()* scale;
        GSize size = GSize.make(width,height);
        System.out.println("size :"+size);
        if(Weishu==1)size = GSize.make(width,height);
        if(Weishu==2)size = GSize.make(2*width,height);
        if(Weishu==3)size = GSize.make(3*width,height);

        setSize(size.x,size.y);
        // Subtracting half the size centres the group on zp, so a 96-wide group starts at zp.x -
        // 48.
        setPosition(zp.x - size.x/2,zp.y- size.y/2);

        gp_ani.addActor(this);
        GSize size2 = GSize.make(width,height);

        if(Weishu==1) {
            System.out.println("" + number);
            GameImage.make(this, frames[number], size2, Gpoint.make(size2.x/2,size2.y/2));
        }
        if(Weishu==2) {
            int a1 = number / 10;
            int a0 = number % 10;
            System.out.println("" + a1 + a0);
            GameImage.make(this, frames[a1], size2, Gpoint.make(size2.x/2,size2.y/2));
            GameImage.make(this, frames[a0], size2, Gpoint.make(size2.x/2+size2.x,size2.y/2));
        }
        if(Weishu==3) {
            // 347 splits into a2 = 3, a1 = 347 % 100 / 10 = 4 and a0 = 7, each placed one cell
            // width further right.
            int a2 = number/100;
            int a1 = number%100/10;
            int a0 = number%10;
            System.out.println("" + a2 + a1 + a0);
            GameImage.make(this, frames[a2], size2, Gpoint.make(size2.x/2,size2.y/2));
            GameImage.make(this, frames[a1], size2, Gpoint.make(size2.x/2+size2.x,size2.y/2));
            GameImage.make(this, frames[a0], size2, Gpoint.make(size2.x/2+size2.x*2,size2.y/2));
        }
    }



    public static Group make(Group gp_ani, int number, Gpoint zp, int color){
        final Group gp = new FloatScoreLabel(gp_ani,number,zp,0.8f,color);
        // Rises G.Len over 0.5 seconds, then the run action removes the label from its parent; gp
        // is final so the Runnable can capture it.
        MoveByAction mb = Actions.moveBy(0,G.Len,0.5f);
        Action endAction = Actions.run(new Runnable() {
            @Override
            public void run(){
                gp.remove();
            }
        });
        SequenceAction seq = Actions.sequence(mb, endAction);
        gp.addAction(seq);

        // The score is added at creation, before the animation plays, and the update flag is
        // raised alongside.
        G.USER_SCORES += number;
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        return gp;
    }



    public int getWeishu(int number){
        // A value below 0 or from 1000 up matches no branch and keeps the default 1.
        int weishu = 1;
        if(number>=0&&number<10)weishu=1;
        if(number>=10&&number<100)weishu=2;
        if(number>=100&&number<1000)weishu=3;
        System.out.println("weishu : "+weishu);
        return weishu;
    }
}
