/*
 * Covers a candy on a cube with a lock image and keeps a reference to that candy. make writes the
 * cube's HAS_WHAT and records row and col; getLock finds a lock by hit-testing the separate lock
 * group; check swaps the held candy for a freshly coloured one. doCrush frees the cube, applies
 * the chuanType override, asks for a fall recheck, then crushes the candy underneath if it is not
 * already marked.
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

import java.util.ArrayList;
import java.util.Random;

public class Lock extends Image{

	public static final String name_lock="lock";
	public Gpoint pos;
	int col,row;
	public static TextureRegion tex_lock=GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
	/**
	 * Candy found at the lock's point when built; check replaces it with the candy it creates.
	 */
	public Candy lockedCandy = null;
	
	public Lock(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		// May be null when no candy sits at p, and check dereferences it without a test.
		this.lockedCandy = Candy.getCandy(p);
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x,s.y);
		this.setPosition(p.x - s.x/2, p.y - s.y/2);
		this.pos = p;
		this.setName(name_lock);
		gp_candy.addActor(this);
		// Raised by every lock built.
		G.HAVE_LOCK=true;
	}	
	
	public static Lock make(Group gp_candy, int row, int col){
		Cube cube = Cube.getCube(row, col);
		Lock obj = new Lock(gp_candy, tex_lock, cube.getPosition());
		obj.row = row;
		obj.col = col;
		// Locks write 4 to the cube.
		cube.HAS_WHAT=4;
		return obj;
	}
	
	/**
	 * Returns null once the held candy is detached from any parent, so callers never get a removed
	 * candy.
	 */
	public Candy getLockedCandy(){
		if(lockedCandy!=null && lockedCandy.getParent()!=null)
			return lockedCandy;
		else
			return null;
	}
	
	public Gpoint getPosition(){
		return pos;
	}
		
	public static Lock getLock(Gpoint p){
		Lock lock=null;
		Group gp_lock=GameScreen.gp_lock;
		// Hit-tests gp_lock, not gp_candy, and returns the actor only when it is named "lock".
		Actor actor=gp_lock.hit(p.x, p.y,true);
		if(actor!=null){
			if (actor.getName()!=null&&actor.getName().equals(name_lock)){
				lock=(Lock)actor;
			}
		}
		return lock;
		
	}
		
	// Replaces the locked candy with a new one of a random color, leaving out
	// its current color when neighbouring candies pair up around it.
	public void check(){
		Candy c=lockedCandy;
		Cube cube=c.getCubeFromArray();
		int COLOR=c.color;
		// Candidate colours 0 to 4; only COLOR is ever removed, so at least four remain and
		// nextInt never gets zero.
		ArrayList<Integer> colorList=new ArrayList<Integer>();
		colorList.add(0);
		colorList.add(1);
		colorList.add(2);
		colorList.add(3);
		colorList.add(4);
		// When the candy's cube is missing or hidden, nothing is replaced.
		if(Cube.isExisitAndVisible(cube)){
			int row=cube.row;
			int col=cube.col;
			Cube c_1=Cube.getCube(row, col+1);
			Cube c_2=Cube.getCube(row, col+2);
			Candy candy_1=null,candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			// The pairs at col+1/col+2 and row-1/row-2 drop COLOR only when both also match it:
			// locked colour 2 with both neighbours 2 leaves {0,1,3,4} and nextInt(4).
			if(candy_1!=null && candy_2!=null){
				if(candy_1.color==candy_2.color && candy_1.color==COLOR){
					System.out.println("lock check---------lock check---up");
					colorList.remove((Integer)COLOR);
				}
					
			}	
			c_1=Cube.getCube(row-1, col);
			c_2=Cube.getCube(row-2, col);
			candy_1=null;
			candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			if(candy_1!=null && candy_2!=null){
				if(candy_1.color==candy_2.color && candy_1.color==COLOR){
					System.out.println("lock check---------lock check--left");
					colorList.remove((Integer)COLOR);
				}
					
			}
			c_1=Cube.getCube(row, col-1);
			c_2=Cube.getCube(row, col-2);
			candy_1=null;
			candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			if(candy_1!=null && candy_2!=null){
				// For col-1/col-2, row+1/row+2 and the straddling pairs col±1 and row±1, COLOR is
				// dropped whenever the two neighbours share any colour, even one other than COLOR.
				if(candy_1.color==candy_2.color)
					colorList.remove((Integer)COLOR);
			}
			c_1=Cube.getCube(row+1, col);
			c_2=Cube.getCube(row+2, col);
			candy_1=null;
			candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			if(candy_1!=null && candy_2!=null){
				if(candy_1.color==candy_2.color)
					colorList.remove((Integer)(COLOR));
			}
			c_1=Cube.getCube(row, col+1);
			c_2=Cube.getCube(row, col-1);
			candy_1=null;
			candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			if(candy_1!=null && candy_2!=null){
				if(candy_1.color==candy_2.color)
					colorList.remove((Integer)(COLOR));
			}
			c_1=Cube.getCube(row-1, col);
			c_2=Cube.getCube(row+1, col);
			candy_1=null;
			candy_2=null;
			if(Cube.isExisitAndVisible(c_1))
				candy_1=c_1.getCandyFromArray();
			if(Cube.isExisitAndVisible(c_2))
				candy_2=c_2.getCandyFromArray();
			if(candy_1!=null && candy_2!=null){
				if(candy_1.color==candy_2.color)
					colorList.remove((Integer)(COLOR));
			}
			
			Random random=new Random();
			int index=random.nextInt(colorList.size());
			int checkColor=colorList.get(index);
			// The old candy leaves candyArrayList and its group before the new one is made at the
			// cube's position and added, keeping the list in step with the board.
			GameScreen.candyArrayList.remove(c);
			c.remove();
			Candy candy_new = Candy.make(GameScreen.gp_candy, cube.getPosition(), checkColor, 0, 1);
			GameScreen.candyArrayList.add(candy_new);
			// Moves the lock last among its parent's children, so it draws above the new candy
			// when both share a group.
			this.toFront();
			lockedCandy=candy_new;
		}
	}

	public void doCrush(){	
		GameAni.makeBoom(GameScreen.gp_ani, this.getPosition(), GameAni.TYPE_LOCK);
		this.remove();
	    Cube cube=Cube.getCube(row, col);
		// Reset to 1, then chuanType overrides: 1 gives 8, 2 gives 9, 3 gives 10.
		cube.HAS_WHAT=1;
		if (cube.chuanType==2){
			cube.HAS_WHAT=9;
		}
		if (cube.chuanType==1){
			cube.HAS_WHAT=8;
		}
		if (cube.chuanType==3){
			cube.HAS_WHAT=10;
		}
		G.FLAG_FALL_CHECK_AGAIN=true;
		// Unlike Ice2, the overrides are already applied when the unmarked candy at the lock's
		// centre goes to CandyCrush.
		Candy candyTemp=Candy.getCandy(this.getPosition());
		if (candyTemp!=null){
			if (candyTemp.Be_HasCrush==false){
				CandyCrush.getCrushCandy(candyTemp);
			}
		}
		GameMusic.play(GameMusic.SND_LOCK_BOOM);	
	}
}
