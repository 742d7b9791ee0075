/*
 * Shows a candy's bomb countdown as digit images and keeps it current. act watches the candy's
 * flag_minus_bombcount, redraws the digits through setText and then clears the flag. If the count
 * has reached zero while G.flag_all_over is set, act also starts the timer explosion at the candy
 * and raises the cube and global bomb flags. The stored centre p, digit count and digit size let
 * redraws and setPosition(Gpoint) keep the row centred on the same point.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.animation.GameAni;
import com.tordarel.g.G;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class LabelImage_BombCount extends Group {
/**
 * Used by make and by setText, so the first digits and every redraw come out the same size.
 */
static float numscale=0.7f;//label的缩放

public TextureRegion[] numframes=null;
/**
 * Holds the current digit images so setText can detach them before drawing a new number.
 */
ArrayList<Image> numList = new ArrayList<Image>();
Candy candy=null;

int digitCount=0;

public Gpoint p;

public LabelImage_BombCount(Group gp,TextureRegion[] frames,Gpoint p,int count,float scale)
{
	gp.addActor(this);
	// With touch disabled, the label and its digits are skipped by hit detection.
	this.setTouchable(Touchable.disabled);
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	GSize size=GSize.make(width*scale, height*scale);
	
	int weiAll=getWei(count);
	
	this.setPosition(p.x-weiAll*size.x/2, p.y-size.y/2);
	
	// The origin is half of one digit cell, which is the row's centre only when a single digit is
	// shown.
	this.setOrigin(size.x/2, size.y/2);//缩放的基准点，为中心
	
	digitCount=weiAll;
	
	this.size=size;
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(count));
	
	for(int i=0;i<list.size();i++){
		int x = list.get(i);
		Image img_num=GameImage.makeByLeftCenter(this, frames[x], size, Gpoint.make(size.x*i, size.y/2));
		numList.add(img_num);
	}
	
	this.p=p;//记下这个位置
	//有了位置和显示的数字、以及scale,去重构字符串
	
	numframes=frames;
}

public void setPosition(Gpoint pos){
	this.setPosition(pos.x-digitCount*size.x/2, pos.y-size.y/2);
}

/**
 * Field initializers run before the constructor body, so the constructor replaces this zero size
 * even though the field is declared below it.
 */
GSize size=GSize.make(0, 0);
//有了位置和显示的数字、以及scale,去重构字符串
public void setText(int num,TextureRegion[] frames){
	for(int i=0;i<numList.size();i++){
		numList.get(i).remove();
	}
	numList.clear();//清,重构
	
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	// Size comes from numscale, not from the constructor's scale. make passes numscale, so labels
	// built through it keep one size.
	GSize size=GSize.make(numscale*width, numscale*height);
	
	int weiAll=getWei(num);
	
	// Re-centres on the stored p. Going from 10 to 9 drops to one digit and moves the left edge
	// half a digit to the right.
	setPosition(p.x-weiAll*size.x/2, p.y-size.y/2);
	
	
	digitCount=weiAll;
	this.size=size;
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(num));
	
	for(int i=0;i<list.size();i++){
		int x = list.get(i);
		Image img_num=GameImage.makeByLeftCenter(this, frames[x], size, Gpoint.make(size.x*i, size.y/2));
		numList.add(img_num);
	}
}


public static LabelImage_BombCount make(Group gp_parent,Gpoint p, int score,TextureRegion[] frames,Candy candy){
	LabelImage_BombCount label=new LabelImage_BombCount(gp_parent, frames,p, score, numscale);
	label.candy = candy;
	return label;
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
	
	
	if (candy!=null){
		if (candy.flag_minus_bombcount){//如果需要重刷数字		    
	    	// Clamping before setText keeps the shown value at 0 or above, which getNumList needs
	    	// because it parses each character as a digit.
	    	if(candy.bomb_count<=0){
	    		candy.bomb_count=0;
	    		if(G.flag_all_over){
	    			//只要转换来的candy的countbomb数，无论如何都到了0，那么直接执行爆炸。所以检测都没有关系了。
	    			Cube cube = candy.getCubeFromArray();
	    			// If the candy has no cube in the array, no explosion starts, but the label
	    			// still shows 0.
	    			if(cube!=null){
	    				GameAni.boomTimer(GameScreen.gp_ani, candy.getPosition());
		    			cube.isTickBombBooming=true;
		    			G.isTickForBomb=true;
		    			G.FLAG_CRUSH_CHECK_EN=1;
		    			G.FLAG_OTHERS=true;
	    			}
	    		}
	    	}
	    	// Redraws once for each request and then clears the flag, so later frames skip the
	    	// rebuild until the candy sets it again.
	    	setText(candy.bomb_count, numframes);
		    
		    //恢复设置
		    candy.flag_minus_bombcount = false;
		}
	}
}


}
