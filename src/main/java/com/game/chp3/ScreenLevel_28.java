/*
 * An empty GameScreen subclass; all behaviour comes from GameScreen itself.
 */
package com.game.chp3;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_28 extends GameScreen {
}
