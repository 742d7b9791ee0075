/*
 * Serves as the libGDX entry point and holds one instance of every screen. create() stores itself
 * in the static game field so screens reach it through MyGame.game, builds each screen once,
 * starts with loadScreen and then calls GameTask.make2(). Later setScreen calls switch between
 * these same instances, and each show() rebuilds that screen's content.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.tordarel.android.AndroidUtils;
import com.tordarel.utils.GameTask;

import java.util.ArrayList;

public class MyGame extends Game {

	public static MyGame game;
	public static int MyScore = 0;//默认value 0 
	
	//android相关操作接口
	public AndroidUtils androidUtils;
	
	public static ArrayList<String> resIdList_start= new ArrayList<String>();
	public static ArrayList<String> resIdList_charpter = new ArrayList<String>();
	public static ArrayList<String> resIdList_select = new ArrayList<String>();
	public static ArrayList<String> resIdList_game = new ArrayList<String>();
	
	public MyGame(AndroidUtils androidUtils){
		this.androidUtils = androidUtils;//android接口引用
	}
	
	//所有相关页面的申明
	public CharpterScreen charpterScreen = null;
	public CharpterScreen_Scroll charpterScreen_Scroll = null;
	public StartScreen startScreen = null;
	public SelectScreen selectScreen = null;
	public LoadScreen loadScreen = null;
	public LoadScreen2 loadScreen2 = null;
	
	@Override
	public void create() {
		game = this;
		selectScreen = new SelectScreen();
		charpterScreen = new CharpterScreen(this);
		charpterScreen_Scroll = new CharpterScreen_Scroll(this);
		startScreen = new StartScreen(this);
		loadScreen = new LoadScreen(this);
		loadScreen2 = new LoadScreen2(this);
		// The loading screen comes first so the menu atlas is ready before any menu screen draws.
		setScreen(loadScreen);
		GameTask.make2();
	}
}
