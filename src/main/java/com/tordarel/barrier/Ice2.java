/*
 * Second and last ice layer: built and found like Ice1, and on a crush it frees the cube for its
 * candy. doCrush resets the cube, requests a fall recheck, hands the candy under it to CandyCrush
 * if that candy is not already marked, and finally applies the chuanType override.
 */
package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.animation.GameAni;
import com.tordarel.crush.CandyCrush;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

public class Ice2 extends Image {
	
	public static final String name_ice="ice2";
	public Gpoint pos;
	int col,row;
	public static TextureRegion tex_ice2=GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
	public Ice2(Group gp_candy,TextureRegion tex, Gpoint p){
		super(tex);
		// Same centred G.Len by G.Len/G.MY_SCALE footprint as Ice1.
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2, p.y-s.y/2);
		this.pos=p;
		this.setName(name_ice);
		gp_candy.addActor(this);
	}
	
	public static Ice2 make(Group gp_candy,int row,int col){
		Cube cube=Cube.getCube(row, col);
		Ice2 obj=new Ice2(gp_candy, tex_ice2,cube.getPosition());
		obj.row=row;
		obj.col=col;
		cube.HAS_WHAT=3;
		return obj;
	}
	
	public Gpoint getPosition(){
		return pos;
	}
	
	/**
	 * Returns the hit actor only when it is named "ice2"; otherwise null.
	 */
	public static  Ice2 getIce2(Gpoint p){
		Ice2 ice2=null;
		Group gp_candy=GameScreen.gp_candy;
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if (actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name_ice)){
				ice2=(Ice2)actor;
			}
		}
		return ice2;
	}
	
	public void doCrush(){
			
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(), GameAni.TYPE_BOOM_ICE);
		this.remove();
	    Cube cube=Cube.getCube(row, col);
		// The cube reads 1 during the candy crush below; the chuanType overrides further down
		// replace it only afterwards.
		cube.HAS_WHAT=1;
		G.FLAG_FALL_CHECK_AGAIN=true;
		// Looks up the candy at this image's centre; if there is none nothing is crushed, and one
		// with Be_HasCrush already true is skipped so it is not handed on twice.
		Candy candyTemp=Candy.getCandy(this.getPosition());
		if (candyTemp!=null){
			if (candyTemp.Be_HasCrush==false){
				CandyCrush.getCrushCandy(candyTemp);
			}
		}
		GameMusic.play(GameMusic.SND_ICE_BOOM);	
		// Override by chuanType: 1 gives 8, 2 gives 9, 3 gives 10; other values keep 1.
		if (cube.chuanType==2){
			cube.HAS_WHAT=9;
		}
		if (cube.chuanType==1){
			cube.HAS_WHAT=8;
		}
		if (cube.chuanType==3){
			cube.HAS_WHAT=10;
		}		
					
	}
	
}
