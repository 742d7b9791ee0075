/*
 * Builds the in-game heads-up display for a level and holds hard-coded per-level tables. makeTitle
 * places the title, level, score and move/time labels and the pause button on GameScreen.gp_bg,
 * and makeTargetLabel adds one goal label chosen by G.ShowWhat. getType reads the chapter's
 * level-setting file to pick a goal-type constant. setColorSize and setChuanData_Fruit write
 * per-level values into shared G state (G.COLOR_COUNT, G.list_chuan). printChuandata prints
 * G.list_chuan back out in the same bracket syntax that setChuanData_Fruit parses, using
 * GameScreen.cubeArrayList to recover each cube's row and column.
 */
package com.game.set;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordarel.g.G;
import com.tordarel.label.LabelImage_Brick_New;
import com.tordarel.label.LabelImage_Candy;
import com.tordarel.label.LabelImage_Fruit_New;
import com.tordarel.label.LabelImage_Level;
import com.tordarel.label.LabelImage_MoveTime;
import com.tordarel.label.LabelImage_Score;
import com.tordarel.label.LabelImage_Snow;
import com.tordarel.label.LabelImage_Snow_New;
import com.tordarel.label.LabelImage_Special;
import com.tordarel.label.LabelImage_TargetScore;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.Tools;
import com.tordarel.widget.Cube;
import com.tordarel.widget.Frames2;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.read.ReadDataFromAsserts;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class GameSet67 {

	public static void makeTargetLabel()
	{
		// Values 1 to 5 each pick one goal label, and any other value falls back to showing
		// G.USER_SCORES_TARGET as a target score.
		switch(G.ShowWhat)
		{
			case 1:
				makeBrickLabel();
				break;
			case 2:
				makeFruitLabel();
				break;
			case 3:
				makeCandyLabel();
				break;
			case 4:
				makeSnowLabel();
				break;
			case 5:
				makeSpecialLabel();
				break;
			default:
				makeTargetScoresShow(G.USER_SCORES_TARGET);
				break;
		}
	}
	
	public static int getType()
	{
		// Stays TYPE_MODE (0) when none of the checks below find a positive entry.
		int TYPE = GameSet67.TYPE_MODE;
		
		// Any chapter other than 7, 8 or 9, including chapters below 6, reads the chapter 6 file.
		String filename = setlevel_chp6;
		
		if(G.GAMECHP==7)
		{
			filename = setlevel_chp7;
		}
		if(G.GAMECHP==8)
		{
			filename = setlevel_chp8;
		}
		if(G.GAMECHP==9)
		{
			filename = setlevel_chp9;
		}
		ArrayList<Integer> list;
		
			// The checks run in order and each later match overwrites TYPE, so the last positive
			// one wins: XXX over SPECIAL over SNOW over BRICK over FRUIT over CANDY. For example,
			// a level whose candy and snow lists both sum above zero returns TYPE_SNOW.
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_CANDY);
			if(getSum(list)>0)
				TYPE = GameSet67.TYPE_CANDY;
			
			
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_FRUIT);
			if(getSum(list)>0)
				TYPE = GameSet67.TYPE_FRUIT;
			
			
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_BRICK);
				// The brick case is decided by G.USER_BRICK_TARGET being positive, not by the sum
				// of the list just read for TYPE_BRICK.
				if(G.USER_BRICK_TARGET>0)
				TYPE = GameSet67.TYPE_BRICK;
			
			
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_SNOW);
			if(getSum(list)>0)
				TYPE = GameSet67.TYPE_SNOW;
			
			
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_SPECIAL);
			if(getSum(list)>0)
				TYPE = GameSet67.TYPE_SPECIAL;
			
			
			list = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet67.TYPE_XXX);
			if(getSum(list)>0)
				TYPE = GameSet67.TYPE_XXX;
			
		// Indexed by the TYPE_* value, so index 2 is TYPE_CANDY. TYPE_MODE (0) and TYPE_SCORES (1)
		// map to empty text, and TYPE_SCORES and TYPE_SNOW_CANDY are never returned by this
		// method.
		String[] typeString = new String[]{"",
											"",
											"TYPE_CANDY",
											"TYPE_FRUIT",
											"TYPE_BRICK",
											"TYPE_SNOW",
											"TYPE_SPECIAL",
											"TYPE_XXX",
											"type_snow_candy"};
		
		gLog.error("############\n");
		gLog.error("############type is :"+typeString[TYPE]+"\n");
		gLog.error("############");
		
		return TYPE;
	}
	
	/**
	 * An empty list gives 0. A null list throws NullPointerException, and a total above
	 * Integer.MAX_VALUE wraps around to a negative int.
	 */
	public static int getSum(ArrayList<Integer> list) 
	{
		int sum = 0;
		for(int i = 0 ; i < list.size() ; i++)
		{
			sum += list.get(i);
		}
		return sum;
	}

	public static void makeBrickLabel()
	{
		
		// Each single-goal label below uses the frames_num13 frame set at its own fixed position
		// on gp_bg.
		LabelImage_Brick_New.make(
									GameScreen.gp_bg, 
									Gpoint.make(
												385, 
										738), 
												Frames2.frames_num13);
	}
	
	public static void makeFruitLabel()
	{
		LabelImage_Fruit_New.make(
									GameScreen.gp_bg, 
									Gpoint.make(
												395, 
											721), 
											Frames2.frames_num13);
	}
	
	public static void makeSpecialLabel()
	{
		LabelImage_Special.make(
									GameScreen.gp_bg, 
									Gpoint.make(
									378, 
								735), 
								Frames2.frames_num13);
	}
	
	public static void makeCandyLabel()
	{
		LabelImage_Candy.make(
								GameScreen.gp_bg, 
								Gpoint.make(405,750), 
								Frames2.frames_num13);
	}
	
	public static void makeSnowLabel()
	{
		LabelImage_Snow_New.make(
									GameScreen.gp_bg, 
									Gpoint.make(
									378, 
								735), 
								Frames2.frames_num13);
	}
	
	/**
	 * Shows a snow counter starting at 0 against G.USER_SNOW_TARGET with a candy label beside it,
	 * both using the frames_num6 frame set.
	 */
	public static void makeSnowPlusCandyLabel()
	{
		LabelImage_Snow.make(
								GameScreen.gp_bg, 
								Gpoint.make(
								274, 722), 
							0, 
							G.USER_SNOW_TARGET, 
							Frames2.frames_num6);
		
		LabelImage_Candy.make(
								GameScreen.gp_bg, 
								Gpoint.make(335, 721), 
								Frames2.frames_num6);
	}
	
	public static void makeTargetScoresShow(int score)
	{
		LabelImage_TargetScore.make(GameScreen.gp_bg, score, Frames2.frames_num6);
	}
	
	/**
	 * Level-setting file names passed to ReadDataFromAsserts.getLevelSettingData by getType.
	 */
	public static final String setlevel_chp6 = "setlevel_chp6.txt";
	public static final String setlevel_chp7 = "setlevel_chp7.txt";
	public static final String setlevel_chp8 = "setlevel_chp8.txt";
	public static final String setlevel_chp9 = "setlevel_chp9.txt";
	
	/**
	 * Consecutive ids from 0 to 8. getType uses them both as its return value and as the index
	 * into its name table, so their order must match that table.
	 */
	public static final int TYPE_MODE = 0x0000;
	public static final int TYPE_SCORES = TYPE_MODE+1;
	public static final int TYPE_CANDY =TYPE_SCORES+1;
	public static final int TYPE_FRUIT = TYPE_CANDY+1;
	public static final int TYPE_BRICK = TYPE_FRUIT+1;
	public static final int TYPE_SNOW = TYPE_BRICK+1;
	public static final int TYPE_SPECIAL = TYPE_SNOW+1;
	public static final int TYPE_XXX = TYPE_SPECIAL+1;
	public static final int TYPE_SNOW_CANDY = TYPE_XXX+1;
	
	public static void makeTitle()
	{
		// The title image comes from GameScreen.titleRes, indexed by G.FLAG_MODE_MOVE_TIME.
		Image lines_image = 
		 
		GameImage.make(GameScreen.gp_bg,
					AtlasCandy.atlas_game, 
					GameScreen.titleRes[G.FLAG_MODE_MOVE_TIME], 
					GSize.make(
							480, 158),    
					
					Gpoint.make(
							480/2, 
							921 -  200)
					);
		
		// Clicking the title only writes the current cascade flags to the log and does not change
		// game state.
		lines_image.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				gLog.error("G.FLAG_CRUSH_CHECK_EN=====" + G.FLAG_CRUSH_CHECK_EN);
				gLog.error("G.FLAG_FALL_EN=====" + G.FLAG_FALL_EN);
				gLog.error("G.FLAG_FALL_CHECK_AGAIN=====" + G.FLAG_FALL_CHECK_AGAIN);
				gLog.error("G.FLAG_FINAL_TRY=====" + G.FLAG_FINAL_TRY);
				gLog.error("G.FLAG_MOVE_BONUS=====" + G.FLAG_MOVE_BONUS);

			}});
		
		Gpoint p_levelTitle = Gpoint.make(284, 774);
		
		LabelImage_Level.make(GameScreen.gp_bg, 
				Frames2.frames_num2, 
				p_levelTitle, 
				G.GAMECHP, 
				G.GAMELEVEL, 
				1);
		
		LabelImage_Score.make(GameScreen.gp_bg, 
							Gpoint.make(
									132, 
									721), 
							0, 
							Frames2.frames_num4);
		
		LabelImage_MoveTime.make(
								GameScreen.gp_bg, 
								Gpoint.make(
										240, 
								720), 
								0, 
								Frames2.frames_num8
								);
		
		Gpoint p_pause = Gpoint.make(
				426, 
		671);
		
		// The height is divided by G.MY_SCALE, so it changes with the screen scale while the width
		// stays at 40.
		GSize size_pause = GSize.make(40, 
				30.0f/G.MY_SCALE);
		
		final Image img_pause = 
		GameImage.make(GameScreen.gp_bg, 
				AtlasCandy.atlas_game, 
				PkRes.pausegame1,
				size_pause,
				p_pause
				);
		img_pause.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// only react while the game is running
				if(G.GAME_STATE!=1)
					return false;
				
				GameMusic.play(GameMusic.SND_BTN);
				// Scales the button up to 1.1 over 0.1 s and back to 1 over 0.1 s. G.GAME_STATE
				// becomes 2 only after this 0.2 s animation, when the run action fires.
				float a = 1.1f;
				float t = 0.1f;
				ScaleToAction an2 = Actions.scaleTo(a, a, t);
				ScaleToAction an = Actions.scaleTo(1, 1, t);
				
				// Taps made during the animation still see state 1 and each add another sequence.
				Action en = com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable(){
					public void run() {
						System.out.println("pause");
						// switch to the paused state
						G.GAME_STATE = 2;
					}});
				SequenceAction seq = Actions.sequence(an2, an,en);
				img_pause.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}});
		
	}
	
	
	
	/**
	 * Each "[r,c]" pair in str_in is matched by position with the pair in str_out. Both are turned
	 * into cube indexes through Tools.getTagByRC(row, col), and the pair (in, out) is added to
	 * G.list_chuan. Only the listed chapter 2 and 3 levels have data.
	 */
	public static void setChuanData_Fruit(int chp , int level)
	{
		String str_in= "";
		String str_out =  "";
		
		if(chp == 2){
			if(level == 2) 
			{
		    str_in= "[0,0]_[1,0]_[2,0]_[3,0]";
		    str_out =  "[5,7]_[6,7]_[7,7]_[8,7]";
			}
			if(level == 8) 
			{
		    str_in= "[5,0]_[6,0]_[7,0]_[8,0]";
		    str_out =  "[0,5]_[1,5]_[2,5]_[3,5]";
			}
			if(level == 18) 
			{
		    str_in= "[6,0]_[7,0]_[8,0]";
		    str_out =  "[0,3]_[2,4]_[4,5]";
			}
			if(level == 39) 
			{
		    str_in= "[2,3]_[1,2]_[0,4]";
		    str_out =  "[8,8]_[7,7]_[6,6]";
			}
			if(level == 43) 
			{
		    str_in= "[0,0]_[1,0]_[2,0]_[3,0]";
		    str_out =  "[5,8]_[6,8]_[7,8]_[8,8]";
			}
			if(level == 44) 
			{
		    str_in= "[7,0]_[8,0]";
		    str_out =  "[1,7]_[2,6]";
			}
			if(level == 48) 
			{
		    str_in= "[0,0]_[3,0]_[6,5]";
		    str_out =  "[1,5]_[5,8]_[8,8]";
			}
			
		}
		
		
		
		if(chp == 3){
			
			if(level == 4) 
			{
		    str_in= "[6,0]_[7,0]_[8,0]";
		    str_out =  "[0,8]_[1,8]_[2,8]";
			}
			
			if(level == 8) 
			{
		    str_in= "[0,5]_[1,5]_[2,5]_[6,5]_[7,5]_[8,5]";
		    str_out =  "[6,3]_[7,3]_[8,3]_[0,3]_[1,3]_[2,3]";
			}
			
			if(level == 15) 
			{
		    str_in= "[0,3]_[1,3]_[2,3]";
		    str_out =  "[6,5]_[7,5]_[8,5]";
			}
			
			if(level == 26) 
			{
		    str_in= "[0,5]_[1,5]_[2,5]_[3,5]_[5,5]_[6,5]_[7,5]_[8,5]";
		    str_out =  "[5,3]_[6,3]_[7,3]_[8,3]_[0,3]_[1,3]_[2,3]_[3,3]";
			}
			
			
			if(level == 35) 
			{
		    str_in= "[0,5]_[1,5]_[2,5]_[3,5]";
		    str_out =  "[5,8]_[6,8]_[7,8]_[8,8]";
			}
			
			if(level == 38) 
			{
		    str_in= "[5,0]_[6,0]_[7,0]_[8,0]";
		    str_out =  "[0,8]_[1,8]_[2,8]_[3,7]";
			}
			
			if(level == 42) 
			{
		    str_in= "[6,0]_[7,0]_[8,0]";
		    str_out =  "[0,8]_[1,8]_[2,8]";
			}
			
		}
		
		
		
		// For any other chapter or level both strings stay empty, and the number of pairs added
		// depends on how getVec2ListFromVec2String treats empty text.
		ArrayList<Gpoint> listIn = ReadDataFromAsserts.getVec2ListFromVec2String(str_in);
		ArrayList<Gpoint> listOut = ReadDataFromAsserts.getVec2ListFromVec2String(str_out);
		
		//最终结果
		for(int i = 0 ; i <listIn.size();i++)
		{
			Gpoint p_in = listIn.get(i);
			// listOut must hold at least as many points as listIn, or get(i) throws
			// IndexOutOfBoundsException. The tables above keep both lists the same length.
			Gpoint p_out = listOut.get(i);
			
			int index_in  = Tools.getTagByRC((int)p_in.x, (int)p_in.y);
			int index_out  = Tools.getTagByRC((int)p_out.x, (int)p_out.y);

			// Entries are appended and anything already in G.list_chuan is kept, so the caller
			// decides when the list is cleared.
			G.list_chuan.add(Gpoint.make(index_in, index_out));
		}
		
		
	}
	
	
	/**
	 * Only the listed levels set G.COLOR_COUNT. Every other chapter and level keeps whatever value it
	 * already had.
	 */
	public static void setColorSize(int chp, int level)
	{
		// Chapters other than 1, 2 and 3 are never touched. Within a chapter, each matching block
		// assigns the same value, so the order of the checks does not matter.
		if(chp == 1){

			if(level == 3) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 4) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 27) 
			{
				G.COLOR_COUNT = 4;	
			}
		}
		
		
		//chp 2
		if(chp == 2){
			
			if(level == 29) 
			{
				G.COLOR_COUNT = 3;	
			}
			
			if(level == 30) 
			{
				G.COLOR_COUNT = 3;	
			}
			
			if(level == 35) 
			{
				G.COLOR_COUNT = 3;	
			}
			
			
			if(level == 1) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			
			if(level == 4) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 46) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 48) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 25) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 15) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 16) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 18) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level == 33) 
			{
				G.COLOR_COUNT = 4;	
			}
			
			if(level== 34)
			{
				G.COLOR_COUNT = 4;	
			}
			
		}
		
		
		//chp3
		//3-3,3-4,3-18,3-16,3-34
		if(chp == 3)
		{
		if(level == 3) 
		{
			G.COLOR_COUNT = 3;	
		}
		
		if(level == 4) 
		{
			G.COLOR_COUNT = 3;	
		}
		
		if(level == 18) 
		{
			G.COLOR_COUNT = 3;	
		}
		
		if(level == 16) 
		{
			G.COLOR_COUNT = 3;	
		}
		
		if(level == 34) 
		{
			G.COLOR_COUNT = 3;	
		}
		
		//别的
		ArrayList<Integer> list_four  = Tools.getIntListFromString("5,9,10,11,12,19,25,23,24,26,31,36,40,42,43,46");
		for(int i= 0 ;i < list_four.size(); i++)
		{
			if(level == list_four.get(i)) 
			{
				G.COLOR_COUNT =4;	
			}
		}
		
		}
		
	}
	
	
	/**
	 * Prints G.list_chuan as two underscore-joined "[row,col]" strings for the current chapter and
	 * level, in the same format setChuanData_Fruit reads.
	 */
	public static void printChuandata() {
		ArrayList<Integer> list1  = new ArrayList<Integer>();
		ArrayList<Integer> list2  = new ArrayList<Integer>();
		
		for (int i = 0 ; i < G.list_chuan.size(); i++)
		{
			Gpoint gpoint = G.list_chuan.get(i);
			int index1 = (int) gpoint.x;
			int index2 = (int) gpoint.y;
			
			list1.add(index1);
			list2.add(index2);
		}
		
			
			String str_in = "";
			String str_out = "";
			for(int i = 0 ; i <list1.size();i++)
			{
				int index_in =  list1.get(i);
				int index_out = list2.get(i);
				
				// Each stored index must be a valid position in GameScreen.cubeArrayList, or get
				// throws IndexOutOfBoundsException.
				Cube cube_in = GameScreen.cubeArrayList.get(index_in);
				Cube cube_out = GameScreen.cubeArrayList.get(index_out);
				
				str_in +="["+cube_in.row+","+cube_in.col+"]_";
				str_out +="["+cube_out.row+","+cube_out.col+"]_";
				
			}
			
			// Drops the trailing underscore. For example, cubes at (0,0) and (1,0) build
			// "[0,0]_[1,0]_", which becomes "[0,0]_[1,0]". If G.list_chuan is empty, lastIndexOf
			// returns -1 and substring throws StringIndexOutOfBoundsException.
			str_in = str_in.substring(0, str_in.lastIndexOf("_"));
			str_out = str_out.substring(0, str_out.lastIndexOf("_"));
			
			System.out.println("//" + G.GAMECHP + "-" +G.GAMELEVEL +", chuandeta:");
			System.out.println("auto list_in  = (\""+str_in+"\");");
			System.out.println("auto list_out  = (\""+str_out+"\");");
	}
	
	
}
