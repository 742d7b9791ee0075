package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.me.mygdxgame.LoadScreen;

/**
 * Looks up the audio LoadScreen loaded into am_music under "msc/". A file that is not loaded
 * gives null, which GameMusic's callers catch.
 */
public class MusicLoaded {
	public static Music getMusic(String file) {
		return get(file, Music.class);
	}

	public static Sound getSound(String file) {
		return get(file, Sound.class);
	}

	static <T> T get(String file, Class<T> type) {
		String path = "msc/" + file;
		if (!LoadScreen.am_music.isLoaded(path, type)) {
			return null;
		}
		return LoadScreen.am_music.get(path, type);
	}
}
