/*
 * Exercises CGraphic and CSprite against ShadowGLES20Capture, which records each draw's bound
 * texture and uploaded vertex arrays. launch starts MainActivity, then makes the renderer's
 * surface calls itself at 480 x 800 px and mdpi. That gives 480 x 800 units with halves 240 and
 * 400, and it clears whatever setup drew. Each test compares the recorded clip-space positions and
 * texture coordinates with values worked out from those sizes, where a unit position divided by
 * the half size gives clip space.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

//--------------------------------------------------------------------------------------------------
//描画とスプライトのテスト (mdpi: 480 x 800 px は 480 x 800 単位)
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi", shadows = ShadowGLES20Capture.class)
public class CGraphicTest {
	private MainActivity mActivity;

	@Before
	public void launch() {
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The renderer is read from the view's private field by reflection.
		MyRenderer renderer = ReflectionHelpers.getField(mActivity.findViewById(R.id.MyGLSurfaceViewMain), "mMyRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		// Drops the GL calls made during setup, so each test's first draw is at index 0.
		ShadowGLES20Capture.reset();
	}

	private static List<ShadowGLES20Capture.Draw> draws() {
		return ShadowGLES20Capture.sDraws;
	}

	@Test
	public void loadTextureGivesTextureForDrawableAndZeroForNoBitmap() {
		Resources res = mActivity.getResources();
		// Decode as Android does: data that is no image gives no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		assertNotEquals(0, CGraphic.loadTexture(res, android.R.drawable.ic_menu_add));
		assertEquals(0, CGraphic.loadTexture(res, R.layout.activity_main));
	}

	@Test
	public void drawTextureSizesOverFullScreenAndPositionsOverHalf() {
		CGraphic.drawTexture(5, 240, -200, 48, 80, 0.5f, 0.25f, 0.125f, 0.25f, 1, 1, 1, 1);
		ShadowGLES20Capture.Draw draw = draws().get(0);
		assertEquals(5, draw.mTexture);
		// gx = 240 / 240 = 1, gw = 48 / 480 = 0.1; gy = -200 / 400 = -0.5, gh = 80 / 800 = 0.1.
		assertArrayEquals(new float[] {0.9f, -0.4f, 0, 0.9f, -0.6f, 0, 1.1f, -0.4f, 0, 1.1f, -0.6f, 0}, draw.mAttribs.get(0), 1e-5f);
		// Texture corners follow the same vertex order: u runs from 0.5 to 0.5 + 0.125, v from
		// 0.25 to 0.25 + 0.25, and the top vertices take v = 0.25.
		assertArrayEquals(new float[] {0.5f, 0.25f, 0.5f, 0.5f, 0.625f, 0.25f, 0.625f, 0.5f}, draw.mAttribs.get(1), 1e-6f);
	}

	@Test
	public void pointsAndLinesAreInHalfScreenUnits() {
		CGraphic.shaderEnablePointLine();
		CGraphic.drawPoint(-120, 100, 4, 1, 0, 0, 1);
		CGraphic.drawLine(0, 0, 240, -400, 2, 0, 1, 0, 1);
		// -120 / 240 = -0.5 and 100 / 400 = 0.25.
		assertArrayEquals(new float[] {-0.5f, 0.25f}, draws().get(0).mAttribs.get(0), 1e-6f);
		// The line's ends: (0, 0) stays at the origin, and (240, -400) becomes (1, -1).
		assertArrayEquals(new float[] {0, 0, 1, -1}, draws().get(1).mAttribs.get(0), 1e-6f);
	}

	@Test
	public void spriteDrawsGlyphsFromItsLoadedTexture() {
		CSprite sprite = new CSprite();
		sprite.loadTexture(android.R.drawable.ic_menu_add);
		sprite.drawLongC(0, 0, 10, 10, -9);
		// Two glyphs, '-' and '9', give exactly two draws.
		assertEquals(2, draws().size());
		assertTrue(draws().get(0).mTexture != 0);
		// '-' sits in column 1 of row 2, '9' in column 1 of row 1; the run is centred on x = 0.
		assertEquals(0.125f, draws().get(0).mAttribs.get(1)[0], 0);
		// Rows are 0.25 high in v and columns 0.125 wide in u, so row 2 starts at v = 0.5 and row
		// 1 at v = 0.25.
		assertEquals(0.5f, draws().get(0).mAttribs.get(1)[1], 0);
		assertEquals(0.25f, draws().get(1).mAttribs.get(1)[1], 0);
		// Two 10-unit glyphs centred on 0 put the first glyph's centre at -5; its left edge is
		// then -5 / 240 minus the half width 10 / 480.
		assertEquals(-5f / 240 - 10f / 480, draws().get(0).mAttribs.get(0)[0], 1e-6f);

		sprite.deleteTexture();
		sprite.drawFont(0, 0, 10, 10, 3, 1, 1, 1, 1);
		// Index 2 follows the two earlier glyphs; after deleteTexture the sprite binds texture 0.
		assertEquals(0, draws().get(2).mTexture);
	}

	@Test
	public void drawLongDigitPadsWithZerosOrDrawsNothing() {
		CSprite sprite = new CSprite();
		// 5 padded to 3 digits is "005": two zeros at u = 0, then a 5 at u = 5 x 0.125 = 0.625.
		sprite.drawLongDigit(0, 0, 10, 10, 5, 3, 1, 1, 1, 1);
		assertEquals(3, draws().size());
		assertEquals(0f, draws().get(0).mAttribs.get(1)[0], 0);
		assertEquals(0f, draws().get(1).mAttribs.get(1)[0], 0);
		assertEquals(0.625f, draws().get(2).mAttribs.get(1)[0], 0);
		// Each glyph moves w = 10 to the right: 10 / 240 in clip space.
		assertEquals(20f / 240, draws().get(2).mAttribs.get(0)[0] - draws().get(0).mAttribs.get(0)[0], 1e-6f);

		// 1234 needs more than the 3 digits allowed, so no draw is added and the count stays 3.
		sprite.drawLongDigit(0, 0, 10, 10, 1234, 3, 1, 1, 1, 1);
		assertEquals(3, draws().size());
	}

	@Test
	public void loadStringGivesTheSpriteATexture() {
		CSprite sprite = new CSprite();
		sprite.loadStringLeft("12&34", 64, 16);
		sprite.drawTexture(0, 0, 64, 64, 0, 0, 1, 1);
		// Only a nonzero bound texture is checked, which shows loadStringLeft gave the sprite a
		// texture.
		assertTrue(draws().get(0).mTexture != 0);
	}
}
