/*
 * Shows a crown icon next to a digit count of the special target still left to collect, and
 * redraws that count when the game signals a change. The constructor attaches the group to its
 * parent. When G.USER_SPECIAL_TARGET is non-zero it also adds the crown and a number label. Each
 * frame, act checks G.FLAG_UPDATE_LABEL_SPECIAL_ADD, replaces the number node with the new
 * remaining count or a bingo image, and clears the flag. The static helpers split an int into its
 * decimal digits.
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

public class LabelImage_Special extends Group{
	
	static float numscale = 0.8f;
	
	Gpoint p;		//此标签Group的坐标
		Gpoint p0;
		Gpoint p1;
	
	public TextureRegion[] numframes = Frames2.frames_num13;
	
	ArrayList<Image> numList = new ArrayList<Image>();
	
	Gpoint p_num;
	/**
	 * Holds the current number node so act can remove it before adding its replacement; stays null
	 * when the target was zero at construction.
	 */
	Group gpNum = null;
	
	public LabelImage_Special(Group gp_parent, TextureRegion[] frames,Gpoint p){
		
		gp_parent.addActor(this);

		float gscale = 0.5f;
		float whk = 65;
		// Crown is 65 * 0.5 = 32.5 units square.
		GSize sizeKing = GSize.make(whk*gscale,whk*gscale);
		String kingRes = PkRes.candyking;
		
		// With a zero target the group gets no children here.
		if(G.USER_SPECIAL_TARGET!=0){
			GameImage.make(this, AtlasCandy.atlas_game, kingRes, sizeKing, Gpoint.make(0,0), 0, 0);
			p_num = Gpoint.make(25,5);
			gpNum = LabelImage.make(this, numframes, p_num, G.USER_SPECIAL_TARGET, numscale);
			
		}

		this.setPosition(p.x, p.y);
		
	}
	
	/**
	 * Replaces the two digit images. numList must already hold images at indices 0 and 1, and only
	 * the first two digits of specialUser are drawn.
	 */
	public void setText(int specialUser, TextureRegion[] frames){
				
		//先清除再绘制
		numList.get(0).remove();
		numList.get(1).remove();
		
		// Digit size comes from the first frame scaled by numscale, e.g. a 40-wide frame gives 32.
		float numW = frames[0].getRegionWidth(); 
		float numH = frames[0].getRegionHeight();
		GSize size = GSize.make(numW*numscale, numH * numscale);
		
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.addAll(getNumList(specialUser));
		
		// Index 0 of the list is the tens digit and index 1 the ones digit.
		numList.set(0, GameImage.makeByLeftCenter(this, frames[list.get(0)], size, p0));//控制数字左对齐
		numList.set(1, GameImage.makeByLeftCenter(this, frames[list.get(1)], size, p1));//控制数字左对齐
		
	}
	
	
	public static void make(Group gp_parent, Gpoint p, TextureRegion[] frames){
		new LabelImage_Special(gp_parent,frames,p);
	}
	
	/**
	 * Parses each character of the decimal string, most significant first, e.g. 305 gives {3,0,5};
	 * a negative num fails in parseInt on its '-' character.
	 */
	public static int[] getNumArray(int num) {
		
		int wei = getWei(num);
		
		int[] array = new int[wei];
		
		String s = String.valueOf(num);
		
		for(int i=0; i<wei; i++){
			array[i] = Integer.parseInt(s.charAt(i) + "");
		}
		
		return array;
	}
	
	public static ArrayList<Integer> getNumList(int num) {
		
		ArrayList<Integer> list = new ArrayList<Integer>();
		
		int wei = getWei(num);
		
		String ns = String.valueOf(num);
		
		for(int i=0; i<wei; i++){
			int n = Integer.parseInt(ns.charAt(i) + "");
			list.add(n);
		}
		
		// Pads single-digit values to two entries, e.g. 7 gives [0,7] and 42 gives [4,2].
		if(num<10){
			list.add(0,0);
		}
		
		return list;
	}
	
	/**
	 * Counts decimal characters, including '-' for negatives.
	 */
	public static int getWei(int num) {
		
		return String.valueOf(num).length();
		
	}
	
	@Override
	public void act(float delta) {
		
		super.act(delta);
		
		
		if(G.FLAG_UPDATE_LABEL_SPECIAL_ADD){
			System.out.println("刷新special标签。");
			
			int score1 = G.USER_SPECIAL;
			int score2 = G.USER_SPECIAL_TARGET;
			// E.g. target 5 and collected 3 show 2; collected 6 gives -1, clamped to 0, which
			// shows bingo.
			int numScore = score2 - score1;
			numScore = numScore <= 0 ? 0 : numScore;
			
			//先清除掉之前的数字节点数据
			if(gpNum!=null){
				gpNum.remove();
			}
			
			if(numScore>0){
				gpNum = LabelImage.make(this, numframes, p_num, numScore, numscale);
			}else{
				gpNum = GameGroup.make(this, p_num.x, p_num.y, 1, 1);
				GameImage.make(gpNum, AtlasCandy.atlas_game, PkRes.bingo, GSize.make(20,20), Gpoint.make(0, 0));
			}
						
			// Cleared after rebuilding so one raised flag causes exactly one redraw.
			G.FLAG_UPDATE_LABEL_SPECIAL_ADD = false;
		}
		
		
	}
	
}
