/*
 * Shows how many bricks are still needed. It draws a brick icon beside a centred number, or a
 * bingo image once the target is met. The constructor builds the icon and number only when
 * G.USER_BRICK_TARGET is non-zero. After that, act waits for G.FLAG_UPDATE_LABEL_BRICK, rebuilds
 * the display from the global target and collected counts, and clears the flag.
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

public class LabelImage_Brick_New extends Group {
static float numscale=0.8f;//label的缩放	
	
/**
 * The digits always come from this set; the frames passed to the constructor only set size_num.
 */
public TextureRegion[] numframes=Frames2.frames_num13;
ArrayList<Image> numList = new ArrayList<Image>();
Group gpNum=null;

Gpoint p;

Group gp_parent;

public LabelImage_Brick_New(Group gp_parent,TextureRegion[] frames,Gpoint p)
{
	this.gp_parent = gp_parent;
	
	gp_parent.addActor(this);
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	GSize size=GSize.make(width*numscale, height*numscale);
	
	size_num = size;
	
	float a = 0.4f;
	// 65 × 0.4 gives a 26 × 26 icon.
	GSize sizeOf = GSize.make(65*a, 65*a);
	String brickRes=PkRes.brick1;
	int val= G.USER_BRICK_TARGET;
	if(val!=0){
		GameImage.make(this, AtlasCandy.atlas_game, brickRes, sizeOf, Gpoint.make(0, 0),0,0);
		// p_num is set only here, so it exists only when the target was non-zero at construction.
		// act places every replacement at this point.
		p_num =Gpoint.make(25,5);
		gpNum = LabelImage.make(this, numframes, p_num, G.USER_BRICK_TARGET,
				numscale);
	}

	// The children are laid out relative to the group, so moving the group afterwards carries them
	// along.
	this.setPosition(p.x,p.y);
	
}

GSize size_num=null;
Gpoint p0;
Gpoint p1;		
Gpoint p_num;		
			
public static void make(Group gp_parent,Gpoint p,TextureRegion[] frames){
	new LabelImage_Brick_New(gp_parent, frames,p);
}


public static int[] getNumArray(int num){
	int wei=getWei(num);
	int[] array=new int[wei];
	String s = String.valueOf(num);
	
    for(int i=0;i<wei;i++){
    	array[i]=Integer.parseInt(""+s.charAt(i));
    }
	return array;
}

public static ArrayList<Integer> getNumList(int num) {
	ArrayList<Integer> list = new ArrayList<Integer>();
	int wei = getWei(num);
	String s = String.valueOf(num);
	for (int i = 0; i < wei; i++) {
		int a = Integer.parseInt("" + s.charAt(i));
		list.add(a);
	}
	if (num < 10) {//补齐到2位数
		list.add(0, 0);
	}
	return list;
}
	
public static int getWei(int num){
	// Counts characters, so unlike the other labels there is no upper limit; a minus sign counts
	// as one character.
	return String.valueOf(num).length();
}

@Override
public void act(float delta)
{
	super.act(delta);
	if (G.FLAG_UPDATE_LABEL_BRICK){
		System.out.println("刷新brick标签。");
		int val_get = G.USER_BRICK;
		int val_target = G.USER_BRICK_TARGET;
		int left=val_target-val_get;
		// The remaining count is clamped at 0. With a target of 12, 5 collected shows 7, and 15
		// collected shows bingo.
		int left2=left<=0 ? 0:left;
		if(gpNum!=null){
			// The old number or bingo group is detached before its replacement is built, so only
			// the latest one stays in this group.
			gpNum.remove();
		}
		if (left2 > 0) {
			gpNum = LabelImage
					.make(this, numframes, p_num, left2, numscale);
		} else {
			gpNum = GameGroup.make(this, p_num.x, p_num.y, 1, 1);
			GameImage.make(gpNum, AtlasCandy.atlas_game, PkRes.bingo,
					GSize.make(20, 20), Gpoint.make(0, 0));
		}
		
		G.FLAG_UPDATE_LABEL_BRICK=false;
	}
}

}
