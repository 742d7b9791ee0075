/*
 * Plays the vertical counterpart of the horizontal clear. Two bars start at the candy and slide
 * apart along y, one moving by -col cells and one by +(9-col) cells. Each bar removes itself and
 * sets its done flag when its move ends. The group sits in gp only so that its act can stretch
 * both bars together each frame. Once both flags are set, the group removes itself; the bars
 * belong to gp, not to this group.
 */
package com.tordarel.hengshucrush;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.widget.Candy;

public class ShuAnimation extends Group {
	
	int COUNT=0;
	
	boolean flag_ok1=false;
	boolean flag_ok2=false;
	
	Image imgHengShu1=null;
	Image imgHengShu2=null;
	
	float scale=1;
	int actCount=0;//统计act次数
	
	public ShuAnimation(Group gp,Candy thisCandy)
	{
		// With a null candy, nothing is attached and neither bar is created.
		if(thisCandy!=null){
			gp.addActor(this);

			int row = thisCandy.getCubeFromArray().row;
			int col = thisCandy.getCubeFromArray().col;
			
			imgHengShu1 = GameImage.make(gp, AtlasCandy.atlas_game,
					PkRes.hengshu1, GSize.make(scale * G.Len,
                     480),
					thisCandy.getPosition());
			imgHengShu2 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu1,
					GSize.make(scale * G.Len,480),
					thisCandy.getPosition());
			
			
			imgHengShu1.setScaleY(0.1f);
			imgHengShu2.setScaleY(0.1f);
			
			//主动画控制
			float t = 0.06f;
			// Each cell takes 0.06 s: col 2 moves 2 cells down in 0.12 s.
			float v = G.Len / t;
			
			float S = col * G.Len;
			MoveByAction mb1 = Actions.moveBy(0,-1 * S,  S / v);
			Action end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					ShuAnimation.this.imgHengShu1.remove();
					flag_ok1 = true;
				}
			});

			SequenceAction seq1 = Actions.sequence(mb1, end1);

			imgHengShu1.addAction(seq1);
			
			
			// For col 2 the other bar covers 7 cells in 0.42 s, so it usually ends later than the
			// first.
			S = Math.abs((9 - col) * G.Len);
			MoveByAction mb2 = Actions.moveBy(0,S,  S / v);
			Action end2 = Actions.run(new Runnable() {
				@Override
				public void run() {
					ShuAnimation.this.imgHengShu2.remove();
					flag_ok2 = true;
				}
			});

			SequenceAction seq2 = Actions.sequence(mb2, end2);

			imgHengShu2.addAction(seq2);
		}
	}
	
	public static void make(Group gp,Candy thisCandy){
		new ShuAnimation(gp, thisCandy);
	}



	@Override
	public void act(float delta) {
		super.act(delta);
		
		actCount++;
		
		if(flag_ok1&&flag_ok2){

			this.remove();
		}else{
			// Height grows by 0.12 per act call, not per second. From 0.1 it first passes full
			// height after 8 calls (1.06), and it keeps growing until both bars finish.
			float sY = imgHengShu1.getScaleY() + 0.12f;
			imgHengShu1.setScaleY(sY);
			imgHengShu2.setScaleY(sY);
		}
		
	}


}
