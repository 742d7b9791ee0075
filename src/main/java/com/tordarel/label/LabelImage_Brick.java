/*
 * Shows brick progress as collected/target: two collected digits, a diagonal separator, then the
 * target's digits. It also places a brick icon at a fixed point in the parent. act polls
 * G.FLAG_UPDATE_LABEL_BRICK; when the flag is set, it redraws only the two collected digits from
 * G.USER_BRICK and clears it. The separator and target stay as first drawn.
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

public class LabelImage_Brick extends Group {
static float numscale=0.8f;//label的缩放	
	
Gpoint position;
//有了位置和显示的数字、以及scale,去重构字符串
ArrayList<Image> numList = new ArrayList<Image>();
public LabelImage_Brick(Group gp_parent,TextureRegion[] frames,Gpoint p,int brickUser,int brickTarget,float scale)
{//用这种几位数来改变长度，会让其在一行看上去位置不固定。
	gp_parent.addActor(this);
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	GSize size=GSize.make(width*scale, height*scale);
	
	// The width is fixed at five cells (two digits, separator, two digits), so the label does not
	// shift as the values change.
	int weiAll=5; 
	
	
	this.setPosition(p.x-weiAll*size.x/2, p.y-size.y/2);
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(brickUser));
	
	// -1 is not a frame index; it marks the separator cell. For 3 collected of 12, the list
	// becomes [0,3,-1,1,2].
	list.add(-1);
	list.addAll(getNumList(brickTarget));
	
	for(int i=0;i<list.size();i++){
		int x = list.get(i);
		
		if(x!=-1){
			Image img_num=GameImage.makeByLeftCenter(this, frames[x], size, Gpoint.make(size.x*i, size.y/2));
			numList.add(img_num);
		}else{
			Image img_num=GameImage.makeByLeftCenter(this,AtlasCandy.atlas_game,PkRes.diagonal, size, Gpoint.make(size.x*i, size.y/2));
			numList.add(img_num);
		}
	}
	
	
	// Stored so that setText places replacement digits in cells 0 and 1, where the originals were.
	leftDigitPos=Gpoint.make(size.x*0, size.y/2);
	rightDigitPos=Gpoint.make(size.x*1, size.y/2);
	
	// The icon is added to the parent rather than to this group, at a fixed point, with its height
	// divided by G.MY_SCALE.
	GSize size_brick = GSize.make(25, 25/G.MY_SCALE);
	GameImage.make(gp_parent, AtlasCandy.atlas_game,
			PkRes.brick1, size_brick, Gpoint.make(355, 750));
}

Gpoint leftDigitPos;
Gpoint rightDigitPos;
		
public void setText(int brickUser,TextureRegion[] frames){
	// Only the first two images are replaced. The list keeps its length, so the separator and
	// target entries stay at their indexes.
	numList.get(0).remove();
	numList.get(1).remove();
	
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	// Uses numscale, the same scale that make passes to the constructor.
	GSize size=GSize.make(numscale*width, numscale*height);
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(brickUser));
	
	Image img0_num=GameImage.makeByLeftCenter(this, frames[list.get(0)], size, leftDigitPos);//x=0的图片
	numList.set(0,img0_num);

	Image img1_num=GameImage.makeByLeftCenter(this, frames[list.get(1)], size, rightDigitPos);//x=1的图片
	numList.set(1,img1_num);
}

public static void make(Group gp_parent,Gpoint p,int brickUser,int brickTarget,TextureRegion[] frames){
	new LabelImage_Brick(gp_parent, frames,p, brickUser, brickTarget,numscale );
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
	// Pads single digits to two, so 7 gives [0,7] and the collected value always fills both cells.
	if (num < 10) {//补齐到2位数
		list.add(0, 0);
	}
	return list;
}
	
public static int getWei(int num){
	int wei=1;
	if (num<10){
		wei=1;
	}else if(num<100){
		wei=2;
	}else if(num<1000){
		wei=3;
	}else if(num<10000){
		wei=4;
	}else if(num<100000){
		wei=5;
	}else if(num<1000000){
		wei=6;
	}else if(num<10000000){
		wei=7;
	}else if(num<100000000){
		wei=8;
	}	
	return wei;
}

@Override
public void act(float delta)
{
	super.act(delta);
	if (G.FLAG_UPDATE_LABEL_BRICK){
		this.setText(G.USER_BRICK, Frames2.frames_num6);
		// Clearing the shared flag here means that any other actor polling it afterwards, such as
		// LabelImage_Brick_New, sees it as false.
		G.FLAG_UPDATE_LABEL_BRICK=false;
	}
}

}
