/*
 * First ice layer over a cube: built through make at a row and column, found by hit-testing the
 * candy group, and on a crush replaced by an Ice2 at the same place. Its constructor also raises
 * the global G.HAVE_ICE flag, so any board that creates one is marked as having ice.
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

public class Ice1 extends Image {

	public static final String name_ice="ice1";
	public Gpoint pos;
	int col,row;
	public static TextureRegion tex_ice1=GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
	public Ice1(Group gp_candy,TextureRegion tex, Gpoint p){
		super(tex);
		// Centred on p with the shared G.Len by G.Len/G.MY_SCALE size.
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2, p.y-s.y/2);
		this.pos=p;
		this.setName(name_ice);
		gp_candy.addActor(this);
		// Set by every Ice1 built; Ice2's constructor leaves the flag alone.
		G.HAVE_ICE=true;
	}
	
	
	public static Ice1 make(Group gp_candy,int row,int col){
		Cube cube=Cube.getCube(row, col);
		Ice1 obj=new Ice1(gp_candy, tex_ice1,cube.getPosition());
		obj.row=row;
		obj.col=col;
		// Both ice stages write 3 to the cube.
		cube.HAS_WHAT=3;
		return obj;
	}
	
	public Gpoint getPosition(){
		return pos;
	}
	
	public static  Ice1 getIce1(Gpoint p){
		Ice1 ice1=null;
		Group gp_candy=GameScreen.gp_candy;
		// Returns the hit actor only when it is named "ice1"; otherwise null.
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if (actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name_ice)){
				ice1=(Ice1)actor;
			}
		}
		return ice1;
	}

	public void doCrush(){
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(),GameAni.TYPE_BOOM_ICE);
		// Ice2.make looks the cube up again from row and col, so these must be the values make
		// stored.
		this.remove();
		Ice2.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_ICE_BOOM);
	}
	
}
