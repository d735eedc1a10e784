/*
 * Holds one OpenGL texture handle and draws parts of it through CGraphic.drawTexture. The texture
 * comes from an image resource via loadTexture or from text drawn into a square bitmap by
 * loadStringLeft or loadStringCenter, and each load deletes the previous texture first. The number
 * and character methods treat the texture as a glyph atlas of 8 columns by 4 rows: they turn a
 * value into a string, look up each character's cell in drawFont, and move x right by one glyph
 * width per character. The GLES20 calls need the current GL context, so loading and deleting
 * belong on the render thread.
 */
package com.allanix.ColorfulCalc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

//--------------------------------------------------------------------------------------------------
//スプライトクラス
//--------------------------------------------------------------------------------------------------
public class CSprite {
	/**
	 * GL texture name; 0 means no texture is held, which loadTexture and deleteTexture use as the
	 * empty state.
	 */
	private int	mTexture = 0;

	CSprite() {
	}

	/**
	 * Draws the decimal digits left to right from x, one w-wide cell each; a negative number draws
	 * its '-' glyph first.
	 */
	public void drawLong(float x, float y, float w, float h, long number, float r, float g, float b, float a) {
		String str_num = String.valueOf(number);

		for (int i = 0; i < str_num.length(); i++) {
			char c = str_num.charAt(i);
			drawFont(x, y, w, h, c, r, g, b, a);
			x += w;
		}
	}

	public void drawLong(float x, float y, float w, float h, long number) {
		drawLong(x, y, w, h, number, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	public void drawLongC(float x, float y, float w, float h, long number, float r, float g, float b, float a) {
		String str_num = String.valueOf(number);

		// Moves x back by half the string width less half a glyph, so the string centers where a
		// single glyph at x would be; for 3 digits and w = 10, x moves back 10 and the glyphs land
		// at x-10, x and x+10.
		x -= (str_num.length() * w / 2 - w / 2);

		for (int i = 0; i < str_num.length(); i++) {
			char c = str_num.charAt(i);
			drawFont(x, y, w, h, c, r, g, b, a);
			x += w;
		}
	}

	public void drawLongC(float x, float y, float w, float h, long number) {
		drawLongC(x, y, w, h, number, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Pads with leading '0' glyphs to exactly digit cells; number 42 with digit 5 draws 00042.
	 */
	public void drawLongDigit(float x, float y, float w, float h, long number, long digit, float r, float g, float b, float a) {
		String str_num = String.valueOf(number);

		long cnt = digit - str_num.length();
		// When the number already has more characters than digit, nothing is drawn at all.
		if (cnt < 0) {
			return;
		}
		for (int i = 0; i < cnt; i++) {
			drawFont(x, y, w, h, '0', r, g, b, a);
			x += w;
		}
		for (int i = 0; i < str_num.length(); i++) {
			char c = str_num.charAt(i);
			drawFont(x, y, w, h, c, r, g, b, a);
			x += w;
		}
	}

	/**
	 * Draws String.valueOf output as is, so the decimal point uses the '.' cell and any character
	 * with no case in drawFont gets its default cell.
	 */
	public void drawFloat(float x, float y, float w, float h, float number, float r, float g, float b, float a) {
		String str_num = String.valueOf(number);

		for (int i = 0; i < str_num.length(); i++) {
			char c = str_num.charAt(i);
			drawFont(x, y, w, h, c, r, g, b, a);
			x += w;
		}
	}

	/**
	 * Maps a digit value 0 to 9 to its character glyph; any other value draws nothing.
	 */
	public void drawFont(float x, float y, float w, float h, int number, float r, float g, float b, float a) {
		switch (number) {
			case 0:
				drawFont(x, y, w, h, '0', r, g, b, a);
				break;
			case 1:
				drawFont(x, y, w, h, '1', r, g, b, a);
				break;
			case 2:
				drawFont(x, y, w, h, '2', r, g, b, a);
				break;
			case 3:
				drawFont(x, y, w, h, '3', r, g, b, a);
				break;
			case 4:
				drawFont(x, y, w, h, '4', r, g, b, a);
				break;
			case 5:
				drawFont(x, y, w, h, '5', r, g, b, a);
				break;
			case 6:
				drawFont(x, y, w, h, '6', r, g, b, a);
				break;
			case 7:
				drawFont(x, y, w, h, '7', r, g, b, a);
				break;
			case 8:
				drawFont(x, y, w, h, '8', r, g, b, a);
				break;
			case 9:
				drawFont(x, y, w, h, '9', r, g, b, a);
				break;
		}
	}

	/**
	 * Each cell is tw = 1/8 of the texture wide and th = 1/4 high; tu picks the column and tv the
	 * row. For example '9' is column 1 of row 1, giving tu 0.125 and tv 0.25. A character with no
	 * case keeps tu and tv at 0, which is the cell of '0'.
	 */
	public void drawFont(float x, float y, float w, float h, char abc, float r, float g, float b, float a) {
		float tu = 0.0f;
		float tv = 0.0f;
		float tw = 0.125f;
		float th = 0.25f;

		switch (abc) {
			case '0':
				tu = 0.0f;
				break;
			case '1':
				tu = 0.125f;
				break;
			case '2':
				tu = 0.25f;
				break;
			case '3':
				tu = 0.375f;
				break;
			case '4':
				tu = 0.500f;
				break;
			case '5':
				tu = 0.625f;
				break;
			case '6':
				tu = 0.75f;
				break;
			case '7':
				tu = 0.875f;
				break;
			case '8':
				tu = 0.0f;
				tv = 0.25f;
				break;
			case '9':
				tu = 0.125f;
				tv = 0.25f;
				break;
			case '+':
				tu = 0.0f;
				tv = 0.5f;
				break;
			case '-':
				tu = 0.125f;
				tv = 0.5f;
				break;
			case '=':
				tu = 0.5f;
				tv = 0.25f;
				break;
			case '?':
				tu = 0.25f;
				tv = 0.75f;
				break;
			case '/':
				tu = 0.375f;
				tv = 0.5f;
				break;
			case '.':
				tu = 0.625f;
				tv = 0.25f;
				break;
			// Only tv is set here, so 'c' uses column 0 of row 3.
			case 'c':
				tv = 0.75f;
				break;
			case ':':
				tu = 0.5f;
				tv = 0.75f;
				break;
			case '*':
				tu = 0.25f;
				tv = 0.5f;
				break;
			case '(':
				tu = 0.25f;
				tv = 0.25f;
				break;
			case ')':
				tu = 0.375f;
				tv = 0.25f;
				break;
			case '[':
				tu = 0.375f;
				tv = 0.75f;
				break;
			case ',':
				tu = 0.75f;
				tv = 0.25f;
				break;
			case 'e':
				tu = 0.125f;
				tv = 0.75f;
				break;
			case '%':
				tu = 0.5f;
				tv = 0.5f;
				break;
		}

		CGraphic.drawTexture(mTexture, x, y, w, h, tu, tv, tw, th, r, g, b, a);
	}

	/**
	 * These overloads draw any texture rectangle; the shorter forms pass white, and full alpha
	 * where no alpha is given.
	 */
	public void drawTexture(float x, float y, float w, float h, float tu, float tv, float tw, float th, float r, float g, float b, float a) {
		CGraphic.drawTexture(mTexture, x, y, w, h, tu, tv, tw, th, r, g, b, a);
	}

	public void drawTexture(float x, float y, float w, float h, float tu, float tv, float tw, float th) {
		CGraphic.drawTexture(mTexture, x, y, w, h, tu, tv, tw, th, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	public void drawTexture(float x, float y, float w, float h, float tu, float tv, float tw, float th, float a) {
		CGraphic.drawTexture(mTexture, x, y, w, h, tu, tv, tw, th, 1.0f, 1.0f, 1.0f, a);
	}

	public void loadTexture(int id) {
		// Frees the earlier texture so its GL name is released before mTexture is overwritten.
		if (mTexture != 0) {
			deleteTexture();
		}
		mTexture = CGraphic.loadTexture(CGlobal.mContext.getResources(), id);
		// CGraphic.loadTexture returns 0 on failure; the error is only logged and mTexture stays
		// 0.
		if (mTexture == 0) {
			Log.e(this.getClass().toString(), "load texture error!");
		}
	}

	/**
	 * Does nothing when no texture is held; resetting to 0 afterwards makes a second call a no-op.
	 */
	public void deleteTexture() {
		if (mTexture != 0) {
			int[] texture = new int[1];
			texture[0] = mTexture;
			GLES20.glDeleteTextures(1, texture, 0);
			mTexture = 0;
		}
	}

	/**
	 * Draws str in white onto a size by size bitmap with each line left-aligned and uploads it as
	 * this sprite's texture; '&' starts a new line and lines are space_height pixels apart.
	 */
	public void loadStringLeft(String str, int size, int space_height) {
		loadStringSub(str, size, space_height, true);
	}

	/**
	 * Same as loadStringLeft except each line is centered horizontally in the bitmap.
	 */
	public void loadStringCenter(String str, int size, int space_height) {
		loadStringSub(str, size, space_height, false);
	}

	private void loadStringSub(String str, int size, int space_height, Boolean left) {
		// The old texture is dropped before a new GL name is generated.
		deleteTexture();

		Bitmap text = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(text);
		Paint paint = new Paint();
		// Searches upward from text size 10 for the first size whose font line spacing reaches
		// space_height, then uses one size smaller; if size 20 is the first to reach it, text is
		// drawn at 19. When space_height is 10 or less the loop never runs and size 9 is used.
		int str_size = 10;
		for (; str_size < space_height; str_size++) {
			paint.setTextSize(str_size);
			int fontSpacing = (int) paint.getFontMetrics(null);
			if (fontSpacing >= space_height) {
				break;
			}
		}
		paint.setTextSize(str_size - 1 >= 0 ? str_size - 1 : 10);
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);

		//'&' で改行
		float y = Math.abs(paint.getFontMetrics().ascent);
		// The baseline starts at the ascent's magnitude so the tallest glyphs of the first line
		// touch the top of the bitmap; each outer pass consumes characters up to and including the
		// next '&' and draws them as one line.
		StringBuffer strBuf = new StringBuffer(str);
		while (strBuf.length() != 0) {
			StringBuffer sb = new StringBuffer();

			while (strBuf.length() != 0) {
				char c = strBuf.charAt(0);

				if (c != '&') {
					sb.append(strBuf.charAt(0));
				}
				strBuf.delete(0, 1);

				// A line is drawn at each '&' or at the end of the string, so "ab&" draws one
				// line, while "a&&b" draws a, an empty line, then b.
				if (c == '&' || strBuf.length() == 0) {
					if (left) {
						canvas.drawText(sb.toString(), 0, y, paint);
					} else {
						float len = paint.measureText(sb.toString());
						// (size - len) / 2 centers the measured line; a line wider than size gets
						// a negative x and is cut off on both sides.
						canvas.drawText(sb.toString(), (size - len) / 2, y, paint);
					}
					y += space_height;
					break;
				}
			}
		}

		int[] gl_texture = new int[1];

		// Generates a texture name, binds it, uploads the bitmap as mip level 0 and sets linear
		// filtering for both minification and magnification.
		GLES20.glGenTextures(1, gl_texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gl_texture[0]);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, text, 0);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

		// The pixels now sit in the GL texture, so the bitmap's memory can be freed at once.
		text.recycle();

		mTexture = gl_texture[0];
	}
}
