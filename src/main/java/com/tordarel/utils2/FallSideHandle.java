/*
 * Moves candies sideways around blocked cells. It marks empty cells that nothing can fall into,
 * finds empty cells under a blocked or dead cell that have candy on an upper diagonal, builds a
 * bottom-to-top chain of cells for each, and animates the chain's candies down into it. Column col
 * + 1 is treated as the line above a cell.
 */
package com.tordarel.utils2;

import com.badlogic.gdx.graphics.Color;
import com.tordarel.fall.FallCheck_old;
import com.tordarel.utils.FruitCheck;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.ListUtils;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.log.gLog;

import java.util.ArrayList;

public class FallSideHandle {

    /**设置死单元格**/
    public static void setDeadCube(){
        // Decides, for each visible cell, whether nothing can fall into it from the three cells
        // above.
        ArrayList<Cube> VisibleCubeList = Cube.getVisibleCubes();
        for (int i = 0; i < VisibleCubeList.size(); i++) {
            Cube cube = VisibleCubeList.get(i);
            int row = cube.row;
            int col = cube.col;
            Cube cube_up_L = Cube.getCubeVisible(row - 1, col + 1);
            Cube cube_up_Mid = Cube.getCubeVisible(row, col + 1);
            Cube cube_up_R = Cube.getCubeVisible(row + 1, col + 1);

            if (cube.HAS_WHAT == 0
            && Cube.hasBarrier(cube_up_Mid)
            &&Cube.hasBarrier(cube_up_L)
            &&Cube.hasBarrier(cube_up_R)) {
                cube.dead = true;
            } else
            if (cube.HAS_WHAT == 0
            && Cube.hasBarrier(cube_up_Mid)) {
                // Barrier straight above and no cell on one diagonal; with both diagonals present,
                // the old flag is kept.
                if (cube_up_L == null || cube_up_R == null) {
                    cube.dead = true;
                }
            } else
            if (cube.HAS_WHAT == 0
                    && (cube_up_L != null && cube_up_Mid != null && cube_up_R != null)) {
                // Reads neighbours' flags as they stand, so dead spreads downward only where
                // getVisibleCubes visited the cells above first; otherwise the old flag stays.
                if (cube_up_L.dead
                && cube_up_Mid.dead
                && cube_up_R.dead) {
                    cube.dead = true;
                }
            }
            else {
                // Reached by non-empty cells and by empty cells that lack a cell above without a
                // barrier straight above.
                cube.dead = false;
            }
        }
        boolean hasDead = false;
        // Logging pass that reports each dead cell and whether any was found.
        for (int i = 0; i < VisibleCubeList.size(); i++) {
            Cube cube = VisibleCubeList.get(i);
            boolean dead = cube.dead;
            int row = cube.row;
            int col = cube.col;
            String rc="["+row+","+col+"]";
            if(dead){
                hasDead = true;
                gLog.error(rc + "--cube dead --" + dead);
            }
        }
        gLog.error("HasDead------------"+hasDead);

    }

    public static ArrayList<Cube> getFallCube() {
        ArrayList<Cube> fallCubeList = new ArrayList<Cube>();
        ArrayList<Cube> VisibleCubeList = Cube.getVisibleCubes();
        for (int i = 0; i < VisibleCubeList.size(); i++) {
            Cube cube = VisibleCubeList.get(i);
            int row = cube.row;
            int col = cube.col;
            Cube cube_up = Cube.getCubeVisible(row, col + 1);
            Cube cube_up_L = Cube.getCubeVisible(row - 1, col + 1);
            Cube cube_up_R = Cube.getCubeVisible(row + 1, col + 1);
            // A target needs an empty cell, an existing blocked or dead cell above it, and candy
            // on an upper diagonal, so only a sideways slide can fill it.
            if (cube.HAS_WHAT == 0
            && cube_up != null
            &&(Cube.hasBarrier(cube_up)||cube_up.dead)
            && ((Cube.hasCandy(cube_up_L)) || (Cube.hasCandy(cube_up_R)))) {
                fallCubeList.add(cube);
                cube.setText();

            }

        }
        return fallCubeList;
    }

    /**
     * Builds the chain: lowest empty cell first, then fallcube, then candy cells upward. For
     * example, empty D1 and D2 below F and candies U1 and U2 above give [D2, D1, F, U1, U2]. Each
     * direction takes at most ten steps.
     */
    public static ArrayList<Cube>  getPathCube(Cube fallcube) {
        int N = 10;
        ArrayList<Cube> pathCubeList = new ArrayList<Cube>();
        ArrayList<Cube> pathCube_up = new ArrayList<Cube>();
        ArrayList<Cube> pathCube_down = new ArrayList<Cube>();
        ArrayList<Cube> VisibleCubeList = Cube.getVisibleCubes();
        pathCube_up.add(fallcube);
        pathCube_down.add(fallcube);
        for (int i = 0; i < N; i++) {
            Cube cube_last = pathCube_up.get(pathCube_up.size() - 1);
            int row = cube_last.row;
            int col = cube_last.col;
            Cube cube_up_Mid = Cube.getCubeVisible(row, col + 1);
            Cube cube_up_L = Cube.getCubeVisible(row - 1, col + 1);
            Cube cube_up_R = Cube.getCubeVisible(row + 1, col + 1);

            // On the first step the cell straight above is the blocked one, so only diagonals are
            // tried, right before left; later steps prefer straight up.
            if (i > 0
            && Cube.hasCandy(cube_up_Mid)) {
                pathCube_up.add(cube_up_Mid);
                if(FruitCheck.isTop(cube_up_Mid)){
                    // Stops at a top cell; a step that finds no candy adds nothing, so later steps
                    // repeat the same lookup.
                    break;
                }
            } else if (Cube.hasCandy(cube_up_R)) {
                pathCube_up.add(cube_up_R);
                if(FruitCheck.isTop(cube_up_R)){
                    break;
                }
            }
            else if (Cube.hasCandy(cube_up_L)) {
                pathCube_up.add(cube_up_L);
                if(FruitCheck.isTop(cube_up_L)){
                    break;
                }
            }
        }

        for (int i = 0; i < N; i++) {
            Cube cube_last = pathCube_down.get(pathCube_down.size() - 1);
            int row = cube_last.row;
            int col = cube_last.col;
            Cube cube_down_Mid = Cube.getCubeVisible(row, col - 1);
            Cube cube_down_L = Cube.getCubeVisible(row - 1, col - 1);
            Cube cube_down_R = Cube.getCubeVisible(row + 1, col - 1);

            // Downward, the chain follows empty cells, trying straight down, then left, then
            // right, and stops at a bottom cell.
            if ( Cube.hasNothing(cube_down_Mid)) {
                pathCube_down.add(cube_down_Mid);
                if(FruitCheck.isBottom(cube_down_Mid)){
                    break;
                }
            } else if ( Cube.hasNothing(cube_down_L)) {
                pathCube_down.add(cube_down_L);
                if(FruitCheck.isBottom(cube_down_L)){
                    break;
                }
            }
            else if ( Cube.hasNothing(cube_down_R)) {
                pathCube_down.add(cube_down_R);
                if(FruitCheck.isBottom(cube_down_R)){
                    break;
                }
            }

        }
        // fallcube is already in the upward chain, so its copy is dropped; the rest is reversed so
        // the lowest cell comes first.
        pathCube_down.remove(0);
        ListUtils.reverse(pathCube_down);

        pathCubeList.addAll(pathCube_down);
        pathCubeList.addAll(pathCube_up);
       return pathCubeList;
    }

    public static ArrayList<Gpoint> getMovePathPoints2(ArrayList<Cube> pathCubeList,Cube cubeThis, Cube cubeEnd) {
        ArrayList<Gpoint> pathGpoints = new ArrayList<Gpoint>();
        // Takes positions between the two cells inclusive and swaps the bounds when cubeThis comes
        // later; if cubeThis is absent, the range starts at the last index.
        int indexStart = pathCubeList.indexOf(cubeThis);
        int indexEnd = pathCubeList.indexOf(cubeEnd);
        int from =indexStart;
        int to = indexEnd;

		if(from==-1){
			from = pathCubeList.size()-1;//下标最后一个
		}
		if(indexStart>indexEnd){
			from=indexEnd;
			to = indexStart;
		}

        for (int i=from;i<=to;i++){
            Cube cubeget = pathCubeList.get(i);
            Gpoint p = cubeget.getPosition();
            pathGpoints.add(p);
        }

         Gpoint p0 = pathGpoints.get(0);
         Gpoint pLast = pathGpoints.get(pathGpoints.size() - 1);
        // Orders points from highest y down: unless the first is strictly higher, the list is
        // reversed, so y 100, 200, 300 becomes 300, 200, 100.
        if(!(p0.y > pLast.y)){
            ListUtils.reverse(pathGpoints);
        }
        return pathGpoints;
    }

    public static ArrayList<Gpoint> getMovePathPoints(ArrayList<Cube> pathCubeList,Candy candyThis, Cube cubeEnd) {
        ArrayList<Gpoint> pathGpoints = new ArrayList<Gpoint>();
        ArrayList<Cube> copyPathCubeList = new ArrayList<Cube>();
        copyPathCubeList.addAll(pathCubeList);
        // After reversal index 0 is the chain's top, so rising indexes move downward.
        ListUtils.reverse(copyPathCubeList);//倒序

        int indexStart = 0;
        int indexEnd = copyPathCubeList.indexOf(cubeEnd);

        // An off-screen candy starts at its own position and then passes every cell from the top;
        // otherwise it starts at its cell.
        if (candyThis.getPosition().y>800f){//起始点不在屏幕内
            pathGpoints.add(candyThis.getPosition());
        }else {
            Cube cubeStart = candyThis.getCube();
            indexStart = copyPathCubeList.indexOf(cubeStart);
        }

        ArrayList<Gpoint> tmpGpoints = new ArrayList<Gpoint>();

        // Example: [U2, U1, F, D1, D2] with the candy in U1 ending at D1 yields U1, F, D1.
        for (int i = indexStart; i <= indexEnd; i++) {
            Cube cube = copyPathCubeList.get(i);
            Gpoint p = cube.getPosition();
            tmpGpoints.add(p);

        }

        pathGpoints.addAll(tmpGpoints);

        return pathGpoints;
    }
    public static  ArrayList<Candy> getCandyList(ArrayList<Cube> cubes){
        // Candies come in chain order, lowest first; cells without candy are skipped.
        ArrayList<Candy> candies = new ArrayList<Candy>();
        for (int i = 0; i < cubes.size(); i++) {
            Cube cube = cubes.get(i);
            if (Cube.hasCandy(cube)) {
                candies.add(cube.getCandyFromArray());
            }
        }


        return candies;
    }


   public static void setCubeListText(ArrayList<Cube> pathCubeList) {
        for (int i = 0; i < pathCubeList.size(); i++) {
            Cube cube = pathCubeList.get(i);
            // Writes each cell's chain index on it in blue.
            cube.setText("ariblk.ttf", "" + i, Color.BLUE, 20);
        }

    }
    public static void DoFallSide(ArrayList<Cube> pathCubeList) {
        ArrayList<Candy> pathCandyList = getCandyList(pathCubeList);
        gLog.error("candy size is :"+pathCandyList.size());
        //for debug:
        setCubeListText(pathCubeList);
        //判断是否是最上面的点：补一部分糖果
        Cube cubeLast = pathCubeList.get(pathCubeList.size()-1);
        // When the chain ends at a top cell, new candies from FallCheck_old.addQueue fill the gap;
        // for example, 5 cells with 3 candies add 2.
        if(FruitCheck.isTop(cubeLast)){
            int missing = pathCubeList.size()-pathCandyList.size();
            pathCandyList.addAll(FallCheck_old.addQueue(missing,cubeLast.row));
            gLog.error("missing:"+missing);
        }

        System.out.println(pathCandyList.size()
                + "::::::"
                + pathCubeList.size());
        // The i-th candy goes to the i-th cell, so the lowest candy lands lowest; without a
        // refill, only as many cells as there are candies are targeted.
        for (int i = 0; i < pathCandyList.size(); i++) {
            Candy candyThis =pathCandyList.get(i);
            Cube cubeEnd= pathCubeList.get(i);
            ArrayList<Gpoint> movepathgpoints = FallSideHandle.getMovePathPoints(pathCubeList, candyThis, cubeEnd);
            FallAction.MoveByPath(candyThis, movepathgpoints);
            // Draws the moving candy above the other actors.
            candyThis.toFront();
        }
    }





		public static void make() {
            // Runs first because getFallCube reads the dead flags.
            setDeadCube();
            ArrayList<Cube> fallCubeList = getFallCube();
			for (int i=0;i<fallCubeList.size();i++){
			    Cube fallcube = fallCubeList.get(i);
                ArrayList<Cube> pathCubeList = getPathCube(fallcube);
                // Each target gets its own chain and animation, in the order getFallCube found the
                // targets.
                DoFallSide(pathCubeList);
			}
	}
}
