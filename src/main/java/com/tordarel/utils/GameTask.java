package com.tordarel.utils;

import com.badlogic.gdx.utils.Timer;
import com.game.log.gLog;

/**
 * Background task started once by MyGame: logs the Java and native heap once a minute.
 */
public class GameTask {
	public static void make2() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				gLog.heap("GameTask");
			}
		}, 60, 60);
	}
}
