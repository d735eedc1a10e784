/*
 * Checks what a launch of MainActivity sets up: window feature and flags, CGlobal's shared fields,
 * the GL surface view with its renderer and ES 2 context, and a visible banner attached to the
 * window. A second test drives the lifecycle and checks that CGlobal.onPause follows pause and
 * resume. findBanner is shared with AdManagerTest.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

//--------------------------------------------------------------------------------------------------
//起動とライフサイクルのテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Returns the first direct child of the content frame that is an AdView, or null if there is
	 * none. It is package-private so other tests in the package can use it.
	 */
	static AdView findBanner(MainActivity activity) {
		// addContentView puts the banner in this frame as a sibling of the main layout, not inside
		// it.
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdView) {
				return (AdView) content.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void launchSetsUpWindowGlobalsRendererAndBanner() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(PixelFormat.RGBA_8888, attributes.format);

		assertSame(activity, CGlobal.mainActivity);
		assertSame(activity, CGlobal.mContext);
		// baseTime is already set at launch, while frameTime stays 0 because no frame has run yet.
		assertTrue(CGlobal.baseTime > 0);
		assertEquals(0, CGlobal.frameTime);
		assertFalse(CGlobal.onPause);
		// Robolectric's default qualifiers are portrait and a non-Japanese locale.
		assertTrue(CGlobal.mScreenOrientationPortrait);
		assertFalse(CGlobal.mLanguageJapan);

		MyGLSurfaceView view = activity.findViewById(R.id.MyGLSurfaceViewMain);
		assertNotNull(ReflectionHelpers.getField(view, "mMyRenderer"));
		// This is GLSurfaceView's private record of setEGLContextClientVersion; 2 selects the
		// OpenGL ES 2.0 context that GLES20 calls need.
		assertEquals(2, (int) ReflectionHelpers.getField(view, "mEGLContextClientVersion"));

		AdView banner = findBanner(activity);
		assertTrue(banner.isAttachedToWindow());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void rendererFollowsPauseRestartResumeAndDestroy() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		assertTrue(CGlobal.onPause);

		// The full stop, restart, start and resume path must still end with onPause false.
		controller.stop().restart().start().resume();
		assertFalse(CGlobal.onPause);
		// Tearing down through destroy must complete without throwing.
		controller.pause().stop().destroy();
	}
}
