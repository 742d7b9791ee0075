/*
 * Generic helpers that rewrite a list in place, plus a splitter that breaks a cube sequence into
 * runs separated by barrier cubes.
 */
package com.tordarel.utils;

import com.tordarel.widget.Cube;

import java.util.ArrayList;

public class ListUtils {

	/**去除重复数据**/
	public  static <E> ArrayList<E> retainSame(ArrayList<E> list) {
		// Refills the caller's list from a copy, keeping each first occurrence in order; the same
		// list object is returned.
		ArrayList<E> tmpArrayList = new ArrayList<E>();
		tmpArrayList.addAll(list);
		list.clear();
		for (int i = 0; i < tmpArrayList.size(); i++) {
			if (!list.contains(tmpArrayList.get(i))) {
				list.add(tmpArrayList.get(i));
			}
		}
		return list;
	}
	
	/**集合倒序*/
	public static <E> ArrayList<E> reverse(ArrayList<E> list) {
		ArrayList<E> tmpArrayList = new ArrayList<E>();
		tmpArrayList.addAll(list);
		list.clear();
		for (int i = tmpArrayList.size()-1; i>=0; i--) {
			list.add(tmpArrayList.get(i));
		}
		return list;
	}
	
	/**集合分组**/
	public static ArrayList<ArrayList<Cube>> subList(ArrayList<Cube> list) {
			// Example: [a, barrier, b, c, barrier] gives [[a], [b, c]]; empty runs between
			// adjacent barriers are dropped.
			ArrayList<ArrayList<Cube>> groupLists = new ArrayList<ArrayList<Cube>>();
			ArrayList<Cube> tmp = new ArrayList<Cube>();
			for (int i=0; i < list.size(); i++){
				Cube ele = list.get(i);
				if(Cube.hasBarrier(ele)){
					ArrayList<Cube> target = new ArrayList<Cube>();
					// Copied because tmp is cleared and reused for the next run.
					target.addAll(tmp);
					if(target.size()>0){
						groupLists.add(target);
					}
					tmp.clear();
				}
				if(!Cube.hasBarrier(ele)){
					tmp.add(ele);
					// The last run has no closing barrier, so it is flushed here.
					if (i == list.size() - 1) {
						ArrayList<Cube> target = new ArrayList<Cube>();
						target.addAll(tmp);
						if(target.size()>0){
							groupLists.add(target);
						}
					}
				}

			}
			
			return groupLists;
		}
}
