/*
 * Renders a number of up to two digits as a centred, non-touchable group of digit images cut from
 * a ten-frame strip texture.
 */
package com.tordarel.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.texture.GameTex;

public class MyLabel {
	
	public static TextureRegion[] getFrames(String resId) {
		TextureRegion[] regions = new TextureRegion[10];
		
		 Texture tex = GameTex.make(resId);
		 float w = tex.getWidth();
		 float h = tex.getHeight();
		 // The texture is one row of ten equal-width cells, so frame i is the image for digit i.
		 TextureRegion[][] frames = TextureRegion.split(tex, (int)w/10, (int)h);
		for (int i = 0; i < 10; i++) {
			regions[i] = frames[0][i];
			
		}
		return regions;
	}

	/**
	 * 获取显示图像字符串
	 * 
	 * @param group
	 * @param num
	 * @param p
	 * @param resId
	 * @return
	 */
	public static Group makeByImage(Group group, int num, Gpoint p,String resId) {
		Group gp = GameGroup.make(group, p.x, p.y, 1, 1);

		int nums = 1;
		int a0 = 0;
		int a1 = 0;
		// Only 0 to 99 are split into digits; for single digits a1 stays 0 and its image is not
		// added.
		if (num < 10) {
			nums = 1;
			a0 = num;
		} else if (num >= 10 && num < 100) {
			nums = 2;
			a1 = num / 10;
			a0 = num % 10;
		}
		
	  	TextureRegion[] regions = getFrames(resId);

		Image img_a1 = new Image(regions[a1]);
		Image img_a0 = new Image(regions[a0]);

		float w = img_a0.getWidth();
		float h = img_a0.getHeight();

		if (nums >= 2) {
			gp.addActor(img_a1);
		}
		if (nums >= 1) {
			gp.addActor(img_a0);
		}

		if (nums == 2) {
			img_a1.setPosition(0, 0);
			// The tens digit sits at x 0 and the units digit one cell width to its right; for
			// example, 47 draws 4 at 0 and 7 at w.
			img_a0.setPosition(w, 0);
		}

		if (nums == 1) {
			img_a0.setPosition(0, 0);
		}

		// 设置整体的位置
		gp.setSize(nums * w, h);
		float totalWidth = nums * w;
		float totalHeight = h;
		// Subtracting half the total size makes p the group's centre.
		gp.setPosition(p.x - totalWidth / 2, p.y - totalHeight / 2);
        gp.setTouchable(Touchable.disabled);
		return gp;
	}

}
