/*
 * Debug output for the board. It walks cube and candy lists and writes their state to standard
 * output or the game log, and one routine also draws a marker label on the game layer.
 */
package com.tordarel.utils;

import com.badlogic.gdx.graphics.Color;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Print {
    public static void ofCube(){
        ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
        for (int i = 0; i<cubeArrayList.size();i++){
            Cube cube = cubeArrayList.get(i);
                // Only visible cubes are reported; those with HAS_WHAT 0 also get a blue "///"
                // label at their position on GameScreen.gp_ani.
                if(cube.isVisible()) {
                    if (cube.HAS_WHAT == 0) {
                        GameLabelNew.make(GameScreen.gp_ani, cube.getPosition(), "Advert_Font_by_typecrafter.ttf", "///", 18, Color.BLUE, 1);

                    }
                      // HAS_WHAT is used as an index, so it must lie within HAS_WHAT_STRING.
                      System.out.println(Cube.HAS_WHAT_STRING[cube.HAS_WHAT]);
                }
        }
    }

    public static void ofCube(ArrayList<Cube> cubeArrayList){
        for (int i = 0; i<cubeArrayList.size();i++){
            Cube cube = cubeArrayList.get(i);
            if(cube.isVisible()) {
                // Logs row and column, the isEmpty flag, the candy from getCandyFromArray and the
                // booming flag on one line.
                String cubeState ="" + cube.getRowColString()+ "---isEmpty:" + cube.isEmpty + "---hasCandy:" + cube.getCandyFromArray();
                String boomState ="----isbooming:" + cube.isBooming;
                gLog.error(cubeState + boomState);

            }
        }
    }

    public static void ofCube1(ArrayList<Cube> cubeArrayList){
        for (int i = 0; i<cubeArrayList.size();i++){
            Cube cube = cubeArrayList.get(i);
            if(cube.isVisible()) {
                String cubeState ="" + cube.getRowColString()+ "---HAS_WHAT:" + Cube.HAS_WHAT_STRING[cube.HAS_WHAT];
                gLog.error(cubeState);

            }
        }
    }

    public static void ofCubeByRow(){
        // Logs rows 0 to 7, each followed by a separator line.
        for (int i = 0; i<8;i++){
            ArrayList<Cube> cubeList = Cube.getCubeByRow(i);
            Print.ofCube(cubeList);
            gLog.error("============================");

        }
    }

    public static void ofCandy(){
        ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;

        for (int i = 0; i<candyArrayList.size();i++){
            Candy candy = candyArrayList.get(i);
            // MOVESTATE likewise indexes MOVESTATE_STRING, so it must be in range.
            System.out.println(Candy.MOVESTATE_STRING[candy.MOVESTATE]);

        }
    }

    public static void ofCandy(ArrayList<Candy> candyArrayList){

        for (int i = 0; i<candyArrayList.size();i++){
            Candy candy = candyArrayList.get(i);
            // Each line pairs the candy's cube row and column with the candy's index in the list.
            gLog.error(candy.getCubeFromArray().getRowColString() + "--" + i);

        }
    }
}
