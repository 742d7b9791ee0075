package com.tordarel.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.dialog.Dialog_Fail;
import com.tordarel.dialog.Dialog_Pause;
import com.tordarel.dialog.Dialog_Success;
import com.tordarel.g.G;
import com.tordarel.utils.CandyCheck;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The level's timer, on stageX so it acts while the board is paused. It pops in a dialog's
 * buttons, one every 0.1 s, once the dialog asks for them; and on a time level it counts the
 * seconds down while play runs and the player has touched the board, raising G.FLAG_TIME_OVER
 * at zero.
 */
public class ButtonTimer extends Actor {

	ArrayList<Image> buttons = new ArrayList<Image>();
	int popKind;
	float popWait, second;

	public static ButtonTimer make(Stage stage) {
		ButtonTimer timer = new ButtonTimer();
		stage.addActor(timer);
		return timer;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_set_visible_button) {
			G.flag_set_visible_button = false;
			pop(Dialog_Pause.imgList, 1);
		}
		if (G.flag_set_visible_button_win) {
			G.flag_set_visible_button_win = false;
			pop(Dialog_Success.imgList, 2);
		}
		if (G.flag_set_visible_button_fail) {
			G.flag_set_visible_button_fail = false;
			pop(Dialog_Fail.imgList, 3);
		}
		popWait -= delta;
		if (!buttons.isEmpty() && popWait <= 0) {
			Image img = buttons.remove(0);
			if (img.getParent() == null || !img.getParent().isVisible()) {
				buttons.clear();
			} else {
				img.setVisible(true);
				boolean last = buttons.isEmpty();
				if (popKind == 1) GameScreen.makeScale1(img, last);
				if (popKind == 2) GameScreen.makeScale2(img, last);
				if (popKind == 3) GameScreen.makeScale3(img, last);
				popWait = 0.1f;
			}
		}

		if (G.FLAG_MODE_MOVE_TIME == 1 && G.GAME_STATE == 1 && G.flag_game_enable && G.flag_user_touch_start
				&& !G.FLAG_MOVE_BONUS && !G.FLAG_FINAL_TRY && G.USER_MOVE_TIME > 0) {
			second += delta;
			if (second >= 1) {
				second -= 1;
				G.USER_MOVE_TIME--;
				G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
				if (G.USER_MOVE_TIME == 10) {
					GameMusic.play(GameMusic.SND_WARNING_TIME);
					GameMusic.playWarningTime();
				}
				if (G.USER_MOVE_TIME == 0) {
					GameMusic.stopWarningTime();
					G.FLAG_TIME_OVER = true;
					G.FLAG_TOUCH_SWAP_EN = false;
				}
			}
		}
		// Time is up: once the board is still, it is judged.
		if (G.FLAG_TIME_OVER && G.GAME_STATE == 1 && G.FLAG_CRUSH_CHECK_EN == 0 && G.FLAG_FALL_EN == 0
				&& !G.FLAG_SWAP_REVERSE_OCCUR && !CandyCheck.hasMoving()) {
			G.FLAG_CRUSH_CHECK_EN = 1;
		}
	}

	void pop(ArrayList<Image> list, int kind) {
		buttons = new ArrayList<Image>(list);
		popKind = kind;
		popWait = 0;
	}
}
