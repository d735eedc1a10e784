/*
 * Checks MyRenderer through its view at hdpi, density 1.5, with a 480 x 800 px surface, which is
 * 320 x 533.3 units. Touches go through the view's onTouchEvent, which hands them to the GL
 * thread. Each test waits for that thread by queuing a latch, then calls onDrawFrame itself. It
 * reads the point's clip-space position from ShadowGLES20Capture. Other checks cover the sizes
 * stored by onSurfaceChanged and the frame timing in CGlobal.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

//--------------------------------------------------------------------------------------------------
//レンダラーテスト (hdpi: density 1.5)
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi", shadows = ShadowGLES20Capture.class)
public class MyRendererTest {
	private MyGLSurfaceView mView;
	private MyRenderer mRenderer;

	@Before
	public void launch() {
		mView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.MyGLSurfaceViewMain);
		mRenderer = ReflectionHelpers.getField(mView, "mMyRenderer");
		// The host gives the GL thread no surface, so the test makes the GL thread's calls.
		mRenderer.onSurfaceCreated(null, null);
		mRenderer.onSurfaceChanged(null, 480, 800);
		ShadowGLES20Capture.reset();
	}

	private void touch(int action, float x, float y) throws InterruptedException {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		// The view must report the event as handled, and drainGLThread then waits until the queued
		// touch has run.
		assertTrue(mView.onTouchEvent(event));
		drainGLThread();
	}

	private void drainGLThread() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The GL thread runs queued events in order, so once this one runs, every earlier event
		// has run too. The 5 s limit keeps a stuck thread from hanging the test.
		mView.queueEvent(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void touchIsDrawnWhereTouchedUntilReleased() throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, 360, 200);
		mRenderer.onDrawFrame(null);
		assertEquals(1, ShadowGLES20Capture.sDraws.size());
		// 360 px / 1.5 = 240 units, 80 right of the centre (160); 200 px / 1.5 is 133.3 units
		// above the centre (266.7): half way to each edge.
		assertArrayEquals(new float[] {0.5f, 0.5f}, ShadowGLES20Capture.sDraws.get(0).mAttribs.get(0), 1e-5f);

		touch(MotionEvent.ACTION_UP, 360, 200);
		mRenderer.onDrawFrame(null);
		// After ACTION_UP nothing is drawn, so the count stays at 1.
		assertEquals(1, ShadowGLES20Capture.sDraws.size());
	}

	@Test
	public void touchesQueuedBeforeTheGLThreadRunsKeepTheirOwnPoints() throws InterruptedException {
		CountDownLatch release = new CountDownLatch(1);
		// This event blocks the GL thread until released, so both touches and both draws are
		// queued before any of them runs. Each draw must then show the touch queued just before
		// it, not the latest one.
		mView.queueEvent(() -> {
			try {
				release.await();
			} catch (InterruptedException e) {
				// Restores the interrupt flag rather than swallowing it.
				Thread.currentThread().interrupt();
			}
		});
		mView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 200, 0));
		mView.queueEvent(() -> mRenderer.onDrawFrame(null));
		// 120 / 1.5 = 80, which is 80 left of the centre at 160, giving -0.5. 600 / 1.5 = 400,
		// which is 133.3 below the centre at 266.7, also -0.5.
		mView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 600, 0));
		mView.queueEvent(() -> mRenderer.onDrawFrame(null));
		release.countDown();
		drainGLThread();
		assertArrayEquals(new float[] {0.5f, 0.5f}, ShadowGLES20Capture.sDraws.get(0).mAttribs.get(0), 1e-5f);
		assertArrayEquals(new float[] {-0.5f, -0.5f}, ShadowGLES20Capture.sDraws.get(1).mAttribs.get(0), 1e-5f);
	}

	@Test
	public void surfaceChangeSetsScreenSizeAndFramesAdvanceTime() throws InterruptedException {
		// 480 / 1.5 = 320 and 800 / 1.5 = 533.3, with halves 160 and 266.7.
		assertEquals(320f, CGraphic.getScreenGLWidth(), 1e-4f);
		assertEquals(800f / 1.5f, CGraphic.getScreenGLHeight(), 1e-4f);
		assertEquals(160f, CGraphic.getScreenGLWidthHalf(), 1e-4f);
		assertEquals(800f / 3f, CGraphic.getScreenGLHeightHalf(), 1e-4f);

		Thread.sleep(40);
		mRenderer.onDrawFrame(null);
		// The first draw measures from the earlier baseTime, so it covers at least the 40 ms
		// slept.
		assertTrue(CGlobal.frameTime >= 40);
		long base = CGlobal.baseTime;
		Thread.sleep(15);
		mRenderer.onDrawFrame(null);
		// frameTime must equal exactly how far baseTime moved between the two draws.
		assertEquals(CGlobal.baseTime - base, CGlobal.frameTime);
		assertTrue(CGlobal.frameTime >= 15);
	}
}
