/*
 * Runs the king-candy crush effect as a scene2d actor whose act method its group calls once per
 * frame. The constructor fills the shared static kingCrushList with targets. When the partner
 * candy is also a king, that is every visible candy, locked ones included; otherwise it is only
 * those of the partner's colour. act then crushes one target every crushInterval frames. Once the
 * list is empty it crushes the king itself, detaches the actor and sets G.FLAG_CRUSH_CHECK_EN.
 * onRotationOver is a second path that animates a candy out and removes it from the same list,
 * setting flag_crush_over when the list empties.
 */
package com.game.specialcrush;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.tordarel.animation.GameAni;
import com.tordarel.barrier.Lock;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class KingAndCommonCrush_KingAndKing extends Actor
{
	/**
	 * Static and shared: act and the runnables built in onRotationOver both remove from it, and
	 * each constructor call replaces it with a freshly built list.
	 */
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();
	/**
	 * Cleared by every constructor and set only when a king-plus-king effect reaches its final
	 * crush in act.
	 */
	public static boolean flag_setBigKing = false;
	
	/**
	 * Frame counter since the last crush, compared with crushInterval in act.
	 */
	int TIMES = 0;
	boolean flag_start = false;
	Candy kingCandy = null;
	Candy demoCandy = null;
	int COLOR;
	boolean flag_king_king = false;
	int crushInterval = 10;
	
	public boolean flag_crush_over = false;
	
	boolean flag_test = true;
	
	public KingAndCommonCrush_KingAndKing(Group gp,Candy kingCandy,Candy demoCandy)
	{
		gp.addActor(this);
		this.kingCandy = kingCandy;
		this.demoCandy = demoCandy;
		
		this.COLOR = demoCandy.color;
		
		// type 4: king candy
		if(demoCandy.type == 4)
		{
			flag_king_king = true;
		}
		flag_start = true;
		// Must come after COLOR and flag_king_king are set, because the filter in getKingCrushList
		// reads both.
		kingCrushList = getKingCrushList();
		
		if(flag_king_king)
		{
			// Example: six targets at interval 8 are crushed at frames 8, 16 and so on up to 48,
			// and the king goes at frame 56; at interval 5 the king goes at frame 35.
			crushInterval = 5;
		}
		else
		{
			crushInterval = 8;
		}
		
		kingCandy.Be_HasCrush = true;
		flag_setBigKing = false;
	}

	public void onRotationOver(final Candy candy)
	{
		Cube cube = candy.getCubeFromArray();
		
		ScaleToAction s1 = Actions.scaleTo(1.2f, 1.2f, 0.2f);
		ScaleToAction s2 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
		
		DelayAction delay = Actions.delay(0.7f);
		
		Action end = Actions.run(new Runnable() {
			
			@Override
			public void run() {
				candy.doCrush();
				candy.getCubeFromArray().isKingBooming = true;
				KingAndCommonCrush_KingAndKing.kingCrushList.remove(candy);
				// Only this path sets flag_crush_over; act empties the same list without touching
				// it.
				if(KingAndCommonCrush_KingAndKing.kingCrushList.size() == 0)
				{					
					KingAndCommonCrush_KingAndKing.this.flag_crush_over = true;
				}
			}
		});
		
		SequenceAction seq = null;
		
		// Locked candies skip the grow-and-shrink and only wait 0.7 s, the same as s1 plus s2,
		// before the crush runnable runs.
		if(Cube.hasLock(cube) == false)
		{
			seq = Actions.sequence(s1,s2,end);
		}
		
		if(Cube.hasLock(cube) == true)
		{
			seq = Actions.sequence(delay,end);
		}
		
		candy.addAction(seq);
	}	
	
	public ArrayList<Candy> getKingCrushList()
	{
		ArrayList<Candy> targetList = new ArrayList<Candy>();
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		for(int i = 0;i < cubeArrayList.size();i++)
		{
			Cube cube_i = cubeArrayList.get(i);
			
			// Free cubes give their candy directly, while locked cubes give the candy held by
			// their Lock, so locked candies are targeted too.
			if(Cube.hasCandy_Extend(cube_i))
			{
				Candy candy = cube_i.getCandyFromArray();
				if(flag_king_king == false)
				{
					if(candy.color == COLOR)
					{
						targetList.add(candy);
					}
				}
				else
				{
					targetList.add(candy);
				}
			}
			else if(Cube.hasLock(cube_i))
			{
				Lock lock =  Lock.getLock(cube_i.getPosition());
				Candy candy = lock.lockedCandy;
				if(flag_king_king == false)
				{
					if(candy.color == COLOR)
					{
						targetList.add(candy);
					}
				}
				else
				{
					targetList.add(candy);
				}
			}
		}
		return targetList;
	}
	
	public static void make(Candy kingCandy,Candy demoCandy)
	{
		new KingAndCommonCrush_KingAndKing(GameScreen.gp_candy,kingCandy,demoCandy);
	}
		
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(flag_start && flag_test)
		{
			TIMES++;	
			// Counting is per frame, so pacing follows frame rate. TIMES is reset after each
			// crush, so the king branch below cannot fire in the same frame. It runs
			// crushInterval frames after the last crush.
			if(TIMES == crushInterval && kingCrushList.size() > 0)
			{
				Candy candy0 = kingCrushList.get(0);
				candy0.doCrush();
				candy0.getCubeFromArray().isKingBooming = true;
				
				GameAni.make(GameScreen.gp_ani, 0,candy0.getPosition(), 4);
				
				// The check comes before removal, so with seven targets thunder plays while the
				// list holds 6 and then 3.
				if(kingCrushList.size()%3 == 0)
				{
					GameMusic.playThunder();
				}				
				kingCrushList.remove(candy0);
				TIMES = 0;		
			}	
			
			// Reached only after the list has emptied and a further crushInterval frames have
			// passed.
			if(TIMES == crushInterval && kingCrushList.size() == 0)
			{
				if(flag_king_king)
				{
					flag_setBigKing = true;
				}				

				kingCandy.beKingCrush_Active = true;
				kingCandy.doCrush();
				
				kingCandy.getCubeFromArray().isKingBooming = true;
				
				GameAni.make(GameScreen.gp_ani, 0,kingCandy.getPosition(), 4);
				GameMusic.playThunder();
				// Detaching from the group stops act being called; flag_start is cleared as well.
				remove();

				flag_start = false;
				G.FLAG_CRUSH_CHECK_EN = 1;
			}
		}
	}
}
