/*
 * Rules for spawning fruit candies: enableMakeFruit counts candies of type 10 or more in
 * GameScreen.candyArrayList and permits a fruit only when fewer than two exist, and getType takes
 * one unit from the first nonzero counter in G.fruits.
 */
package com.tordarel.widget;

import com.tordarel.g.G;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Fruit {

    public static int moveStepThis = 0;

    public static ArrayList<Integer> getAllFruits() {
        ArrayList<Integer> fruits = new ArrayList<>();
        fruits.add(G.USER_FRUIT_TARGET.get(0));
        fruits.add(G.USER_FRUIT_TARGET.get(1));
        fruits.add(G.USER_FRUIT_TARGET.get(2));
        return fruits;
    }


    public static boolean enableMakeFruit(){
        int limit = 3;
        // The interval is every 3 moves, or every 10 once G.USER_MOVE_TIME_ALL exceeds 20;
        // MovedStep 9 passes with limit 3 but not with 10.
        if(G.USER_MOVE_TIME_ALL>20)limit=10;
        boolean can = false;
        ArrayList<Candy> candyArrayList_linshi = GameScreen.candyArrayList;
        int sum = 0;
        for (int i = 0; i < candyArrayList_linshi.size(); i++) {
            Candy candy = candyArrayList_linshi.get(i);
            if (candy.type >= 10) {
                sum++;
            }
        }

        System.out.println("进入chp4 水果检测");
        if(sum<2){
        System.out.println("MovedStep---"+G.MovedStep);
            if ((G.MovedStep % limit) == 0) {
                can = true;
            } else {
                if (sum == 0) can = true;
            }
        }

        if(can) System.out.println("【能生成水果】");
        else System.out.println("【不能生成水果】");

        return can;
    }

    public static int getType(){
        int type = 0;

        ArrayList<Integer> fruits = G.fruits;
        int sum = fruits.get(0)+fruits.get(1)+fruits.get(2);

        if(sum>0) {
            for (int i = 0; i < fruits.size(); i++) {
                int value = fruits.get(i);
                if (value > 0) {
                    value--;
                    fruits.set(i, value);
                    // Returns 10 plus the counter's index, so counters [0,2,1] yield 11 and become
                    // [0,1,1]; all-zero counters return 0.
                    type = 10+i;
                    break;
                }
            }
        }
        return type;
    }

}
