/*
 * Draws each GL frame: it clears to black and, while a finger is down, draws a white point under
 * it through CGraphic. onSurfaceChanged stores the screen size in density-independent units, which
 * CGraphic later uses to scale to clip space. onDrawFrame also advances the frame timing in
 * CGlobal. touched stores the latest touch position in the same centred units, and onDrawFrame
 * reads that position; both run on the GL thread.
 */
package com.allanix.ColorfulCalc;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

//--------------------------------------------------------------------------------------------------
//レンダラークラス
//--------------------------------------------------------------------------------------------------
public class MyRenderer implements GLSurfaceView.Renderer {
	private static final float TOUCH_POINT_SIZE = 32.0f;
	private float	mDensity;
	private boolean	mTouching;
	private float	mTouchX, mTouchY;

	public MyRenderer(Context context, float density) {
		mDensity = density;
		// The context is set in the constructor, so it is in place before any GL callback runs.
		CGlobal.mContext = context;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// onSurfaceCreated runs for every new GL context, and a new context has none of the
		// earlier shader programs, so both are built again here.
		CGraphic.initGL_Texture2D();
		CGraphic.initGL_PointLine();
		GLES20.glEnable(GLES20.GL_BLEND);
		// Standard alpha blending, so anything drawn with alpha below 1 mixes over what is already
		// there.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		// Example: 480 x 800 px at density 1.5 gives 320 x 533.3 units, with halves 160 and 266.7.
		float screenWidth = width / mDensity;
		float screenHeight = height / mDensity;
		CGraphic.setScreenGLWidth(screenWidth);
		CGraphic.setScreenGLHeight(screenHeight);
		CGraphic.setScreenGLWidthHalf(screenWidth / 2);
		CGraphic.setScreenGLHeightHalf(screenHeight / 2);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = System.currentTimeMillis();
		// The gap is measured before baseTime is overwritten, so the next frame measures from this
		// one.
		CGlobal.frameTime = now - CGlobal.baseTime;
		CGlobal.baseTime = now;

		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

		if (mTouching) {
			CGraphic.shaderEnablePointLine();
			CGraphic.drawPoint(mTouchX, mTouchY, TOUCH_POINT_SIZE, 1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	/**
	 * Runs on the GL thread. View pixels (origin top left, y down) become CGraphic's units
	 * (origin mid-screen, y up, pixels / density).
	 */
	public void touched(int action, int count, float x1, float y1, float x2, float y2) {
		switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				mTouching = true;
				// Example at density 1.5 on 480 x 800 px: x 360 gives 240 - 160 = 80, and y 200
				// gives 266.7 - 133.3 = 133.3.
				mTouchX = x1 / mDensity - CGraphic.getScreenGLWidthHalf();
				mTouchY = CGraphic.getScreenGLHeightHalf() - y1 / mDensity;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Any action not listed here leaves the touch state as it is.
				mTouching = false;
				break;
		}
	}

	public void onResumeSub() {
		CGlobal.onPause = false;
	}

	public void onPauseSub() {
		CGlobal.onPause = true;
	}
}
