/*
 * Last cream stage: built and found like the earlier stages, but a crush frees its cube instead of
 * spawning another obstacle. doCrush resets the cube's state, applies the chuanType override, asks
 * for a fall recheck and, when snow counting is on, adds to the snow total.
 */
package com.tordarel.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.animation.GameAni;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

public class Cream3 extends Image {
	
	public static final String name="cream3";
	public Gpoint pos;
	int col,row;
	public static TextureRegion tex_cream3=GameTex.make(AtlasCandy.atlas_game, PkRes.cream3);
	public Cream3(Group gp_candy,TextureRegion tex, Gpoint p){
		super(tex);
		// Same centred G.Len by G.Len/G.MY_SCALE footprint as the other stages.
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2, p.y-s.y/2);
		this.pos=p;
		this.setName(name);
		gp_candy.addActor(this);
	}
	public static Cream3 make(Group gp_candy,int row,int col){
		Cube cube=Cube.getCube(row,col);
		Cream3 cream=new Cream3(gp_candy, tex_cream3,cube.getPosition());
		cream.row=row;
		cream.col=col;
		cube.HAS_WHAT=5;
		return cream;
	}
	
	public Gpoint getPosition(){
		return pos;
	}
	public static  Cream3 get(Gpoint p){
		Cream3 cream=null;
		Group gp_candy=GameScreen.gp_candy;
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if (actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name)){
				cream=(Cream3)actor;
			}
		}
		return cream;
	}
	
	public void doCrush(){
		// Plays its own boom type and sound, unlike Cream1 and Cream2, which share theirs.
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(),GameAni.TYPE_CREAM3);
		GameMusic.play(GameMusic.SND_ZHIWU02);
		this.remove();
		// Clears the cube to 0 and marks it empty; chuanType then overrides HAS_WHAT: 1 gives 8, 2
		// gives 9, 3 gives 10, and any other value leaves 0.
		Cube cube=Cube.getCube(row, col);
		cube.HAS_WHAT=0;
		cube.isEmpty=true;
		if (cube.chuanType==2){
			cube.HAS_WHAT=9;
		}
		if (cube.chuanType==1){
			cube.HAS_WHAT=8;
		}
		if (cube.chuanType==3){
			cube.HAS_WHAT=10;
		}		
		// Set only after the cube is emptied, so the recheck sees the freed cell.
		G.FLAG_FALL_CHECK_AGAIN=true;
		// Each Cream3 crushed while G.FLAG_JISUAN_SNOW is set adds one to G.USER_SNOW and flags
		// the label for refresh.
		if (G.FLAG_JISUAN_SNOW){
			G.FLAG_UPDATE_LABEL_SNOW=true;
			G.USER_SNOW++;
		}
	}
	
}
