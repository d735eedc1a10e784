/*
 * Checks that the banner follows the screen orientation. Rotating a running activity must keep the
 * same instance, update CGlobal's portrait flag and switch the banner between GONE and VISIBLE. An
 * activity launched in landscape must start with the banner already hidden.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

//--------------------------------------------------------------------------------------------------
//バナーと画面回転のテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	/**
	 * Applies the new qualifiers, then sends the resulting configuration to the running activity
	 * as a configuration change rather than recreating it.
	 */
	private static void rotate(ActivityController<MainActivity> controller, String orientation) {
		RuntimeEnvironment.setQualifiers(orientation);
		controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
	}

	@Test
	public void rotationHidesBannerInLandscapeAndShowsItInPortrait() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		rotate(controller, "+land");
		// assertSame shows the activity handled the rotation itself and was not destroyed and
		// rebuilt.
		assertSame(activity, controller.get());
		assertFalse(CGlobal.mScreenOrientationPortrait);
		// findBanner looks for the AdView among the children of the content frame.
		assertEquals(View.GONE, MainActivityTest.findBanner(activity).getVisibility());

		rotate(controller, "+port");
		assertSame(activity, controller.get());
		assertTrue(CGlobal.mScreenOrientationPortrait);
		assertEquals(View.VISIBLE, MainActivityTest.findBanner(activity).getVisibility());
	}

	@Test
	@Config(qualifiers = "land")
	public void launchInLandscapeStartsWithBannerHidden() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The land qualifier is in force before create, so startAdnet already sees a non-portrait
		// screen.
		assertFalse(CGlobal.mScreenOrientationPortrait);
		assertEquals(View.GONE, MainActivityTest.findBanner(activity).getVisibility());
	}
}
