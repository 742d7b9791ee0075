/*
 * An empty GameScreen subclass; all behaviour comes from GameScreen itself.
 */
package com.game.chp2;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_44 extends GameScreen {
}
