/*
 * Shows a snow icon with the number still needed to reach the target beside it, or a done mark
 * once the target is reached. The constructor adds the icon and a number group only when
 * G.USER_SNOW_TARGET is non-zero, then moves this group to p. When G.FLAG_UPDATE_LABEL_SNOW is
 * set, act takes the target minus the collected count, clamped at zero, and removes the old number
 * group. It then builds either a new number through LabelImage.make or a small group holding the
 * bingo image at p_num, and clears the flag.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameGroup;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Frames2;

import java.util.ArrayList;

/**
 * Number label for snow: shows how many are still needed.
 */

public class LabelImage_Snow_New extends Group
{

	static float numscale = 0.6f;
	ArrayList<Image> numList = new ArrayList<Image>();
	Gpoint p;
	Gpoint p0, p1;
	public TextureRegion numframes[] = Frames2.frames_num13;// 0-9的图片
	/**
	 * act replaces this group as a whole on each update, removing the old one first so that only
	 * one stays attached.
	 */
	Group gpNum = null;// manage the number's group
	Gpoint p_num;

	public LabelImage_Snow_New(Group gp_parent, TextureRegion[] frames,
			Gpoint p)
	{
		gp_parent.addActor(this);

		float width = 65, height = 65;
		// The icon is drawn at half of a 65 by 65 base, that is 32.5 by 32.5.
		GSize sizeOf = GSize.make(width * 0.5f, height * 0.5f);
		String snowRes = PkRes.cream3;
		int val = G.USER_SNOW_TARGET;

		// A zero target draws neither the icon nor the number here.
		if (val != 0)
		{
			GameImage.make(this, AtlasCandy.atlas_game, snowRes, sizeOf,
					Gpoint.make(0, 0), 0, 0);

			// The number sits to the right of the snow icon, at (25, 5) inside this group.
			p_num = Gpoint.make(25, 5);
			// The first number shows the full target, because nothing has been counted against it
			// yet.
			gpNum = LabelImage.make(this, numframes, p_num,
					G.USER_SNOW_TARGET, numscale);
		}

		this.setPosition(p.x, p.y);

	}

	/*
	 * Setting label text
	 */
	public void setText(int snowUser, TextureRegion[] frames)
	{
		numList.get(0).remove();
		numList.get(1).remove();

		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * numscale, height * numscale);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(snowUser));

		numList.set(0, GameImage.makeByLeftCenter(this, frames[list.get(0)],
				size, p0));
		numList.set(1, GameImage.makeByLeftCenter(this, frames[list.get(1)],
				size, p1));

	}

	// 把这个类实例化，并且添加到gp_parent中去。
	public static void make(Group gp_parent, Gpoint p, TextureRegion[] frames)
	{
		new LabelImage_Snow_New(gp_parent, frames, p);
	}

	// 把num拆分成一个有多个数字组成的数组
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
		return String.valueOf(num).length();
	};

	@Override
	public void act(float delta)
	{
		super.act(delta);

		if (G.FLAG_UPDATE_LABEL_SNOW)
		{
			System.out.println("刷新snow标签。");

			int val_get = G.USER_SNOW;
			int val_target = G.USER_SNOW_TARGET;

			// Target 20 with 23 collected gives -3, which is clamped to 0, so the done mark is
			// shown.
			int left = val_target - val_get;
			if (left <= 0) left = 0;

			if (gpNum != null)
			{
				// Removing the old group before building the new one keeps a single number group
				// in this label.
				gpNum.remove();
			}
			if (left > 0)
			{
				// Drawn at p_num with the same numframes and numscale as the first number, so
				// position and size stay unchanged.
				gpNum = LabelImage.make(this, numframes, p_num, left,
						numscale);
			} else
			{
				// 已达成目标，显示完成标记
				gpNum = GameGroup.make(this, p_num.x, p_num.y, 1.0f, 1.0f);
				GameImage.make(gpNum, AtlasCandy.atlas_game, PkRes.bingo,
						GSize.make(20.0f, 20.0f), Gpoint.make(0, 0));
			}

			// Cleared after the rebuild, so each raise of the flag redraws once.
			G.FLAG_UPDATE_LABEL_SNOW = false;
		}

	}
}
