/*
 * Plays a horizontal clear effect from one candy. Two thin bars start at the candy and slide
 * apart, one left and one right. When a bar finishes its move, it removes itself and sets its own
 * done flag. The bars are children of gp, not of this group. The group is attached to gp so that
 * its act runs each frame, widening both bars together until both flags are set. It then detaches
 * itself.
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

public class HengAnimation extends Group {
	
	int COUNT=0;
	
	boolean flag_ok1=false;
	boolean flag_ok2=false;
	
	Image imgHengShu1=null;
	Image imgHengShu2=null;
	
	float scale=1;
	int actCount=0;//统计act次数
	
	public HengAnimation(Group gp,Candy thisCandy)
	{
		// With a null candy, nothing is attached and neither bar is created.
		if(thisCandy!=null){
			gp.addActor(this);

			int row = thisCandy.getCubeFromArray().row;
			int col = thisCandy.getCubeFromArray().col;
			
			imgHengShu1 = GameImage.make(gp, AtlasCandy.atlas_game,
					PkRes.hengshu, GSize.make(480,
							scale * G.Len),
					thisCandy.getPosition());
			imgHengShu2 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu,
					GSize.make(480, scale * G.Len),
					thisCandy.getPosition());
			
			
			imgHengShu1.setScaleX(0.1f);
			imgHengShu2.setScaleX(0.1f);
			
			//主动画控制
			float t = 0.05f;
			// The speed is one cell per 0.05 s, so the time grows with distance: row 3 moves 3
			// cells left in 0.15 s.
			float v = G.Len / t;
			
			float S = row * G.Len;
			MoveByAction mb1 = Actions.moveBy(-1 * S, 0, S / v);
			Action end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					HengAnimation.this.imgHengShu1.remove();
					flag_ok1 = true;
				}
			});

			SequenceAction seq1 = Actions.sequence(mb1, end1);

			imgHengShu1.addAction(seq1);
			
			
			// The right bar covers the cells up to index 8. For row 3 that is 5 cells in 0.25 s,
			// so the two bars can finish at different times.
			S = Math.abs((8 - row) * G.Len);
			MoveByAction mb2 = Actions.moveBy(S, 0, S / v);
			Action end2 = Actions.run(new Runnable() {
				@Override
				public void run() {
					HengAnimation.this.imgHengShu2.remove();
					flag_ok2 = true;
				}
			});

			SequenceAction seq2 = Actions.sequence(mb2, end2);

			imgHengShu2.addAction(seq2);
		}
	}
	
	public static void make(Group gp,Candy thisCandy){
		new HengAnimation(gp, thisCandy);
	}



	@Override
	public void act(float delta) {
		super.act(delta);
		
		actCount++;
		
		if(flag_ok1&&flag_ok2){

			this.remove();
		}else{
			// Growth is per act call, not scaled by delta. Starting from 0.1, six calls reach 1.0,
			// and growth continues until both bars are done.
			float sX = imgHengShu1.getScaleX() + 0.15f;
			imgHengShu1.setScaleX(sX);
			imgHengShu2.setScaleX(sX);
		}
		
	}


}
