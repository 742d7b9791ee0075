/*
 * Lists the audio asset file names that GameMusic passes to MusicLoaded.getMusic and getSound.
 * Most are .ogg files.
 */
package com.game.music;

public class Msc {

	
	public final static String button_down = "button_down.ogg";
	public final static String spgrow = "candyspgrow1.ogg";
	
	public final static String nomatch = "nomatch.ogg";
	public final static String fruit_arrive = "fruit_arrive.ogg";
	public final static String lockboom = "lockboom.ogg";
	public final static String boomcommon = "boomcommon.ogg";
	public final static String effect_hyper = "effect_hyper.ogg";
	public final static String iceboom = "iceboom.ogg";
	/**
	 * GameMusic's SND_UNSWAP case loads notswap, not unswap.
	 */
	public final static String notswap = "notswap.ogg";
	public final static String unswap = "unswap.ogg";
	public final static String bomb_blast = "bomb_blast.ogg";
	
	public final static String boxmove = "boxmove.ogg";
	public final static String stonebreak = "stonebreak.ogg";
	public final static String brickthrow = "brickthrow.ogg";
	public final static String warningmove = "warningmove.ogg";
	public final static String warningtime = "warningtime.ogg";
	public final static String great = "great.ogg";

	
	public final static String finaltry = "finaltry.ogg";
	/**
	 * success and fail point to files with a 1 suffix, and GameMusic loads both as Sound.
	 */
	public final static String success = "success1.ogg";
	public final static String fail = "fail1.ogg";
	
	
	/**
	 * The only .mp3 here. GameMusic loads it as a Sound through getSound.
	 */
	public final static String candy_land = "candy_land.mp3";
	public final static String thunder = "thunder.ogg";
	
	public final static String msc_virus = "msc_virus.ogg";
	public final static String msc_moveable = "msc_moveable.ogg";
	public final static String msc_zhiwu01 = "zhiwu01.ogg";
	public final static String msc_zhiwu02 = "zhiwu02.ogg";
	
	/**
	 * BgMusicPlayStop fetches this file again on every call.
	 */
	public final static String bg = "bg.ogg";
}
