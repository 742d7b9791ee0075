/*
 * Draws the level's target score. The constructor adds this empty group to the parent, then adds a
 * LabelImage of G.USER_SCORES_TARGET at (395, 750) and scale 1 to that parent directly, so the
 * digits are its siblings.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;

public class LabelImage_TargetScore extends Group{
	
	static float numscale = 0.8f;
	
	Gpoint p;		//此标签Group的坐标
		Gpoint p0;
		Gpoint p1;
	
	
	public LabelImage_TargetScore(Group gp_parent, TextureRegion[] frames, int targetScore,float scale){
		
		gp_parent.addActor(this);
		
		LabelImage.make(gp_parent, Frames2.frames_num13, Gpoint.make(395, 750), G.USER_SCORES_TARGET, 1);
		
	}
	
	public static void make(Group gp_parent, int target, TextureRegion[] frames){
		new LabelImage_TargetScore(gp_parent,frames,target,numscale);
	}
	
	
	/**
	 * Counts decimal characters, e.g. 1200 gives 4.
	 */
	public static int getWei(int num) {
		
		return String.valueOf(num).length();
		
	}
	
	@Override
	public void act(float delta) {
		
		super.act(delta);
	
	}
	
}
