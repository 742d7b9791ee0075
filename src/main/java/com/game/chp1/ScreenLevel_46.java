/*
 * An empty GameScreen subclass; all behaviour comes from GameScreen itself.
 */
package com.game.chp1;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_46 extends GameScreen {
}
