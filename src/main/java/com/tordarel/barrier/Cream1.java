/*
 * Places the first stage of a cream obstacle on the board as a named scene2d image centred on a
 * cube, finds it again by hit-testing the candy group, and on a crush swaps it for a Cream2 at the
 * same row and column. Build it through make rather than the constructor alone, because only make
 * records row and col, which doCrush needs, and writes the cube's HAS_WHAT.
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

public class Cream1 extends Image {
	
	/**
	 * Actor name that get compares against; a hit actor with any other name is not returned.
	 */
	public static final String name="cream1";
	public Gpoint pos;
	
	public static TextureRegion tex_cream1=GameTex.make(AtlasCandy.atlas_game, PkRes.cream1);
	int col,row;
	
	public Cream1(Group gp_candy,TextureRegion tex, Gpoint p){
		super(tex);
		// Height is G.Len divided by G.MY_SCALE; subtracting half of each size from p makes p the
		// image's centre, not its lower-left corner.
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2, p.y-s.y/2);
		this.pos=p;
		this.setName(name);
		gp_candy.addActor(this);
	}
	
	public static Cream1 make(Group gp_candy,int row,int col){
		Cube cube=Cube.getCube(row, col);
		Cream1 cream=new Cream1(gp_candy, tex_cream1,cube.getPosition());
		cream.row=row;
		cream.col=col;
		// Writes 5 into the cube; Cream2 and Cream3 write the same value, so the cube keeps it
		// through every cream stage.
		cube.HAS_WHAT=5;
		return cream;
	}
	
	
	public Gpoint getPosition(){
		return pos;
	}
	
	public static  Cream1 get(Gpoint p){
		Cream1 cream=null;
		Group gp_candy=GameScreen.gp_candy;
		// Hit-tests gp_candy at p with touchability respected; the result stays null when nothing
		// is hit or the actor carries another name.
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if (actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name)){
				cream=(Cream1)actor;
			}
		}
		return cream;
	}
	
	public void doCrush(){
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(), GameAni.TYPE_CREAM2);
		GameMusic.play(GameMusic.SND_ZHIWU01);
		// The image leaves its group before Cream2.make adds the successor, and that make writes 5
		// to the cube again.
		this.remove();
		Cream2.make(GameScreen.gp_candy, row, col);
	}

	
}
