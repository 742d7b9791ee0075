/*
 * Shows snow progress as two zero-padded numbers separated by a diagonal glyph, and puts a snow
 * icon at a fixed point on the parent. The constructor lays out five images in numList and records
 * the first two slots in p0 and p1. When G.FLAG_UPDATE_LABEL_SNOW is set, act calls setText with
 * G.USER_SNOW and Frames2.frames_num6 and then clears the flag. setText swaps only the two
 * collected-count digits and leaves the separator and the target untouched.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;

import java.util.ArrayList;

/**
 * Number label for snow.
 */

public class LabelImage_Snow extends Group
{

	static float numscale = 0.8f;
	/**
	 * Holds the images in slot order, so indices 0 and 1 are always the two collected-count digits
	 * that setText replaces.
	 */
	ArrayList<Image> numList = new ArrayList<Image>();
	Gpoint p;
	Gpoint p0, p1;

	public LabelImage_Snow(Group gp_parent, TextureRegion[] frames, Gpoint p, int snowUser, int snowTarget,
			float scale)
	{
		gp_parent.addActor(this);
		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * scale, height * scale);
		// Fixed at 5 glyphs: two digits for snowUser, the separator, and two for snowTarget,
		// since getNumList pads single digits.
		int weiAll = 5;// 总位数
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(snowUser));
		list.add(-1);// 随便加一个数，作为占位
		list.addAll(getNumList(snowTarget));

		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);
			if (x != -1)// 不是占位的－1
			{
				numList.add(GameImage.makeByLeftCenter(this, frames[x], size,
						Gpoint.make(size.x * i, size.y / 2)));

			} else
			{
				// The separator comes from the game atlas instead of frames, so frames needs only
				// the digit glyphs 0 to 9.
				numList.add(GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.diagonal, size,
						Gpoint.make(size.x * i, size.y / 2)));
			}

			// p0 and p1 are the slots of the two snowUser digits that setText replaces.
			p0 = Gpoint.make(size.x * 0, size.y / 2);
			p1 = Gpoint.make(size.x * 1, size.y / 2);
		}
		
		// The icon is added to gp_parent, not this group, so its fixed position (355, 750) is in
		// the parent's space and ignores this label's centring; its height is divided by
		// G.MY_SCALE.
		GSize size_snow = GSize.make(30.0f,30.0f/G.MY_SCALE);
		GameImage.make(gp_parent, AtlasCandy.atlas_game,
		PkRes.cream3, size_snow,
		Gpoint.make(355, 750));
	}

	/*
	 * 只替换前两位（用户已获得的数量）
	 */
	public void setText(int snowUser, TextureRegion[] frames)
	{
		// Only slots 0 and 1 are replaced, so snowUser must stay between 0 and 99 to fill exactly
		// those two.
		numList.get(0).remove();
		numList.get(1).remove();

		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		// Glyph size is worked out again with numscale so that new digits match those laid out
		// through make.
		GSize size = GSize.make(width * numscale, height * numscale);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(snowUser));

		// Replacing with set keeps indices 0 and 1 pointing at the current images, ready for the
		// next update.
		numList.set(0, GameImage.makeByLeftCenter(this, frames[list.get(0)], size, p0));
		numList.set(1, GameImage.makeByLeftCenter(this, frames[list.get(1)], size, p1));

	}

	// 把这个类实例化，并且添加到gp_parent中去。
	public static void make(Group gp_parent, Gpoint p, int snowUser, int snowTarget, TextureRegion[] frames)
	{
		new LabelImage_Snow(gp_parent, frames, p, snowUser, snowTarget, numscale);
	}

	// 把num拆分成一个有多个数字组成的数组。
	public static int[] getNumArray(int num)
	{
		int wei = getWei(num);// 位数
		int[] array = new int[wei];
		String s = String.valueOf(num);
		for (int i = 0; i < wei; i++)
		{
			array[i] = Integer.parseInt("" + s.charAt(i));
		}
		return array;
	};

	/**
	 * Pads a one-digit value with a leading zero, so 7 yields [0, 7] and 42 yields [4, 2].
	 */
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
		// 一位数前面补0
		if (num < 10)
		{
			list.add(0, 0);
		}
		return list;
	};

	public static int getWei(int num)// 获得num的位数
	{
		// Length of the decimal string, so 0 gives 1 and 123 gives 3.
		return String.valueOf(num).length();
	};

	@Override
	public void act(float delta)
	{
		super.act(delta);

		if (G.FLAG_UPDATE_LABEL_SNOW)
		{
			// Digits are always redrawn with Frames2.frames_num6, whatever frames were given at
			// construction.
			setText(G.USER_SNOW, Frames2.frames_num6);

			G.FLAG_UPDATE_LABEL_SNOW = false;
		}

	}
}
