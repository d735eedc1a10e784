/*
 * GL surface view that keeps its renderer as a MyRenderer and passes touches to it. onTouchEvent
 * records the first pointer's position under a lock, copies it and hands it to the render thread
 * with queueEvent, so MyRenderer.touched runs on the GL thread. setRenderer must have been called
 * before touches arrive.
 */
package com.allanix.ColorfulCalc;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

//--------------------------------------------------------------------------------------------------
//GLサーフェースクラス
//--------------------------------------------------------------------------------------------------
public class MyGLSurfaceView extends GLSurfaceView {
	private MyRenderer mMyRenderer;
	private float[] mTouch_x = new float[2];
	private float[] mTouch_y = new float[2];
	private int		mTouch_Count;

	public MyGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true); //フォーカス取得
	}

	 @Override
	 public void setRenderer(Renderer renderer) {
		 super.setRenderer(renderer);

		 // A renderer of another type throws ClassCastException here.
		 mMyRenderer = (MyRenderer)renderer;
	 }

	 @Override
	 public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		 super.surfaceChanged(holder, format, width, height);
	 }

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		synchronized (this) {
			mTouch_Count = event.getPointerCount();
			// Caps the count at one so only the first pointer is recorded; slot 1 is never
			// written, so x2 and y2 pass their initial 0.
			if (mTouch_Count >= 1) {
				mTouch_Count = 1;
			}

			for (int i = 0; i < mTouch_Count; i++) {
				mTouch_x[i] = event.getX(i);
				mTouch_y[i] = event.getY(i);
			}

			final int action = event.getActionMasked();
			// Copied now: later events overwrite the fields before the renderer thread runs this.
			final int count = mTouch_Count;
			final float x1 = mTouch_x[0], y1 = mTouch_y[0], x2 = mTouch_x[1], y2 = mTouch_y[1];

			//レンダラースレッドでタッチ処理
			queueEvent(new Runnable() {
				public void run() {
					mMyRenderer.touched(action, count, x1, y1, x2, y2);
				}
			});
		}

		// Returning true consumes every touch, so this view keeps getting the rest of each
		// gesture.
		return true;
	}
}
