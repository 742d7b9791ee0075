/*
 * Writes log messages through libgdx's error channel under one fixed tag; heap() uses it to print
 * Java and native heap sizes in megabytes.
 */
package com.game.log;

import com.badlogic.gdx.Gdx;

public class gLog {

	
	/**
	 * Bytes per megabyte; because it is a float, the division in heap() keeps the fraction, so
	 * 52428800 bytes prints as 50.0.
	 */
	static float fenmu = 1024*1024;
	
	public static void error(String msg)
	{
		Gdx.app.error("CANDY", msg);
	}
	
	public static void heap(String tag)
	{
		error("//////////////////////////////");
        error(tag+"★★★★--JavaHeap:" + Gdx.app.getJavaHeap()/fenmu);
        error(tag+"★★★★--NativeHeap:" + Gdx.app.getNativeHeap()/fenmu);
        error("\n\n\n");
	}
}
