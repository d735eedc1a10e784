/*
 * Checks that CTimer adds up CGlobal.frameTime and reports 0 while the activity is paused. Frames
 * come from calling the renderer's onDrawFrame directly, and the expected totals come from the
 * frameTime values that onDrawFrame leaves behind.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

//--------------------------------------------------------------------------------------------------
//タイマーのテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class CTimerTest {
	@Test
	public void addsEachFramesTimeAndGivesZeroWhilePaused() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MyRenderer renderer = ReflectionHelpers.getField(controller.get().findViewById(R.id.MyGLSurfaceViewMain), "mMyRenderer");
		CTimer timer = new CTimer();

		// The sleeps make each measured frame gap at least 10 ms, so a total that fails to grow
		// would show up.
		Thread.sleep(10);
		renderer.onDrawFrame(null);
		long first = CGlobal.frameTime;
		assertEquals(first, timer.getElapsedTime());
		Thread.sleep(10);
		renderer.onDrawFrame(null);
		assertTrue(CGlobal.frameTime >= 10);
		assertEquals(first + CGlobal.frameTime, timer.getElapsedTime());

		controller.pause();
		assertEquals(0, timer.getElapsedTime());
		controller.resume();
		// No frame was drawn in between, yet the total grows by the same frameTime again: the
		// paused call added nothing, and the resumed call added the last gap a second time, giving
		// (first + ft) + ft.
		assertEquals(first + 2 * CGlobal.frameTime, timer.getElapsedTime());
	}
}
