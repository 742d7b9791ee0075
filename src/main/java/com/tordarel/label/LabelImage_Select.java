/*
 * Builds a fixed row of digit images for one number, centred on a given point, and stops the label
 * from taking touch input. Glyph size comes from frames[0] times scale, the digit count from
 * getWei, and each digit becomes one image placed left to right. make returns the new group so
 * that the caller can keep or remove it.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;

import java.util.ArrayList;

public class LabelImage_Select extends Group
{

	public LabelImage_Select(Group gp_parent, TextureRegion[] frames,
			Gpoint p, int score, float scale)
	{
		gp_parent.addActor(this);
		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * scale, height * scale);
		int weiAll = getWei(score);
		// Shifting left by half the row width centres it: a value of 12 with a glyph width of 40
		// puts x at p.x - 40.
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(score));
		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);

			// Digit x picks frames[x], so frames must hold the glyphs for 0 to 9 at those indices.
			GameImage.makeByLeftCenter(this, frames[x], size,
					Gpoint.make(size.x * i, size.y / 2));
		}
		
		// With touch disabled, taps on the number are not caught by this group or by its digit
		// images.
		this.setTouchable(Touchable.disabled);
	}

	// 把这个类实例化，并且添加到gp_parent中去。
	public static Group make(Group gp_parent, TextureRegion[] frames, Gpoint p,
			int num, float scale)
	{
		// Returns the group so that the caller can reposition or remove the label later.
		return new LabelImage_Select(gp_parent, frames, p, num, scale);
	}

	// 把num拆分成一个有多个数字组成的数组。
	public static int[] getNumArray(int num)
	{
		// Parses each character of the decimal string, so 47 yields {4, 7}.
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
	 * Counts decimal digits by testing successive powers of ten, so 5 gives 1 and 47 gives 2.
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
