/*
 * Queues a chain of moveTo steps that carries a candy through a list of points, splitting about
 * one second evenly over the points.
 */
package com.tordarel.utils2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;

import java.util.ArrayList;

public class FallAction {
			
    /**
     * 根据路径移动
     * @param candy 
     * @param gpoints
     */
		public static void MoveByPath(Candy candy,ArrayList<Gpoint> gpoints) {
			SequenceAction seq = Actions.sequence();
	        int n = gpoints.size();
			float total = 1f;//过通常时间
			int start = 0;
			//若糖果已接近第一个点，则跳过该点
			Gpoint p_candy = candy.getPosition();
			Gpoint p_0 =gpoints.get(0);
			// gpoints must be non-empty; a first point within a fifth of G.Len is skipped but
			// still counted in n, which shortens the total.
			if(Gpoint.distance(p_candy, p_0)<G.Len*0.2f){
				 start = 1;
			}
			
			for (int i = start; i < gpoints.size(); i++) {
				Gpoint p = gpoints.get(i);
				float duration;
				if(i==start
					&&	candy.getPosition().y>800f){
					// Example: four points starting above y 800 take 0.5 seconds, then 0.25 each,
					// for 1.25 seconds in all.
					duration = 2*total/n;
				}else{
					duration = total/n;
				}
				// Subtracting half the candy size makes p the candy's centre.
				MoveToAction m = Actions.moveTo(p.x - candy.size_candy.x/2, p.y - candy.size_candy.y/2, duration);
				seq.addAction(m);
			}
			candy.addAction(seq);
			
		}
}
