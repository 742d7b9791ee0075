/*
 * Holds fixed integer tables as public static final arrays. Nothing in the file reads them, and
 * every entry lies in the range 0 to 4. The tables differ in length, so code that indexes them
 * must check each table's own length.
 */
package com.game.mapcolor;

public class MapColor {

	
	/**
	 * 36 entries: seven lines of five plus the trailing 0 on its own line. The line breaks do not
	 * give a row width.
	 */
	public static final int[] array1 = new int[] {

		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 2  , 1,
		4  , 1  , 2  , 3  , 1,
		3  , 1  , 0  , 1  , 4,
		0  , 1  , 2  , 3  , 1,
		0  , 1  , 2  , 3  , 4 
			
		,0
	};
	/**
	 * 48 entries, the same count as array3, array4, array5 and array8.
	 */
	public static final int[] array2 = new int[] {

		0  , 1  , 2  , 3  , 4,
		0  , 1  , 0  , 1  , 2,
		3  , 4  , 0  , 1  , 2,
		1  , 2  , 2  , 4  , 3,
		4  , 0  , 3  , 2  , 3,
		1  , 3  , 2  , 0  , 2,
		2  , 3  , 4  , 0  , 1,
		2  , 2  , 0  , 1  , 4,
		0  , 1  , 2  , 3  , 4,
		0  , 0  , 1 
	};
	public static final int[] array3 = new int[] {

		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 2  , 4,
		3  , 4  , 0  , 3  , 1,
		1  , 4  , 0  , 1  , 4,
		0  , 0  , 2  , 3  , 1,
		0  , 0  , 2  , 3  , 4,
		0  , 1  , 2  , 0  , 4,
		0  , 1  , 0  , 1  , 0,
		3  , 4  , 0 
	};
	public static final int[] array4 = new int[] {

		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 1  , 2,
		3  , 4  , 0  , 1  , 2,
		1  , 2  , 2  , 4  , 3,
		4  , 0  , 0  , 1  , 3,
		1  , 1  , 4  , 0  , 1,
		3  , 4  , 1  , 1  , 3,
		1  , 1  , 0  , 2  , 1,
		3  , 3  , 2  , 3  , 4,
		0  , 1  , 2
	};
	public static final int[] array5 = new int[] {

		0  , 4  , 2  , 3  , 4,
		0  , 1  , 2  , 1  , 2,
		3  , 4  , 0  , 1  , 2,
		1  , 2  , 2  , 4  , 3,
		4  , 0  , 0  , 1  , 3,
		1  , 0  , 4  , 0  , 1,
		3  , 4  , 0  , 0  , 3,
		0  , 0  , 1  , 2  , 1,
		3  , 3  , 2  , 3  , 4,
		0  , 1  , 2
	};
	/**
	 * 60 entries, in twelve lines of five, the longest table here.
	 */
	public static final int[] array6 = new int[] {

		0  , 1  , 2  , 3  , 4,
		0  , 1  , 2  , 3  , 0,
		0  , 1  , 2  , 1  , 2,
		1  , 0  , 1  , 0  , 2,
		0  , 1  , 1  , 0  , 3,
		0  , 2  , 1  , 2  , 0,
		3  , 1  , 0  , 4  , 0,
		1  , 3  , 4  , 3  , 3,
		2  , 3  , 4  , 0  , 1,
		2  , 0  , 1  , 2  , 1,
		2  , 1  , 3  , 4  , 0,
		1  , 2  , 3  , 4  , 0
	};
	/**
	 * Lines hold four or six values (one line six, the last two), still 48 entries in all, so the
	 * layout gives no row width.
	 */
	public static final int[] array8 = new int[] {

		0  , 1  , 2  , 3,
		1  , 2  , 3  , 4,
		1  , 2  , 3  , 2,
		0  , 1  , 2  , 1,
		2  , 1  , 2  , 1  , 2  , 0,
		3  , 1  , 1  , 0,
		3  , 0  , 2  , 1,
		0  , 3  , 3  , 1,
		0  , 4  , 0  , 1,
		3  , 4  , 0  , 1,
		2  , 3  , 1  , 2,
		3  , 4 
	};
}
