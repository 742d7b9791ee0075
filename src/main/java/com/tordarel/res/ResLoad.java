package com.tordarel.res;

import com.game.music.Msc;

/**
 * Audio files under assets/msc/ that LoadScreen queues as Music: exactly the Msc names that
 * GameMusic fetches through MusicLoaded.getMusic. The five effects fetched through getSound
 * (thunder, candy_land, finaltry, success1, fail1) are queued as Sound by LoadScreen itself and
 * must not be listed here, since AssetManager rejects one file loaded under two types.
 */
public class ResLoad {
	public static String[] musicfiles = {
		Msc.button_down, Msc.spgrow, Msc.nomatch, Msc.fruit_arrive, Msc.lockboom, Msc.boomcommon,
		Msc.effect_hyper, Msc.iceboom, Msc.notswap, Msc.bomb_blast, Msc.boxmove, Msc.stonebreak,
		Msc.brickthrow, Msc.warningmove, Msc.warningtime, Msc.great, Msc.msc_virus,
		Msc.msc_moveable, Msc.msc_zhiwu01, Msc.msc_zhiwu02, Msc.bg,
	};
}
