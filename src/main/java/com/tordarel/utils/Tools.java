/*
 * Converts a row and column into an integer tag and parses comma-separated integer lists.
 */
package com.tordarel.utils;

import java.util.ArrayList;

public class Tools {
	public static int getTagByRC(int row,int col){
 		// Example: row 2, col 8 gives 2; row 0, col 0 gives 72.
 		return row+(8-col)*9;
 	}
	
	/**
	 * 将字符串为”,“分开的字符串，转换成一个数字列表
	 * 
	 * @param str
	 * @return
	 */
	public static ArrayList<Integer> getIntListFromString(String str) {
		ArrayList<Integer> list = new ArrayList<Integer>();

		if (!str.isEmpty()) {
			String[] array = str.split(",");
			for (int i = 0; i < array.length; i++) {
				list.add(Integer.parseInt(array[i]));
			}
		}
		
		return list;
	}
}
