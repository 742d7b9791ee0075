/*
 * Holds integer geometry helpers: a parabola evaluator and a builder for a fixed seven-point path
 * of cumulative offsets from a start point.
 */
package com.game.math;

import com.tordarel.utils.Gpoint;

import java.util.ArrayList;

public class GMath {

	/**
	 * 抛物线公式Y=-X^2+2*TX*X+TY-TX^2，根据参数返回Y值
	 */
	public static int f(int x, int tx, int ty)
	{
		// Equals ty - (x - tx)^2, so the peak is ty at x = tx. For tx=3, ty=10, x=5: -25 + 30 + 10
		// - 9 = 6. Large inputs can overflow int.
		return (-x*x + 2*tx*x + ty - tx*tx);
	}
	
	
	public static ArrayList<Gpoint> getPoints(Gpoint p, int row)
	{
		ArrayList<Gpoint> lst = new ArrayList<Gpoint>();
		int k = 1;//方向
		// Rows above 3 mirror the path horizontally by flipping the sign of every x step.
		if(row > 3)
		{
			k = -1;
		}
		Gpoint cur = p;
		// Each step adds to the previous point, not to p, and p itself is never in the list. With
		// k=1 the last point is p + (-200, -470).
		cur = Gpoint.add(cur, Gpoint.make(k *-50, -10));
		lst.add(cur);
		
		cur = Gpoint.add(cur, Gpoint.make(k *-40, -40));
		lst.add(cur);
		
		cur = Gpoint.add(cur, Gpoint.make(k *-30, -50));
		lst.add(cur);
		
		cur = Gpoint.add(cur, Gpoint.make(k *-20, -80));
		lst.add(cur);
		
		cur = Gpoint.add(cur, Gpoint.make(k *-20, -90));
		lst.add(cur);

		cur = Gpoint.add(cur, Gpoint.make(k *-20, -100));
		lst.add(cur);

		cur = Gpoint.add(cur, Gpoint.make(k *-20, -100));
		lst.add(cur);
		
		return lst;
	}
}
