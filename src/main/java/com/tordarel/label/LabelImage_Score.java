/*
 * Shows the player's score centred on a point as a row of digit images and refreshes it when a
 * shared flag is raised. The constructor lays out the first value and keeps the centre point and
 * the frames. On each act, if G.FLAG_UPDATE_LABEL_USER_SCORE is set, G.USER_SCORES goes to setText
 * and the flag is cleared. setText removes the previous digit images and builds replacements,
 * centred again on the stored point.
 */
package com.tordarel.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.utils.GSize;
import com.tordarel.utils.GameImage;
import com.tordarel.utils.Gpoint;

import java.util.ArrayList;

public class LabelImage_Score extends Group
{
	static float numscale = 1f;
	public TextureRegion numframes[] = null;// 0-9的图片
	/**
	 * Every digit image now shown; setText relies on this list to remove the old images before it
	 * adds new ones.
	 */
	ArrayList<Image> numList = new ArrayList<Image>();
	Gpoint p;

	public LabelImage_Score(Group gp_parent, TextureRegion[] frames, Gpoint p,
			int score, float scale)
	{
		gp_parent.addActor(this);
		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * scale, height * scale);
		int weiAll = getWei(score);
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(score));
		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);

			numList.add(GameImage.makeByLeftCenter(this, frames[x], size,
					Gpoint.make(size.x * i, size.y / 2)));
		}
		// The centre point is stored so that a score with more or fewer digits stays centred in
		// the same place.
		this.p = p;
		this.numframes = frames;
	}

	/*
	 * 用新的数字重新生成显示的图片
	 */
	public void setText(int num, TextureRegion[] frames)
	{

		// 先删除原来的
		for (int i = 0; i < numList.size(); i++)
		{
			numList.get(i).remove();
		}
		numList.clear();

		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		// Glyph size comes from the static numscale, which matches the initial layout when the
		// label is created through make.
		GSize size = GSize.make(width * numscale, height * numscale);
		int weiAll = getWei(num);
		// For a glyph 30 wide, changing the score from 99 to 100 moves the group's x from p.x - 30
		// to p.x - 45.
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(num));
		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);
			numList.add(GameImage.makeByLeftCenter(this, frames[x], size,
					Gpoint.make(size.x * i, size.y / 2)));

		}

	}

	// 把这个类实例化，并且添加到gp_parent中去。
	public static void make(Group gp_parent, Gpoint p, int score,
			TextureRegion[] frames)
	{
		// Passes numscale so that the first layout and later setText redraws use one glyph size.
		new LabelImage_Score(gp_parent, frames, p, score, numscale);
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
	 * Parses each character of the decimal string, so 2048 yields [2, 0, 4, 8].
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
		return list;
	};

	/**
	 * Counts decimal digits by testing successive powers of ten, so 7 gives 1 and 2048 gives 4.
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

	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_USER_SCORE)
		{
			// Each raised flag causes exactly one rebuild from the current shared score.
			setText(G.USER_SCORES, numframes);
			G.FLAG_UPDATE_LABEL_USER_SCORE = false;
		}

	}

}
