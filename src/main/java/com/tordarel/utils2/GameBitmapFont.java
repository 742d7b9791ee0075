/*
 * Builds a libGDX BitmapFont from a TrueType file at a given pixel size, restricted to the
 * supplied characters and drawn with linear texture filtering.
 */
package com.tordarel.utils2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.tordarel.g.G;

public class GameBitmapFont {
	private static FreeTypeFontGenerator generator;

	public static BitmapFont createBitmapFont(FileHandle fileHandler,
			String chars, int size, float scale) {
		generator = new FreeTypeFontGenerator(fileHandler);
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		// Removes each character that occurs again later, keeping its last occurrence; for
		// example, "abca" becomes "bca".
		parameter.characters = chars.replaceAll("(?s)(.)(?=.*\\1)", "");
		parameter.flip = false;
		FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator
				.generateData(parameter);
		// The glyphs now sit in their own textures, so the generator's native font is released.
		generator.dispose();
		data.scaleX = scale;
		// The vertical scale is further divided by G.MY_SCALE.
		data.scaleY = scale/G.MY_SCALE;
		// Linear filtering smooths the glyph pages when the font is drawn scaled.
		for (int i = 0; i < data.regions.size; i++) {
			data.regions.get(i).getTexture().setFilter(
					Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		return new BitmapFont(data, data.regions, false);
	}

}
