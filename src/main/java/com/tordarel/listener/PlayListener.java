/*
 * Turns a press-and-drag on the board into a candy swap. touchDown picks the pressed candy,
 * centres the selection frame on it and sets touchState to 1. Once the drag covers half a cell,
 * touchDragged finds the neighbouring cube in the drag direction. If a Stick sits between the two
 * cubes, both candies play a blocked animation; otherwise GameSwap.swapCandy runs. touchState then
 * goes to 2 so one gesture swaps at most once, and touchUp resets it to 0. While G.FLAG_GUIDE_HAVE
 * is set, only candies in Dialog_Guide.guideCandyList may be used.
 */
package com.tordarel.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.barrier.Stick;
import com.tordarel.dialog.Dialog_Guide;
import com.tordarel.g.G;
import com.tordarel.match.NoMoreMatch;
import com.tordarel.swap.GameSwap;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.Tools;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

public class PlayListener extends ClickListener {
	/**
	 * Public statics holding the pair from the latest swap attempt.
	 */
	public static Candy candyStart = null;
	public static Candy candyEnd = null;
	
	Gpoint pStart = Gpoint.make(0,0);
	Gpoint pEnd = Gpoint.make(0,0);
	
	boolean flagTest = false;
	int ttt = 0;
	/**
	 * 0 idle, 1 candy chosen and awaiting a drag, 2 swap already attempted in this gesture.
	 */
	int touchState = 0;
	int touchDownCount = 0;
	public Label label = null;
	
	
	/**
	 * Records the first touch in G.flag_user_touch_start, hides GameScreen.selImg and centres it
	 * on p, e.g. an 80x80 frame at (200,300) goes to (160,260).
	 */
	public void setSelFrame(Gpoint p, boolean visible) {
		if(!G.flag_user_touch_start){
			G.flag_user_touch_start = true;	//用来记录用户首次按下动画。从而判断用户是否上手
		}
		Image selFrame = GameScreen.selImg;
		if(selFrame!=null){
			selFrame.setVisible(false);
			
			float w = selFrame.getWidth();
			float h = selFrame.getHeight();
			selFrame.setPosition(p.x - w / 2, p.y - h / 2);
		}
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		
		touchDownCount++;
		


			// Test mode: a press with x < 100 and y < 100 retries, with x > 350 and y < 100 it
			// goes next; both switch to loadScreen2.
			if(SelectScreen.flag_test){
				if( x < 100 && y < 100){
					G.flag_game_2_retry = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
				}
				
				if( x > 350 && y < 100){
					G.flag_game_2_next = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
				}
			}

			G.flag_touch_test = true;
			
		if(G.FLAG_TOUCH_SWAP_EN){		//屏蔽交换操作
			
			// Each press resets the dead-board check counter.
			NoMoreMatch.TIMES = 0; //初始化检测死图的次数计数器
			
			pStart = Gpoint.make(x, y);
			
			if(SelectScreen.flag_test){
				
				Cube cube = Cube.getCube(pStart);
				
				if(cube!=null){
					System.out.println("your cube tag is : " +Tools.getTagByRC(cube.row, cube.col));
					System.out.println("===========================================================================");	
				}else{
					System.out.println("You do not touch a cube.");	
				}
			System.out.println("===========================================================================");	
			}
			
			
			
			Candy touchCandy = Candy.getCandy(pStart);
			
			if(touchCandy!=null){
				// A cube with HAS_WHAT 4 counts as holding no candy, so no drag can start from it.
				if(touchCandy.getCubeFromArray().HAS_WHAT==4){
					touchCandy = null;
				}
			}
			
			if (touchCandy == null) {
				System.out.println("touch null");
			} else {		
				
				if(touchState == 0){	//空闲状态
					candyStart = touchCandy;
					System.out.println("#########################################");
					if(G.FLAG_GUIDE_HAVE){
						if(Dialog_Guide.guideCandyList.contains(candyStart)){
							System.out.println("Dialog_Guide.guideCandyList.contains ---- Yeah!!!!");
						}else{
							// In guide mode a press off the guided candies returns false, leaving
							// touchState at 0.
							return false;
						}
					}
					// Drag distance is then measured from the candy's position, not the raw touch
					// point.
					pStart = candyStart.getPosition();
					setSelFrame(pStart, true);
					touchState = 1;
					GameScreen.touchCount = 0;
				}
			}
			
			// Returning ClickListener's result lets the drag and release of this press reach this
			// listener.
			return super.touchDown(event, x, y, pointer, button);
			
		}else{
			
			return false;	
			
		}
		
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		
		if(G.FLAG_TOUCH_SWAP_EN){		//屏蔽交换操作
			
			pEnd = Gpoint.make(x, y);
			float len = Gpoint.distance(pEnd, pStart);
			// Threshold is half a cell; with G.Len 60 a 30-unit drag triggers.
			if (len >= 0.5f * G.Len ) {

				if (touchState == 1) {
					Gpoint pMove = Gpoint.sub(pEnd, pStart);
					int dir = getDirection(pMove);
					
					Cube cubeStart = candyStart.getCubeFromArray();
					Cube cubeEnd = getEndCube(cubeStart, dir);
					
					if( Cube.isExisitAndVisible(cubeEnd) ){
						System.out.println("cubeEnd : "+cubeEnd.row+","+cubeEnd.col);
					}else{
						System.out.println("cube End is not exist");
					}
					
					Stick stick = null;
					if (Cube.isExisitAndVisible(cubeEnd)) {
						Gpoint pCubeStart = cubeStart.getPosition();

						Gpoint pCubeEnd = cubeEnd.getPosition();
						// A Stick is looked up at the midpoint between the two cubes, where it
						// blocks that swap.
						Gpoint pMid = Gpoint.make((pCubeStart.x + pCubeEnd.x)/2, (pCubeStart.y + pCubeEnd.y)/2);

						stick = Stick.get(pMid);
					}
				
					if(stick!=null){
						
						GameMusic.play(GameMusic.SND_UNSWAP);
						
						System.out.println("There is a stick");
						
						int row_1 = cubeStart.row;
						int col_1 = cubeStart.col;
						int row_2 = cubeEnd.row;
						int col_2 = cubeEnd.col;
						
						candyEnd = cubeEnd.getCandyFromArray();
						
						// For each axis the flag depends on which candy has the smaller row or
						// column; candyEnd may be null, so each call is guarded.
						if (col_1 == col_2) {
							if (row_1 < row_2) {
								if(candyStart!=null){
									candyStart.doAction_Horizontal(true);
								}
								if(candyEnd!=null){
									candyEnd.doAction_Horizontal(false);
								}
							} else {
								if(candyStart!=null){
									candyStart.doAction_Horizontal(false);
								}
								if(candyEnd!=null){
									candyEnd.doAction_Horizontal(true);
								}
							}
						}
						if (row_1 == row_2) {
							if (col_1 < col_2) {
								if(candyStart!=null){
									candyStart.doAction_Vertical(false);
								}
								if(candyEnd!=null){
									candyEnd.doAction_Vertical(true);
								}
							} else {
								if(candyStart!=null){
									candyStart.doAction_Vertical(true);
								}
								if(candyEnd!=null){
									candyEnd.doAction_Vertical(false);
								}
							}
						}
					}else if(Cube.isExisitAndVisible(cubeEnd) && (cubeEnd.HAS_WHAT == 1 || cubeEnd.HAS_WHAT >= 8)){
						candyEnd = cubeEnd.getCandyFromArray();			
						
						if(G.FLAG_GUIDE_HAVE){
							if(Dialog_Guide.guideCandyList.contains(candyEnd)){
								System.out.println("Yeah!!!!");
								// The guide ends once a guided candy is dragged onto; a wrong
								// target resets touchState, so the user must press again.
								G.FLAG_GUIDE_HAVE = false;
							}else{
								touchState = 0;
								return;
							}
						}
						
						// A failed swap is printed and swallowed.
						try {
							GameSwap.swapCandy(candyStart, candyEnd);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						GameMusic.playWarningMove();
					}
		
					// Further drags in this gesture do nothing until touchUp.
					touchState = 2;	//防止在巡航时滑动屏幕
				}
			}
		
		}
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);

		setSelFrame(Gpoint.make(0, 0), false);

		touchState = 0; // 移动后释放约束，防止用户在屏幕上滑动巡航。
	}




	/**
	 * Direction 0 adds one row, 1 adds one column, 2 subtracts a row, 3 subtracts a column, e.g.
	 * (3,4) with 1 gives (3,5); any other value looks up the start cube itself.
	 */
	public Cube getEndCube(Cube cubeStart, int dir) {
		int row = cubeStart.row;
		int col = cubeStart.col;

		switch (dir) {
		case 0:
			row += 1;
			break;
		case 1:
			col += 1;
			break;
		case 2:
			row -= 1;
			break;
		case 3:
			col -= 1;
			break;
		default:
			break;
		}
	
		return Cube.getCube(row, col);
	}


	
	/**
	 * 获取滑动方向
	 */
	public int getDirection(Gpoint pDirection) {
		// Chooses the dominant axis: (10,-4) gives 0, (-9,2) gives 2, (3,-8) gives 3. Ties go
		// horizontal because the y tests use strict >, and a zero vector keeps 0.
		int dir = 0;
		float pX = pDirection.x;
		float pY = pDirection.y;

		if (pX > 0 && (pX >= Math.abs(pY))) {
			dir = 0;
		}
		if (pX < 0 && (Math.abs(pX) >= Math.abs(pY))) {
			dir = 2;
		}
		if (pY > 0 && (pY > Math.abs(pX))) {
			dir = 1;
		}
		if (pY < 0 && (-pY > Math.abs(pX))) {
			dir = 3;
		}
		return dir;
	}


}
