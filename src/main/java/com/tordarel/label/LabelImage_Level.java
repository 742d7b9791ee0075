/*
 * Builds a fixed row of digit images that shows two numbers with a divider glyph between them,
 * centred on a given point. The constructor adds itself to the parent group and sizes every glyph
 * from frames[0] times scale. It counts digits with getWei to get the total width, then adds one
 * image per list entry from left to right. frames must hold the digit glyphs at indices 0 to 9 and
 * the divider at index 10; make only constructs it.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;

import java.util.ArrayList;

/**
 * 显示level的标签。依次显示 chp、分隔符(frames[10])、level。
 */
public class LabelImage_Level extends Group
{

	public LabelImage_Level(Group gp_parent, TextureRegion[] frames, Gpoint p,
			int chp, int level, float scale)
	{
		gp_parent.addActor(this);
		// Every glyph gets the size of frames[0], so the spacing lines up only when all frames
		// share that size.
		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * scale, height * scale);
		int weiChp = getWei(chp);
		int weiLevel = getWei(level);
		int weiAll = weiChp + 1 + weiLevel;//总位数
		// Shifting left by half the total width centres the row on p: chp 3, level 12 and a glyph
		// width of 20 give weiAll 4, so x = p.x - 40.
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(chp));
		list.add(-1);//随便加一个数，作为占位
		list.addAll(getNumList(level));

		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);
			if (x != -1)//不是占位的－1
			{

				// Entry i is left-centred at x = size.x * i inside this group, so list order is
				// the left-to-right order on screen.
				GameImage.makeByLeftCenter(this, frames[x], size,
						Gpoint.make(size.x * i, size.y / 2));
			} else
			{
				GameImage.makeByLeftCenter(this, frames[10], size,
						Gpoint.make(size.x * i, size.y / 2));
			}

		}
	}

	// 把这个类实例化，并且添加到gp_parent中去。
	public static void make(Group gp_parent, TextureRegion[] frames, Gpoint p,
			int chp, int level, float scale)
	{
		new LabelImage_Level(gp_parent, frames, p, chp, level, scale);
	}

	// 把num拆分成一个有多个数字组成的数组。
	public static int[] getNumArray(int num)
	{
		// Parses each character of the decimal string on its own, so 305 yields {3, 0, 5}.
		int wei = getWei(num);// 位数
		int[] array = new int[wei];
		String s = String.valueOf(num);
		for (int i = 0; i < wei; i++)
		{
			array[i] = Integer.parseInt("" + s.charAt(i));
		}
		return array;
	};

	public static ArrayList<Integer> getNumList(int num)
	{
		ArrayList<Integer> list = new ArrayList<>();
		int wei = getWei(num);// 位数
		String s = String.valueOf(num);
		for (int i = 0; i < wei; i++)
		{

			int i_ = Integer.parseInt("" + s.charAt(i));
			list.add(i_);

		}
		return list;
	};

	/**
	 * Counts decimal digits by testing successive powers of ten, so 0 to 9 give 1 and 12345 gives
	 * 5.
	 */
	public static int getWei(int num)// 获得num的位数
	{
		int wei = 1;
		// 最多支持8位
		if (num < 10)
		{
			wei = 1;
		} else if (num < 100)
		{
			wei = 2;
		} else if (num < 1000)
		{
			wei = 3;
		} else if (num < 10000)
		{
			wei = 4;
		} else if (num < 100000)
		{
			wei = 5;
		} else if (num < 1000000)
		{
			wei = 6;
		} else if (num < 10000000)
		{
			wei = 7;
		} else if (num < 100000000)
		{
			wei = 8;
		}
		return wei;
	};

}
