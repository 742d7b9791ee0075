package com.tordarel.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.tordarel.action.SwayAction;
import com.tordarel.g.G;
import com.tordarel.match.NoMoreMatch;
import com.tordarel.res.AtlasCandy;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * A tutorial: its picture shows under the board and the two candies of one move sway. Only those
 * two can be swiped until the player swaps them. It lets touches through to the board.
 */
public class Dialog_Guide extends Group {

	public static ArrayList<Candy> guideCandyList = new ArrayList<Candy>();

	public static Dialog_Guide make(Stage stage, String res, boolean visible) {
		Dialog_Guide dialog = new Dialog_Guide();
		stage.addActor(dialog);
		dialog.setPosition(0, 0);
		dialog.setSize(480, 800);
		dialog.setVisible(visible);
		dialog.setTouchable(Touchable.disabled);
		GameImage.make(dialog, AtlasCandy.atlas_game, res, GSize.make(360, 110), Gpoint.make(240, 65));
		guideCandyList.clear();
		Candy[] move = NoMoreMatch.findMove();
		if (move != null) {
			guideCandyList.add(move[0]);
			guideCandyList.add(move[1]);
			G.FLAG_DO_SWAP = false;
			SwayAction.make(move[0]);
			SwayAction.make(move[1]);
			G.FLAG_SWAY_HAVE = true;
			G.FLAG_GUIDE_HAVE = true;
		}
		GameScreen.dialogGp_Guide = dialog;
		return dialog;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!G.FLAG_GUIDE_HAVE) remove();
	}
}
