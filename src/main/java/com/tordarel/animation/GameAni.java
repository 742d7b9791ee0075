/*
 * Spawns short-lived scene2d effects on a game board: frame-based bursts built through AniActor,
 * and spinning images or actors that fly along a curve via MoveToActionByUtilCurve and then remove
 * themselves. The class holds no state of its own; it reads sizes and flags from G and cells from
 * GameScreen. makeBoom and make choose a frame set and scale for a type code and delegate to boom,
 * which offsets the actor so its anchor point lands on the given position. makeFruitAction also
 * updates fruit counters and flags in G when its flight ends, then calls makeBoom for a finishing
 * burst.
 */
package com.tordarel.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Brick;
import com.tordarel.widget.Cube;
import com.tordarel.widget.Frames2;
import com.game.math.MoveToActionByUtilCurve;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

public class GameAni {

	
	/**
	 * Type codes read by makeBoom's switch; only some of them select a frame set there, and the
	 * rest leave the board unchanged.
	 */
	public static final int TYPE_BOOM_BRICK=0;
	public static final int TYPE_BOOM_STONE=1;
	public static final int TYPE_BOOM_ICE=2;
	public static final int TYPE_MAKESP_SHANG=3;
	public static final int TYPE_MAKESP_XIA=4;
	public static final int TYPE_WANMEI=5;
	public static final int TYPE_CREAM12=6;
	public static final int TYPE_CREAM3=7;
	public static final int TYPE_CREAM2=8;
	public static final int TYPE_LOCK=9;

	public static final int TYPE_CANDY0=10;
	public static final int TYPE_CANDY1=11;
	public static final int TYPE_CANDY2=12;
	public static final int TYPE_CANDY3=13;
	public static final int TYPE_CANDY4=14;


	public static final int TYPE_COMMON=15;
	public static final int TYPE_KING=16;






	/**
	 * Builds an AniActor in gp for the cell found by Cube.getCube(p), then places it so the
	 * fraction (ax, ay) of its scaled size sits on p. Example: width 100, scale 0.8 and ax 0.5
	 * give 80, so x = p.x - 40 and the burst is centred horizontally.
	 */
	public static void boom(Group gp,Gpoint p,float t,float scale,TextureRegion[] frames
			,float angle, float ax, float ay ){
		Actor actor=new AniActor(gp,frames,t,0,scale, angle,Cube.getCube(p));
		GSize size=GSize.make(actor.getWidth()*scale, actor.getHeight()*scale);
		actor.setPosition(p.x-size.x*ax, p.y-size.y*ay);
	}
	/**
	 * Same placement as boom above, but with separate horizontal and vertical scales, so each axis
	 * of the offset uses its own factor.
	 */
	public static void boom(Group gp,Gpoint p,float t,float scaleX,float scaleY,TextureRegion[] frames
			,float angle, float ax, float ay ){
		Actor actor=new AniActor(gp,frames,t,0,scaleX,scaleY, angle,Cube.getCube(p));
		GSize size=GSize.make(actor.getWidth()*scaleX, actor.getHeight()*scaleY);
		actor.setPosition(p.x-size.x*ax, p.y-size.y*ay);
	}
	/**
	 * Differs from boom only in passing 2 instead of 0 as the fourth AniActor argument; placement
	 * is computed the same way.
	 */
	public static void chuansong(Group gp,Gpoint p,float t,float scale,TextureRegion[] frames
			,float angle, float ax, float ay ){
		Actor actor=new AniActor(gp,frames,t,2,scale, angle,Cube.getCube(p));
		GSize size=GSize.make(actor.getWidth()*scale, actor.getHeight()*scale);
		actor.setPosition(p.x-size.x*ax, p.y-size.y*ay);
	}

	/**
	 * Grows a 150x150 timer image from scale 0 to 2 over 0.5 seconds, then removes it in the same
	 * sequence so it never lingers on gp.
	 */
	public static void boomTimer(Group gp,Gpoint pos){
		float t=0.5f;
		float scale=2f;
		Image img=GameImage.make(gp, AtlasCandy.atlas_game,  PkRes.boom_timer, GSize.make(150, 150), pos);
		img.setScale(0);
		ScaleToAction s1=Actions.scaleTo(1*scale, 1*scale, t);
		final Image image=img;
		Action r1=Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		SequenceAction seq=Actions.sequence();
		seq.addAction(s1);
		seq.addAction(r1);
		img.addAction(seq);
		if (false) {
			img=GameImage.make(gp, AtlasCandy.atlas_game,  PkRes.boom_timer, GSize.make(150, 150), pos);
			img.setScale(0);
			DelayAction d=Actions.delay(0.3f);
			s1=Actions.scaleTo(0.7f*scale, 0.7f*scale, t);
			final Image image1=img;
			r1=Actions.run(new Runnable() {
				@Override
				public void run() {
					image1.remove();
				}
			});
			seq=Actions.sequence();
			seq.addAction(d);
			seq.addAction(s1);
			seq.addAction(r1);
			img.addAction(seq);
		}
	}
	/**
	 * Every branch that draws uses anchor (0.5, 0.5), so the burst is centred on position; only
	 * the frame set and scale vary per type.
	 */
	public static void makeBoom(Group gp, Gpoint position, int TYPE ){

		float t=1f/10;
		float scale=1;
		switch (TYPE) {
			case TYPE_BOOM_ICE: {
				scale = 1f;
				boom(gp, position, t, scale, Frames2.frames_iceboom, 0,0.5f, 0.5f);
			}break;
			case TYPE_MAKESP_SHANG:{
				scale=0.8f;
				boom(gp, position, t, scale, Frames2.frames_makesp_shang, 0, 0.5f, 0.5f);
			}break;
			case TYPE_MAKESP_XIA:{
				scale=0.8f;
				boom(gp, position, t, scale, Frames2.frames_makesp_xia, 0, 0.5f, 0.5f);
			}break;
			case TYPE_WANMEI:{
				scale=1f;
				boom(gp, position, t, scale, Frames2.frames_wanmei, 0, 0.5f, 0.5f);
			}break;
			case TYPE_CREAM3:{
				scale=0.9f;
				boom(gp, position, t, scale, Frames2.frames_boomcream3, 0, 0.5f, 0.5f);
			}break;
			case TYPE_CREAM2:{
				scale=1f;
				boom(gp, position, t, scale, Frames2.frames_boomcream2, 0, 0.5f, 0.5f);
			}break;
			case TYPE_CREAM12:{

			}break;
			case TYPE_LOCK:{
				scale=0.9f;
				boom(gp, position, t, scale, Frames2.frames_lockboom, 0, 0.5f, 0.5f);
			}break;
			case TYPE_COMMON:{
				scale=0.6f;
				boom(gp, position, t, scale, Frames2.frames_boomfruit, 0, 0.5f, 0.5f);
			}break;case TYPE_KING:{
				scale=1f;
				boom(gp, position, t, scale, Frames2.frames_boomking, 0, 0.5f, 0.5f);
			}break;

			case TYPE_CANDY0:
				break;
			case TYPE_CANDY1:
				break;
			case TYPE_CANDY2:
				break;
			case TYPE_CANDY3:
				break;
			case TYPE_CANDY4:
				break;

			default:
				break;
		}
	}

	public static void makeBombBoom(Group gp, Gpoint position, int TYPE ){
		switch (TYPE) {
			default:
				break;
		}
	}
	/**
	 * Plays the chuansong frames on a cube and records which sides it has. Type 1 shifts the
	 * effect down by 0.45*G.Len/G.MY_SCALE, type 2 shifts it up by the same amount, and both shift
	 * it left by G.Len/15.
	 */
	public static void ChuanSong(Group gp, int index_cube,int type){

		float t=3f/12;
		float scale=1;
		Cube cube=GameScreen.cubeArrayList.get(index_cube);
		Gpoint p=cube.getPosition();
		if (type==1) p=Gpoint.add(p, Gpoint.make(-G.Len/15f, -G.Len*0.45f/G.MY_SCALE));
		if (type==2) p=Gpoint.add(p, Gpoint.make(-G.Len/15f, G.Len*0.45f/G.MY_SCALE));
		chuansong(gp, p,t, scale, Frames2.frames_chuansong,0, 0.5f, 0.5f);
		// A first call stores the type; any later call sets chuanType to 3. Example: type 1 then
		// type 2 gives chuanType 1, then 3. HAS_WHAT changes only when Cube.hasBarrier is false,
		// so a cell with a barrier keeps its content.
		if (cube.chuanType==0)
		{
			cube.chuanType=type;
			if (type==1 && !Cube.hasBarrier(cube)) cube.HAS_WHAT=8;
			if (type==2 && !Cube.hasBarrier(cube)) cube.HAS_WHAT=9;
		}
		else{
			cube.chuanType=3;
			if (!Cube.hasBarrier(cube))  cube.HAS_WHAT=10;
		}

	}


	/**
	 * Spins the lock image every 0.5 seconds while it follows a three-point curve over 0.8
	 * seconds, then removes it. Removing it also ends the forever rotation, because the stage no
	 * longer acts on a detached actor.
	 */
	public static void makeLockBoom(Group gp, Gpoint position, int row)
	{
		final Image image = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.lock, GSize.make(G.Len, G.Len), position);
		RotateByAction rotate=Actions.rotateBy(360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		image.addAction(repeatAction);
		// Rows above 3 mirror the path to the right. For position (300,500) with dir 1 the points
		// are (200,650), (100,350) and (50,-50); with dir -1 they are (400,650), (500,350) and
		// (550,-50). Every path ends below y=0.
		int dir=1;
		if (row>3) dir=-1;
		SequenceAction seq = Actions.sequence();

		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
		Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -50));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		seq.addAction(end);
		image.addAction(seq);
	}




	public static void makeBrickBoom(Group gp, Gpoint position, int row,int TYPE)
	{
		// TYPE 2 selects brick2; any other value falls back to brick1.
		String fileres=PkRes.brick1;
		if (TYPE==2) fileres=PkRes.brick2;
		final Image image = GameImage.make(gp, AtlasCandy.atlas_game, fileres, GSize.make(G.Len, G.Len), position);
		RotateByAction rotate=Actions.rotateBy(360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		image.addAction(repeatAction);
		// Here the cutoff is row > 4, one row later than in makeLockBoom.
		int dir=1;
		if (row>4) dir=-1;
		SequenceAction seq = Actions.sequence();

		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
				Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -50));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		seq.addAction(end);
		image.addAction(seq);
	}
	public static void makeMoveableBoom(Group gp, Gpoint position, int row)
	{
		final GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		String fileres=PkRes.moveable;
		final Image image = GameImage.make(gp, AtlasCandy.atlas_game, fileres, s, position);
		// The spin direction flips after row 3, but the path direction flips only after row 4, so
		// row 4 spins in reverse while still flying left.
		int x=1;
		if (row>3) x=-1;
		RotateByAction rotate=Actions.rotateBy(x*360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		image.addAction(repeatAction);
		int dir=1;
		if (row>4) dir=-1;
		SequenceAction seq = Actions.sequence();

		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
				Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -50));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		seq.addAction(end);
		image.addAction(seq);
	}
	public static void makeVirusBoom(Group gp, Gpoint position, int row)
	{
		final GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		String fileres= PkRes.eat;
		final Image image = GameImage.make(gp, AtlasCandy.atlas_game, fileres, s, position);
		int x=1;
		// For this image the spin and the path flip at the same row, 4.
		if (row>4) x=-1;
		RotateByAction rotate=Actions.rotateBy(x*360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		image.addAction(repeatAction);
		int dir=1;
		if (row>4) dir=-1;
		SequenceAction seq = Actions.sequence();
		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
				Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -50));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		seq.addAction(end);
		image.addAction(seq);
	}

	public static void makeCreamBoom(Group gp, Gpoint position, int row,String name)
	{
		final GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		// Any name other than "cream2" or "cream3" falls back to cream1; a null name throws at
		// name.equals.
		String fileres= PkRes.cream1;
		if (name.equals("cream2")) fileres=PkRes.cream2;
		if (name.equals("cream3")) fileres=PkRes.cream3;
		final Image image = GameImage.make(gp, AtlasCandy.atlas_game,fileres, s, position);
		int x=1;
		if (row>3) x=-1;
		RotateByAction rotate=Actions.rotateBy(x*360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		image.addAction(repeatAction);
		int dir=1;
		if (row>3) dir=-1;
		SequenceAction seq = Actions.sequence();
		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
				Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -50));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				image.remove();
			}
		});
		seq.addAction(end);
		image.addAction(seq);
	}


	/**
	 * Animates the given Brick itself instead of making a new image, so the caller's actor is the
	 * one removed when the curve ends. The last point is at y=-100 rather than -50.
	 */
	public static void makeBrickBoomNew(final Brick brick, Gpoint position, int row)
	{
		RotateByAction rotate=Actions.rotateBy(360, 0.5f);
		RepeatAction repeatAction=Actions.forever(rotate);
		brick.addAction(repeatAction);
		int dir=1;
		if (row>4) dir=-1;
		SequenceAction seq = Actions.sequence();

		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(0.8f, Gpoint.make(position.x-dir*100, position.y+150),
				Gpoint.make(position.x-dir*100-dir*100, position.y-150),  Gpoint.make(position.x-dir*100-dir*100-dir*50, -100));
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				brick.remove();
			}
		});
		seq.addAction(end);
		brick.addAction(seq);
	}

	public static void makeFruitAction(final Image fruit,final int type,Gpoint pStart ){

		// The fruit type picks both the landing point and G.FRUITS_CHANGE, which is set at once,
		// before the flight starts; any other type lands at (288.5, 708.5). Type 10 lands at
		// (358.5, 728.5), 11 at (413.5, 728.5) and 12 at (398.5, 708.5).
		Gpoint p_end=Gpoint.make(288.5f, 708.5f);
		if (type==10) {G.FRUITS_CHANGE=0; p_end=Gpoint.make(368.5f-10, 738.5f-10);}
		if (type==11) {G.FRUITS_CHANGE=1; p_end=Gpoint.make(438.5f-25, 738.5f-10);}
		if (type==12) {G.FRUITS_CHANGE=2; p_end=Gpoint.make(408.5f-10, 708.5f);}
		// A separate copy of the landing point, captured by the end runnable for the finishing
		// burst.
		final Gpoint p_wanmei=Gpoint.make(p_end.x, p_end.y);
		SequenceAction seq = Actions.sequence();

		// Keeps a constant speed of one G.Len per 0.05 seconds, so the duration grows with
		// distance. Example: G.Len 80 gives v 1600; a 400-unit trip then takes T = 0.25 seconds.
		float t=0.05f;
        float v=G.Len/t;
		float distance=Gpoint.distance(pStart, p_end);
		float T=distance/v;
		// Passes the fixed point (480, 350) together with p_end, so every flight takes that route
		// whatever pStart is.
		MoveToActionByUtilCurve m=new MoveToActionByUtilCurve(T,   Gpoint.make(480f, 350f), p_end);
		seq.addAction(m);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				GameMusic.play(GameMusic.SND_FRUIT_ARRIVE);
				// Clears the flying flag, removes the fruit and asks for the fruit label to be
				// refreshed; the counter for the matching type is raised below.
				G.FLAG_FRUIT_FLYING=false;
				fruit.remove();
				G.FLAG_UPDATE_LABEL_FRUIT=true;
				if (type==10) {
					G.USER_FRUIT0++;
					System.out.println("得到一个西瓜");
					System.out.println("得到一个西瓜");
					// Mirrors the incremented counter into slot 0 of G.USER_FRUIT, so both stores
					// keep the same value.
					G.USER_FRUIT.set(0, G.USER_FRUIT0);
					GameAni.makeBoom(GameScreen.gp_ani, p_wanmei, TYPE_WANMEI);
				}
				else if (type==11){
					G.USER_FRUIT1++;
					System.out.println("得到一个苹果");
					System.out.println("得到一个苹果");
					G.USER_FRUIT.set(1, G.USER_FRUIT1);
					GameAni.makeBoom(GameScreen.gp_ani, p_wanmei, TYPE_WANMEI);
				}
				else if (type==12){

					G.USER_FRUIT2++;
					System.out.println("得到一个水蜜桃");
					System.out.println("得到一个水蜜桃");
					G.USER_FRUIT.set(2, G.USER_FRUIT2);
					GameAni.makeBoom(GameScreen.gp_ani, p_wanmei, TYPE_WANMEI);
				}

			}
		});
                            
		seq.addAction(end);
		fruit.addAction(seq);
		// Set after the sequence is attached, and cleared only by the end runnable, so it stays
		// true for the whole flight.
		G.FLAG_FRUIT_FLYING=true;
	}

	/**
	 * Case 3 plays the bomb frames at scale 1.5. Case 4 plays the thunderball frames with half the
	 * timing value (0.05) and anchor y 0.1, so p.y sits near the bottom of the image rather than
	 * its centre.
	 */
	public static void make(Group gp,int color,Gpoint position,int type ) {
		
		float t = 0.1f;
		float scale = 1;
		float ANGLE = 0;
		Gpoint p_mid = Gpoint.make(240f, 360f);
		Gpoint p;
		switch (type) {
			case 1:
				p = Gpoint.make(p_mid.x, position.y);
				break;
			case 2:
				p = Gpoint.make(position.x, p_mid.y);
				break;
			case 3:
				scale = 1.5f;
				boom(gp, position, t, scale, Frames2.frames_boombomb, ANGLE, 0.5f, 0.5f);
				break;
			case 4:
				scale = 1.2f;
				boom(gp, position, t*0.5f, scale, Frames2.frames_thunderball, ANGLE, 0.5f, 0.1f);
				break;
			default:
				break;
		}
	}



}
