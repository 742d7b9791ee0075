/*
 * Second stage of the cream obstacle: it is built, positioned and found in the same way as the
 * first stage, and a crush replaces it with a Cream3 at the same row and column. Only make sets
 * row and col, and doCrush passes them on, so an instance built through the constructor alone
 * would hand zeros to Cream3.make.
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

public class Cream2 extends Image {
	
	public static final String name="cream2";
	public Gpoint pos;
	int col,row;
	public static TextureRegion tex_cream2=GameTex.make(AtlasCandy.atlas_game, PkRes.cream2);
	public Cream2(Group gp_candy,TextureRegion tex, Gpoint p){
		super(tex);
		// Same footprint as the other cream stages: G.Len wide, G.Len/G.MY_SCALE high, centred on
		// p.
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2, p.y-s.y/2);
		this.pos=p;
		this.setName(name);
		gp_candy.addActor(this);
	}
	public static Cream2 make(Group gp_candy,int row,int col){
		Cube cube=Cube.getCube(row,col);
		Cream2 cream=new Cream2(gp_candy, tex_cream2,cube.getPosition());
		cream.row=row;
		cream.col=col;
		// Keeps the cube at 5, the value every cream stage uses.
		cube.HAS_WHAT=5;
		return cream;
	}
	
	public Gpoint getPosition(){
		return pos;
	}
	public static  Cream2 get(Gpoint p){
		Cream2 cream=null;
		Group gp_candy=GameScreen.gp_candy;
		// Returns the hit actor only when its name is "cream2"; otherwise null.
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if (actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name)){
				cream=(Cream2)actor;
			}
		}
		return cream;
	}
	
	public void doCrush(){

		// Uses the same boom type and sound as the first stage, not the ones Cream3 uses.
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(), GameAni.TYPE_CREAM2);
		GameMusic.play(GameMusic.SND_ZHIWU01);
		this.remove();
		// Removal happens first, then the next stage is made on the same cube from the stored row
		// and col.
		Cream3.make(GameScreen.gp_candy, row, col);
		
	}
}
