/*
 * Shows a panel offering more moves or more time, with a progress bar that drains while it waits.
 * Choosing the free button slides the panel away, sets the reward and starts a video. The close
 * button, or the bar reaching zero, only removes the panel and sets G.GAME_STATE to 4. The click
 * runnables and the countdown share gp and timer_update, and G.FLAG_MODE_MOVE_TIME picks both the
 * icons and the reward.
 */
package com.tordarel.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;

public class Dialog_Video extends Group{
	Group gp = null;
	/**
	 * Both arrays are indexed by G.FLAG_MODE_MOVE_TIME, so it must be 0 or 1.
	 */
	public static String[] tipRes_move_time = new String[]{PkRes.addmoves,
		PkRes.addtime};
public static String[] txtRes_move_time = new String[]{PkRes.tipsofmoves,
	PkRes.tipsoftime};
Image prog_move = null;
Image txt_collect;
/**
 * progress is the bar's fill fraction, starting at 1 and lowered by 0.001 per timer tick.
 */
float progress = 1f;
Timer timer_update = null;
public Gpoint p_up = Gpoint.make(0, 0);
Image img_bright = null;
public  Dialog_Video(){
	this.setSize(480, 800);
	this.setPosition(-480, 0);
	GameScreen.stageX.addActor(this);
	gp = this;
	Image img  = GameImage.make(this, AtlasCandy.atlas_game, PkRes.bgpaused,
			GSize.make(345,422), Gpoint.make(240, 400));
	GameImage.make(this, AtlasCandy.atlas_game,tipRes_move_time[G.FLAG_MODE_MOVE_TIME] , GSize.make(94,95),  Gpoint.make(240, 490));
	GameImage.make(this, AtlasCandy.atlas_game,txtRes_move_time[G.FLAG_MODE_MOVE_TIME] , GSize.make(268,37),  Gpoint.make(240, 410));
	GameImage.make(this, AtlasCandy.atlas_game, PkRes.txtcontinue, GSize.make(
			230, 85), Gpoint.make(240, 590));
	
	//进度条底
	GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.xjindubg, GSize.make(
			241, 35), Gpoint.make(118, 335));
	
	// The fill is a region cropped to 225 * progress pixels wide, so the texture is cut rather
	// than squeezed; at 0.5 it is 112 pixels wide.
	TextureRegion tr = 
			new TextureRegion(
					GameTex.make(AtlasCandy.atlas_game, PkRes.xjinduup), 0,
					0,
					(int) (225 * progress), 17);	
prog_move = GameImage.makeByLeftCenter(this, tr,
				GSize.make((225 * progress), 17), p_up = Gpoint.make(126, 338));
	
	img_bright = GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.xjindubright, GSize.make(
			225, 17), p_up);
	

	// W, the panel width, places the close button at 250 + 0.4 * W; for a 345-wide panel that is x
	// = 388.
	final float W = img.getWidth();
	
	gp.addAction(move());

	// Swap touches stay off while the panel is up; end and end_2 turn them back on.
	G.FLAG_TOUCH_SWAP_EN = false;
	System.out.println("G.GAME_STATE--~~~【"+G.GAME_STATE);
	float a = 1.0f;
	final GSize  size_menu= GSize.make(136*a, 55*a);
	final Image play = GameImage.make(this, AtlasCandy.atlas_game,
			PkRes.btnfree, size_menu, Gpoint.make(235, 265));
	play.addListener(new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			
			super.clicked(event, x, y);
			float scale = 1.1f;
			
			ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
			ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
			
			Action endAction = Actions.run(new Runnable() {
				@Override
				public void run() {
		            
					// Clearing timer_update stops the countdown, so the bar cannot also reach zero
					// and remove the panel while the reward path runs.
					gp.addAction(moveBack(end_2));//开始播放广告
					timer_update.clear();
				}
			});
			 SequenceAction seq = Actions.sequence(s1, s2, endAction);
			play.addAction(seq);
			
		}
	});
	
	a = 1.0f;
	final GSize size_btn = GSize.make(43*a, 46*a);//按钮 及 标题 显示	
	final Image btn = GameImage.make(this, AtlasCandy.atlas_game,PkRes.close, size_btn, Gpoint.make(250+0.4f*W, 585));
	btn.addListener(new ClickListener()
	 {
         @Override
         public void clicked(InputEvent event, float x, float y) {
                 super.clicked(event, x, y);
                 float scale = 1.1f;
                 
                 ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
                 ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
                 
                 Action endAction = Actions.run(new Runnable() {
                         @Override
                         public void run() {
                        	 // The slide back starts first and the removal follows 0.1 s later in
                        	 // end; G.GAME_STATE becomes 4 even if this throws.
                        	 try{
                        		 
                        		 gp.addAction(moveBack(end));
                        	 timer_update.clear();
                        	 }catch(Exception e){
                        		 e.printStackTrace();
                        	 }
                        	 //继续游戏
                        	 G.GAME_STATE = 4;
                                 
                         }
                 });
                 SequenceAction seq = Actions.sequence(s1, s2, endAction);
                 btn.addAction(seq);
                 
         }
     });

	
	// Every 0.01 s the countdown lowers progress by 0.001, so from 1.0 it needs about 1000 ticks,
	// roughly ten seconds, to empty. The fill image is rebuilt each tick because its region width
	// changes. img_bright is brought back to the front so it stays drawn over the new fill.
	timer_update = new Timer();
	timer_update.scheduleTask(new Timer.Task() {
		@Override
		public void run() {
			
              
			int val =(int) (progress*1000); 
			val--;
			if(val > 0){
			progress = val*0.001f;
			System.out.println("progress---->"+progress);
			if(prog_move != null){
				prog_move.remove();
			}
			TextureRegion tr = 
					new TextureRegion(
							GameTex.make(AtlasCandy.atlas_game, PkRes.xjinduup), 0,
							0,
							(int) (225 * progress), 17);	
			
			prog_move = GameImage.makeByLeftCenter(gp, tr,
					GSize.make((225 * progress), 17), p_up);
			if(img_bright!=null){
				img_bright.toFront();
			}
			}else if(val == 0){
				if(prog_move != null){
					prog_move.remove();
				}
				System.out.println("finished time");
				gp.remove();
				cancel();   //取消定时器
				G.GAME_STATE=4;
				
			}
			
		}
	}, 0, 0.01f);
	
}
	/**
	 * end_2 and end are field initializers, built before the constructor body runs, but they use
	 * gp only when run at the end of moveBack, after gp has been set.
	 */
	Action end_2 = Actions.run(new Runnable() {
		@Override
		public void run() {
		try{
			 // Sets 5 moves in mode 0 and 20 seconds in mode 1. The reward is set here, before
			 // play_Video is called.
			 if(G.FLAG_MODE_MOVE_TIME == 0){
		        	G.USER_MOVE_TIME = 5;
		        }
		        if(G.FLAG_MODE_MOVE_TIME == 1){
		        	G.USER_MOVE_TIME = 20;
		        }
			 
			 G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		// Game state, touch and input are restored and the panel removed before play_Video is
		// called; any exception is only printed.
		G.GAME_STATE = 1;
		G.FLAG_TOUCH_SWAP_EN = true;
		G.flag_user_touch_start = false;
		GameScreen.GiveProcessorToStage(true);
		gp.remove();
		MyGame.game.androidUtils.play_Video();
		
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		}
	});
/**
 * Removes the panel and re-enables swaps without giving any reward, unlike end_2.
 */
Action end = Actions.run(new Runnable() {
	@Override
	public void run() {
		try{
	        gp.remove();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		G.FLAG_TOUCH_SWAP_EN = true;
	}
});



public static void make() {   //创建广告
	System.out.println("make video");
	// The constructor adds the dialog to GameScreen.stageX, so the result is not kept.
	new Dialog_Video();

}

/**
 * Slides 480 right over 0.3 s, then 20 left and 20 right over 0.2 s, a small shake that ends at x
 * = 0 from the starting -480. The dialog sound plays when this is called, not when the slide
 * starts.
 */
public static Action move(){
	GameMusic.play(GameMusic.SND_DIALOG_MOVE);
	MoveByAction a1 = Actions.moveBy(480, 0, 0.3f);
	MoveByAction a2 = Actions.moveBy(-20, 0, 0.1f);
	MoveByAction a3 = Actions.moveBy(20, 0, 0.1f);
	Action end = Actions.run(new Runnable() {
		@Override
		public void run() {
			
		}
	});
	return Actions.sequence(a1,a2,a3,end);
}

/**
 * Slides 480 left in 0.1 s, back off screen, and only then runs the given end action.
 */
public static Action moveBack(Action end){
	MoveByAction a1 = Actions.moveBy(-480, 0, 0.1f);

	return Actions.sequence(a1,end);
}


}
