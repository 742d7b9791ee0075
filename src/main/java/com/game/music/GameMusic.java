/*
 * Wraps libgdx Music and Sound playback behind static methods keyed by the SND_ constants. play()
 * fetches a Music through MusicLoaded, sets its volume and starts it only if it is not already
 * playing. playSound() plays preloaded Sound fields and stops the background track on success or
 * failure. Background music is toggled by G.EN_MUSIC, and every effect path is gated by
 * G.EN_SOUND. An instance adds itself to GameScreen.gp_ani, so its act() runs with that group and
 * counts p down to zero.
 */
package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tordarel.g.G;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

public class GameMusic extends Actor
{
	/**
	 * The IDs are split between two methods: play() handles most of them; SND_SUCCESS, SND_FAIL
	 * and SND_FINAL_TRY are handled by playSound(). SND_CANDY_LAND and SND_EFFECT_HYPER0 have a
	 * case in neither.
	 */
	public static final int SND_BTN = 1;
	public static final int SND_SP_GROW = 2;
	public static final int SND_CANDY_LAND = 3;
	public static final int SND_BOMB = 4;
	public static final int SND_HENGSHU = 5;
	public static final int SND_DIALOG_MOVE = 6;
	public static final int SND_BOOM_COMMON = 7;
	public static final int SND_UNSWAP = 8;
	public static final int SND_BRICK_THROW = 9;

	public static final int SND_NO_MATCH = 11;
	public static final int SND_FRUIT_ARRIVE = 12;
	public static final int SND_LOCK_BOOM = 13;
	public static final int SND_EFFECT_HYPER0 =14;
	public static final int SND_ICE_BOOM = 15;
	public static final int SND_STONE_BREAK = 17;
	public static final int SND_FAIL = 18;
	public static final int SND_SUCCESS = 19;
	public static final int SND_FINAL_TRY = 20;
	public static final int SND_GREAT = 21;
	public static final int SND_WARNING_TIME = 22;
	public static final int SND_WARNING_MOVE = 23;
	public static final int SND_VIRUS = 24;
	public static final int SND_MOVEABLE = 25;
	public static final int SND_ZHIWU01 = 26;
	public static final int SND_ZHIWU02 = 27;
	
	
	/**
	 * Set and cleared by BgMusicPlayStop and BgMusic_Dispose; playSound() checks it for null
	 * before stopping it.
	 */
	public static Music gameBgMusic = null;
	
	/**
	 * These static initializers run once, when GameMusic is first initialized, so MusicLoaded must
	 * be able to supply them before any member of this class is used.
	 */
	public static Music sndWarningTime = MusicLoaded.getMusic(Msc.warningtime);
	public static Sound snd_thunder = MusicLoaded.getSound(Msc.thunder);
	public static Sound snd_candyLand = MusicLoaded.getSound(Msc.candy_land);
	public static Sound snd_finaltry = MusicLoaded.getSound(Msc.finaltry);
	public static Sound snd_success = MusicLoaded.getSound(Msc.success);
	public static Sound snd_fail = MusicLoaded.getSound(Msc.fail);
	
	
	public static boolean flag_setwarningtime = true;
	
	static int p = 0;
	
	public GameMusic()
	{
		GameScreen.gp_ani.addActor(this);
	}
	
	/**
	 * 播放音效
	 */
	public static void play(int idx)
	{
		if(!G.EN_SOUND)
		{
			return;
		}
		// An idx with no case leaves this null. The isPlaying call then throws inside the try, the
		// stack trace is printed, and nothing plays.
		Music bfmusic = null;
		float vol = 1;
		switch(idx)
		{
    	case SND_BTN:
                bfmusic = MusicLoaded.getMusic(Msc.button_down);
	         break;
		case SND_SP_GROW:
                bfmusic = MusicLoaded.getMusic(Msc.spgrow);
                vol = 0.3f;
	        break;
		
		    
		case SND_NO_MATCH:
                bfmusic = MusicLoaded.getMusic(Msc.nomatch);
	        break;
		case SND_FRUIT_ARRIVE:
                bfmusic = MusicLoaded.getMusic(Msc.fruit_arrive);
	        break;
		case SND_LOCK_BOOM:
                bfmusic = MusicLoaded.getMusic(Msc.lockboom);
                vol = 0.25f;
	        break;
		case SND_BOOM_COMMON:
		        bfmusic = MusicLoaded.getMusic(Msc.boomcommon);
                vol = 0.25f;
		        break;
		case SND_HENGSHU:
		        bfmusic = MusicLoaded.getMusic(Msc.effect_hyper);
                vol = 0.7f;
		        break;
		case SND_ICE_BOOM:
                bfmusic = MusicLoaded.getMusic(Msc.iceboom);
                vol = 0.3f;
	        break;
		case SND_UNSWAP:
               bfmusic = MusicLoaded.getMusic(Msc.notswap);
               vol = 0.5f;
	        break;
		case SND_BOMB:
            bfmusic = MusicLoaded.getMusic(Msc.bomb_blast);
            vol = 0.4f;
	        break;
		case SND_DIALOG_MOVE:
            bfmusic = MusicLoaded.getMusic(Msc.boxmove);
            vol = 0.3f;
			break;
		case SND_STONE_BREAK:
	        bfmusic = MusicLoaded.getMusic(Msc.stonebreak);
	        vol = 0.5f;
	        break;
		case SND_BRICK_THROW:
            bfmusic = MusicLoaded.getMusic(Msc.brickthrow);
            vol = 0.25f;
	        break;
		case SND_WARNING_MOVE:
            bfmusic = MusicLoaded.getMusic(Msc.warningmove);
	        break;
		case SND_WARNING_TIME:
	        bfmusic = MusicLoaded.getMusic(Msc.warningtime);
	        // This track loops and is kept in sndWarningTime, so stopWarningTime() can end it
	        // later.
	        bfmusic.setLooping(true);
	        vol = 0.5f;
	        sndWarningTime = bfmusic;
	        break;
		case SND_GREAT:
	        bfmusic = MusicLoaded.getMusic(Msc.great);
	        vol = 0.5f;
	        break;
		case SND_VIRUS:
	        bfmusic = MusicLoaded.getMusic(Msc.msc_virus);
	        vol = 0.5f;
	        break;
		case SND_MOVEABLE:
	        bfmusic = MusicLoaded.getMusic(Msc.msc_moveable);
	        vol = 0.5f;
	        break;
		case SND_ZHIWU01:
	        bfmusic = MusicLoaded.getMusic(Msc.msc_zhiwu01);
	        vol = 0.5f;
	        break;
		case SND_ZHIWU02:
	        bfmusic = MusicLoaded.getMusic(Msc.msc_zhiwu02);
	        vol = 0.5f;
	        break;
		}
		try {
			// A track that is already playing is not restarted. The volume is applied only after
			// play(), so each start briefly uses the track's previous volume.
			if(bfmusic.isPlaying()==false)
			{
				bfmusic.play();
				bfmusic.setVolume(vol);
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	
	public static void playThunder()
	{
		if(!G.EN_SOUND)
		{
			return;
		}
		try {
			// Plays at one tenth volume. Each libgdx Sound.play call starts a new instance, so
			// repeated thunder overlaps.
			snd_thunder.play(0.1f);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	
	public static void playCandyLand()
	{
	}
	
	public static void playSound(int snd)
	{
		if(!G.EN_SOUND)
		{
			return;
		}
		switch(snd)
		{
		// snd_success.play() sits outside the try; only the background stop is guarded.
		case SND_SUCCESS:
			snd_success.play();
			try {
				if(gameBgMusic!=null && gameBgMusic.isPlaying())
					gameBgMusic.stop();
			} catch (Exception e) {
			    e.printStackTrace();
			}
			break;
		case SND_FAIL:
			snd_fail.play();
			try {
				if(gameBgMusic!=null && gameBgMusic.isPlaying())
					gameBgMusic.stop();
			} catch (Exception e) {
			    e.printStackTrace();
			}
			break;
		case SND_FINAL_TRY:
			// Any value other than these three cases does nothing.
			snd_finaltry.play(0.5f);
			break;
		}
	}

	
	public static void playWarningMove()
	{
		if(G.FLAG_MODE_MOVE_TIME==0 
		&& G.USER_MOVE_TIME<=5)
		{
		}
	}

	public static void playWarningTime()
	{
		if(G.USER_MOVE_TIME<=10)
		{
			// The flag lets the log line appear once until stopWarningTime resets it. This method
			// only logs and starts no sound.
			if(flag_setwarningtime) 
			{
				gLog.error("############ play WARNING TIME ");
				flag_setwarningtime = false;
			}
			
		}
	}
	
	public static void stopWarningTime()
	{
		try {
			// The flag is reset only when the track was actually playing.
			if(sndWarningTime!=null && sndWarningTime.isPlaying())
			{
				gLog.error("############ STOP WARNING TIME ");
				sndWarningTime.stop();
				flag_setwarningtime = true;
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	

	
	
	public static void BgMusicPlayStop()
	{
		System.out.println("G.EN_MUSIC---"+G.EN_MUSIC);
		// The track is fetched again on every call.
		// When music is enabled it starts and loops. When disabled, a playing track is stopped.
		gameBgMusic =  MusicLoaded.getMusic(Msc.bg);
		try {
			if(G.EN_MUSIC)
			{
				if(gameBgMusic.isPlaying() == false)
				{
					System.out.println("【play bgmusic】");
					gameBgMusic.play();
					// Looping is set after play() starts the track.
					gameBgMusic.setLooping(true);
				}
			}
			else if(gameBgMusic.isPlaying())	
			{
				System.out.println("【stop bgmusic】");
				// libgdx stop() rewinds the track, so a later play starts it from the beginning.
				gameBgMusic.stop();
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	public static void BgMusic_Dispose()
	{
		try {
			// Disposal happens only while the track is playing. A stopped track is neither
			// disposed nor cleared.
			if(gameBgMusic!=null && gameBgMusic.isPlaying())
			{
				gameBgMusic.stop();
				gameBgMusic.dispose();
				// Clearing the reference makes the null checks in playSound skip it.
				// BgMusicPlayStop fetches the track again on its next call anyway.
				gameBgMusic = null;
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		// p counts down by one per act call and stops at zero.
		if(p>0) p--;
	}
}
