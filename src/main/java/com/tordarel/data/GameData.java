/*
 * Persists game settings and per-level progress in the libGDX Preferences store named "candy",
 * through static methods that build a key and flush after every write. Each level of chapters 1–9
 * has two integer entries: a status under the chapter prefix plus the level number, and a best
 * score under the best prefix plus the level number. The status is 4 for locked, which readers
 * pass as the default when no entry exists, 0 for unlocked without stars, and 1–3 for stars. The
 * totalling methods scan levels 1–48 of these entries. setLevelDataOnSuccess ties them to the
 * state in G: after a win it records the StarRate result and unlocks the following level.
 */
package com.tordarel.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.tordarel.g.G;
import com.tordarel.widget.StarRate;
import com.game.log.gLog;

public class GameData {
	/**
	 * Status keys are this prefix with the level number appended, e.g. chapter 1 level 12 is
	 * stored under "charpter1_level12".
	 */
	public static final String CHP1 = "charpter1_level" ;
	public static final String CHP2 = "charpter2_level" ;
	/**
	 * Best-score keys follow the same pattern, e.g. "charpter1_best_level12".
	 */
	public static final String CHP1_BEST = "charpter1_best_level" ;
	public static final String CHP2_BEST = "charpter2_best_level" ;
	
	public static final String CHP3 = "charpter3_level" ;
	public static final String CHP4 = "charpter4_level" ;
	public static final String CHP5 = "charpter5_level" ;
	public static final String CHP6 = "charpter6_level" ;
	public static final String CHP7 = "charpter7_level" ;
	public static final String CHP8 = "charpter8_level" ;
	public static final String CHP9 = "charpter9_level" ;
	public static final String CHP3_BEST = "charpter3_best_level" ;
	public static final String CHP4_BEST = "charpter4_best_level" ;
	public static final String CHP5_BEST = "charpter5_best_level" ;
	public static final String CHP6_BEST = "charpter6_best_level" ;
	public static final String CHP7_BEST = "charpter7_best_level" ;
	public static final String CHP8_BEST = "charpter8_best_level" ;
	public static final String CHP9_BEST = "charpter9_best_level" ;
	
	public static final String GAMESOUND = "candysound";
	public static final String GAMEMUSIC = "candymusic";
	/**
	 * Created in the static initializer, so Gdx.app must already exist when this class is first
	 * used; each setter flushes right after its put so every change is written at once.
	 */
	public static Preferences pref = Gdx.app.getPreferences("candy");

	/**
	 * Sums the best scores of chapters 1 to 3 over levels 1 to 48 into a long; levels never scored
	 * add 0.
	 */
	public static long getAllScore(){//返回总分.
		long score = 0 ;
		for(int i = 1 ; i < 49 ; i++){
			int s1 = getLevelScore_Best(1, i);
			int s2 = getLevelScore_Best(2, i);
			int s3 = getLevelScore_Best(3, i);

			getLevelScore_Best(4, i);
			getLevelScore_Best(5, i);
			getLevelScore_Best(6, i);
			getLevelScore_Best(7, i);
			getLevelScore_Best(8, i);
			getLevelScore_Best(9, i);
			
			score = score + (s1 + s2 + s3)  ;
		}
		return score;
	}
	
	
	public static boolean gettest() {
		// Stored under key "aa", reading true until settest has written a value.
		return pref.getBoolean("aa", true);
	}
	public static void settest( boolean yn) {
		pref.putBoolean("aa", yn);
		pref.flush();
	}
	
	public static boolean getMusicData(){
		// Music and sound both read as on until their setters have stored a value.
		return pref.getBoolean(GAMEMUSIC, true);
	}
	
	public static boolean getSoundData(){
		return pref.getBoolean(GAMESOUND, true);
	}
	
	public static void setMusicData(boolean onoff){
		pref.putBoolean(GAMEMUSIC, onoff);
		pref.flush();
	}
	
	public static void setSoundData(boolean onoff){
		pref.putBoolean(GAMESOUND, onoff);
		pref.flush();
	}

	/**获取每关每章的星级。
	 * @param charpter
	 * @param level
	 * @return value:1,是一个，2是2个，3是3个。4是未解锁。
	 */
	public static int getLevelData(int charpter,int level,int defValue){
		// Chapter must be 1–9 and the level number is appended as decimal text; defValue comes
		// back when the key has no entry, and callers pass 4 so a never-written level reads as
		// locked.
		String key = "";
		
		if(charpter == 1) key = CHP1 + level ;
		if(charpter == 2) key = CHP2 + level ;
		if(charpter == 3) key = CHP3 + level ;
		if(charpter == 4) key = CHP4 + level ;
		if(charpter == 5) key = CHP5 + level ;
		if(charpter == 6) key = CHP6 + level ;
		if(charpter == 7) key = CHP7 + level ;
		if(charpter == 8) key = CHP8 + level ;
		if(charpter == 9) key = CHP9 + level ;
		
		return pref.getInteger(key,defValue);
	}
	
	/**获取每关每章的最高分。
	 * @param charpter
	 * @param level
	 */
	public static int getLevelScore_Best(int charpter,int level){
		String key = "";
		
		if(charpter == 1) key = CHP1_BEST + level ;
		if(charpter == 2) key = CHP2_BEST + level ;
		if(charpter == 3) key = CHP3_BEST + level ;
		if(charpter == 4) key = CHP4_BEST + level ;
		if(charpter == 5) key = CHP5_BEST + level ;
		if(charpter == 6) key = CHP6_BEST + level ;
		if(charpter == 7) key = CHP7_BEST + level ;
		if(charpter == 8) key = CHP8_BEST + level ;
		if(charpter == 9) key = CHP9_BEST + level ;
		
		// Levels never scored read as 0.
		return pref.getInteger(key,0);
	}
	
	
	/**每关每章设置。需要传要保存的星级
	 * @param charpter
	 * @param level
	 * @param val value星级，1是一个，2是2个，3是3个。
	 */
	public static void putLevelData(int charpter,int level,int val){
		String key = "";
		
		if(charpter == 1) key = CHP1 + level ;
		if(charpter == 2) key = CHP2 + level ;
		if(charpter == 3) key = CHP3 + level ;
		if(charpter == 4) key = CHP4 + level ;
		if(charpter == 5) key = CHP5 + level ;
		if(charpter == 6) key = CHP6 + level ;
		if(charpter == 7) key = CHP7 + level ;
		if(charpter == 8) key = CHP8 + level ;
		if(charpter == 9) key = CHP9 + level ;
		
		// Writes val unconditionally; keeping the better star count is the caller's job, as
		// setLevelDataOnSuccess does.
		pref.putInteger(key,val);
		pref.flush();
	}
	
	/**设置每关每章的最高分。
	 * @param charpter
	 * @param level
	 * @param val 最高分
	 */
	public static void putLevelScore_Best(int charpter,int level,int val){
		String key = "";
		
		if(charpter == 1) key = CHP1_BEST + level ;
		if(charpter == 2) key = CHP2_BEST + level ;
		if(charpter == 3) key = CHP3_BEST + level ;
		if(charpter == 4) key = CHP4_BEST + level ;
		if(charpter == 5) key = CHP5_BEST + level ;
		if(charpter == 6) key = CHP6_BEST + level ;
		if(charpter == 7) key = CHP7_BEST + level ;
		if(charpter == 8) key = CHP8_BEST + level ;
		if(charpter == 9) key = CHP9_BEST + level ;
		
		// Also an unconditional overwrite; nothing here keeps the higher of the old and new score.
		pref.putInteger(key,val);
		pref.flush();
	}
	
	
	/**某一章获得的星星数量。
	 * @param chp
	 */
	public static int getAllStarRate(int chp){
		int starnum = 0 ;
		int val;
		for(int i = 0 ; i < 48 ; i++){
			// Reading with default 4 and skipping 4 means locked and never-written levels add
			// nothing and unstarred levels add 0; e.g. stored 3, 2, 0 with the rest missing gives
			// 5.
			val = getLevelData(chp,(i+1),4);
			if( val == 4 ){}
			else{
				starnum = starnum + val ;
			}
		}
		return starnum ;
	}
	
	/**前三章已解锁的关卡数量。
	 */
	public static int getAllLevels(){
		int levels = 0 ;
		int data;//=4代表未解锁，其余代表已解锁的关卡。
		// Counts every entry that is not 4 across chapters 1–3, at most 144 levels.
		for(int chp = 1 ; chp <= 3 ; chp++){
			for(int lv = 1 ; lv <= 48 ; lv++){
				data = getLevelData(chp,(lv),4);
				if( data == 4 ){ }
				else{levels++ ;}
			}
		}
		return levels ;
	}
	//过关后保存关卡星级，并解锁下一关。
	public static void setLevelDataOnSuccess(){
		int AllChp = 3;
		// Does nothing unless G.GAME_STATE is 3; the current level's status is read with default 4
		// so a first clear can be told apart.
		if( G.GAME_STATE == 3 ){
			int storedStars = GameData.getLevelData(G.GAMECHP, G.GAMELEVEL,4);
			int newVal = StarRate.getStarRate();
			if(storedStars == 4){//值为4时是第一次通关，不再验证star的值。直接保存
				GameData.putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
				gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
				
			}else{
				// On a replay only a higher star count is written; an equal or lower result leaves
				// the stored value.
				if(newVal > storedStars){//再次玩的时候，比之前星级高才保存。
					GameData.putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
					gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
				}				
			}
			
			//下面开始解锁新游戏。如果当前关卡为3-48，那就不需要解锁关卡。
			int chp = G.GAMECHP;
			int level = G.GAMELEVEL;
			if(level == 48){
				if(chp == AllChp){
					return;//玩到了最后一关。
				}else if(chp < AllChp){
					level = 1;
					chp = chp + 1;
				}
			}else if(level < 48){
				level = level + 1;
			}
			int val = GameData.getLevelData(chp, level,4);
			// Writing 0 only when the target still reads 4 keeps stars already earned on a level
			// that was unlocked and played.
			if(val == 4){//如果是四的话，就要改0为解锁状态。
				GameData.putLevelData(chp, level, 0);
				gLog.error("@OnSuccess-the level set is ----->"+level);
			}
		}
	}
	
	
	
}
