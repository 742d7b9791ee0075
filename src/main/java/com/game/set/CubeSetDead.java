/*
 * Passes the visible cubes to Print.ofCube, then sets the dead flag on each one that
 * Cube.hasBarrier reports.
 */
package com.game.set;

import com.tordarel.utils.Print;
import com.tordarel.widget.Cube;

import java.util.ArrayList;

public class CubeSetDead {
	public static void set() {
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		Print.ofCube(cubeArrayList);
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			// a cube with a barrier is marked dead
			if(Cube.hasBarrier(cube)){
				// The flag is only ever set here, never cleared.
				cube.dead = true;
			}
			if(cube.dead){
			}
		}
	}
}
