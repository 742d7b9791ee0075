/*
 * Shows a number centred on a point as a row of digit images and redraws it whenever a shared
 * update flag is raised. The constructor lays out the first value and keeps the centre point and
 * the frames. Each act call checks G.FLAG_UPDATE_LABEL_USER_MOVETIME; when it is set, act clamps
 * G.USER_MOVE_TIME to zero or more, passes it to setText and clears the flag. setText removes the
 * current digit images and builds new ones, centred again on the same point.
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

public class LabelImage_MoveTime extends Group
{
	static float numscale = 0.8f;
	public TextureRegion numframes[] = null;// 0-9的图片
	/**
	 * Digit images now on screen; setText removes every entry from the group before adding new
	 * ones, so each digit image has to be recorded here.
	 */
	ArrayList<Image> numList = new ArrayList<Image>();
	Gpoint p;

	public LabelImage_MoveTime(Group gp_parent, TextureRegion[] frames,
			Gpoint p, int num, float scale)
	{
		gp_parent.addActor(this);
		float width = frames[0].getRegionWidth();
		float height = frames[0].getRegionHeight();
		GSize size = GSize.make(width * scale, height * scale);
		int weiAll = getWei(num);
		this.setPosition(p.x - weiAll * size.x / 2, p.y - size.y / 2);

		ArrayList<Integer> list = new ArrayList<>();
		list.addAll(getNumList(num));
		for (int i = 0; i < list.size(); i++)
		{
			int x = list.get(i);

			numList.add(GameImage.makeByLeftCenter(this, frames[x], size,
					Gpoint.make(size.x * i, size.y / 2)));
		}
		// Kept so that setText can centre later values on the same point.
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
		// setText sizes glyphs with the static numscale, not the constructor's scale, so the two
		// sizes agree when the label is built through make.
		GSize size = GSize.make(width * numscale, height * numscale);
		int weiAll = getWei(num);
		// Centring again by the new width keeps the middle still when the digit count changes:
		// going from 9 to 10 moves the group left by half a glyph.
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
		// Built at numscale, the same scale that setText uses for later redraws.
		new LabelImage_MoveTime(gp_parent, frames, p, score, numscale);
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
	 * Counts decimal digits by testing successive powers of ten, so 0 to 9 give 1 and 250 gives 3.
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

		// Redraws only when the flag is set, not on every frame.
		if (G.FLAG_UPDATE_LABEL_USER_MOVETIME)
		{
			// 如果USER_MOVE_TIME小于0时，把它置为0
			if (G.USER_MOVE_TIME <= 0)
			{
				// Negative values must not reach setText, because the '-' character would then be
				// handed to Integer.parseInt by itself.
				G.USER_MOVE_TIME = 0;
			}

			setText(G.USER_MOVE_TIME, numframes);
			// Clearing the flag after the redraw means later frames skip the rebuild until
			// something sets the flag again.
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = false;
		}

	}
}
