/*
 * Draws a progress bar on GameScreen.gp_bg from two images: a fill whose width is G.userprog*138
 * px, and a fixed 138x10 progmovex image at the same left-center point (9,709). The actor adds
 * itself to gp_bg so that act runs each frame. When G.FLAG_UPDATE_PROG is set, act rebuilds the
 * fill, restores the drawing order and clears the flag.
 */
package com.game.prog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

public class Prog extends Actor  {

	
	/**
	 * Optional star images; act only brings them to the front when they are non-null.
	 */
	public static  Image img_star0=null;
	public static Image img_star1=null;
	public static Image img_star2=null;
	public Prog(){
		// This region spans the full 138x10 texture, while the image built from it is sized
		// G.userprog*138 wide.
		TextureRegion tr=new TextureRegion(GameTex.make(AtlasCandy.atlas_game,PkRes.progmove),0,0,138,10);
		progMove=GameImage.makeByLeftCenter(GameScreen.gp_bg, tr, GSize.make(G.userprog*138, 10), Gpoint.make(9, 709));
		progMovex=GameImage.makeByLeftCenter(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.progmovex, GSize.make(138, 10), Gpoint.make(9, 709));
		
		System.out.println("G.userprog--->"+G.userprog);
		// Being on gp_bg is what makes act get called each frame.
		GameScreen.gp_bg.addActor(this);
	}
	
	 Image progMove=null;
	 Image progMovex=null;
	 
	 public static void make(){
		 new Prog();
	 }
	
	@Override
	public void act(float delta) {
		super.act(delta);
		//进度刷新
		if(G.FLAG_UPDATE_PROG){
			
			if(progMove!=null){
				progMove.remove();
			}
			// The region is cropped to (int)(G.userprog*138) px, so the texture is clipped rather
			// than stretched: 0.5 gives a 69 px region drawn 69 px wide.
			TextureRegion tr=new TextureRegion(GameTex.make(AtlasCandy.atlas_game,PkRes.progmove),0,0,(int)(G.userprog*138),10);
			progMove=GameImage.makeByLeftCenter(GameScreen.gp_bg, tr, GSize.make(G.userprog*138, 10), Gpoint.make(9, 709));
			// Raising progMovex and then each star keeps them drawn above the newly built fill.
			progMovex.toFront();
			if(img_star0!=null){
				img_star0.toFront();
			}
			
			if(img_star1!=null){
				img_star1.toFront();
			}
			
			if(img_star2!=null){
				img_star2.toFront();
			}
			
			// Clearing the flag limits the rebuild to once per request instead of once per frame.
			G.FLAG_UPDATE_PROG=false;
			
		}
	}

}
