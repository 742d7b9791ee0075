package com.tordarel.widget;

import com.tordarel.g.G;

/**
 * Stars for the score: one per mark of the progress bar reached (30, 60 and 90 percent of
 * G.USER_SCORES_PROG), so 0 to 3.
 */
public class StarRate {
	public static int getStarRate() {
		if (G.USER_SCORES_PROG <= 0) return 3;
		float rate = (float) G.USER_SCORES / G.USER_SCORES_PROG;
		int stars = 0;
		for (float mark : new float[]{0.3f, 0.6f, 0.9f}) {
			if (rate >= mark) stars++;
		}
		return stars;
	}
}
