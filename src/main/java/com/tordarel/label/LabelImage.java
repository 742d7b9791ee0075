/*
 * Draws a non-negative integer as a row of digit images centred on a point. The frames array is
 * indexed by digit value. getNumList splits the number into digits, and getWei gives the digit
 * count used to centre the row. Each digit is placed one cell (or one cell times spacing) to the
 * right of the last, inside this group.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;

import java.util.ArrayList;

public class LabelImage extends Group {
public LabelImage(Group gp_parent,TextureRegion[] frames,Gpoint p,int score,float scale){
	gp_parent.addActor(this);
	// Every digit is sized from frames[0] times scale, so the frames are expected to share one
	// size.
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	GSize size=GSize.make(width*scale, height*scale);
	
	int weiAll=getWei(score);

	// Moves the group left by half the row width. Three digits of width 20 put the left edge at
	// p.x-30, so the row spans p.x-30 to p.x+30.
	this.setPosition(p.x-weiAll*size.x/2, p.y-size.y/2);
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(score));
	
	for(int i=0;i<list.size();i++){
		int x = list.get(i);
		GameImage.makeByLeftCenter(this, frames[x], size, Gpoint.make(size.x*i, size.y/2));
	}
	
}

public LabelImage(Group gp_parent,TextureRegion[] frames,Gpoint p,int score,float scale,float spacing){
	gp_parent.addActor(this);
	float width=frames[0].getRegionWidth();
	float height=frames[0].getRegionHeight();
	GSize size=GSize.make(width*scale, height*scale);
	
	int weiAll=getWei(score);

	// The row spans (weiAll-1)*spacing digit steps plus one digit, so it stays centred for any
	// spacing.
	this.setPosition(p.x-((weiAll-1)*spacing+1)*size.x/2, p.y-size.y/2);
	
	ArrayList<Integer> list = new ArrayList<Integer>();
	list.addAll(getNumList(score));
	
	// With width 20 and spacing 1.5, the digits sit at 0, 30 and 60. The group starts 40 left of
	// p.x, so the 80-wide row is centred.
	for(int i=0;i<list.size();i++){
		int x = list.get(i);
		// spacing stretches only the gaps between digits, not the digits.
		GameImage.makeByLeftCenter(this, frames[x], size, Gpoint.make(size.x*i*spacing, size.y/2));
	}
	
}

public static Group make(Group gp_parent,TextureRegion[] frames, Gpoint p,
		int num, float scale) {
	return new LabelImage(gp_parent, frames, p, num, scale);
}

public static Group make(Group gp_parent,TextureRegion[] frames, Gpoint p,
		int num, float scale,float spacing) {
	return new LabelImage(gp_parent, frames, p, num, scale,spacing);
}


/**
 * Same split as getNumList, returned as an array: 407 gives {4,0,7}.
 */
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
	
/**
 * Counts digits by range, so 4321 gives 4. Negatives and values from 100,000,000 up match no
 * branch below the first test and stay at 1.
 */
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

}
