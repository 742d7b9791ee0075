/*
 * Adds hard-coded timer values to the shared G.list_timer for selected chapter 8 and chapter 9
 * levels, keyed on G.GAMECHP and G.GAMELEVEL. Each method checks the chapter itself, so both can
 * be called for any level and only the matching one adds entries. Values are appended and never
 * cleared here, so each extra call for the same level adds the same values again.
 */
package com.game.set;

import com.tordarel.g.G;

public class GameSet_Timer {

	public static void set_chp8()
	{
		// Levels not listed below leave G.list_timer unchanged.
		if(G.GAMECHP == 8)
		{
			if(G.GAMELEVEL == 1)
			{
				// The array's values are appended one by one, in array order.
				int[] array = new int[]{37};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 4)
			{
				int[] array = new int[]{45,49};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 10)
			{
				int[] array = new int[]{48,49};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 17)
			{
				int[] array = new int[]{38,42};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 22)
			{
				int[] array = new int[]{47,52};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 30)
			{
				int[] array = new int[]{72,80};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 38)
			{
				int[] array = new int[]{72,74,76,78,80};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 41)
			{
				int[] array = new int[]{56,60};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 46)
			{
				int[] array = new int[]{31,35,71,80};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			if(G.GAMELEVEL == 48)
			{
				int[] array = new int[]{73,75,77,79};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
		}
		
	}
	
	
	
	
	
	public static void set_chp9()
	{
		// Returns without changes for any chapter other than 9, or for a chapter 9 level not
		// listed below.
		if(G.GAMECHP == 9)
		{
			if(G.GAMELEVEL == 1)
			{
				int[] array = new int[]{57,60};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 5)
			{
				int[] array = new int[]{63,68,70};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 15)
			{
				// Added as written, 54 before 43, so G.list_timer is not kept sorted.
				int[] array = new int[]{54,43,61};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 25)
			{
				int[] array = new int[]{54,58,62};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 35)
			{
				int[] array = new int[]{45, 48,52};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
			if(G.GAMELEVEL == 45)
			{
				int[] array = new int[]{45,48, 52};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			if(G.GAMELEVEL == 48)
			{
				int[] array = new int[]{72,75,77,80};
				for(int i = 0 ; i < array.length; i++)
				{
					G.list_timer.add(array[i]);
				}
			}
			
			
		}
		
	}
	
	
	
}
