package com.allanix.ColorfulCalc;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

//--------------------------------------------------------------------------------------------------
//テスト用: GLES20 の頂点アップロードと描画を記録するシャドウ
//--------------------------------------------------------------------------------------------------
@Implements(GLES20.class)
public class ShadowGLES20Capture extends ShadowGLES20 {
	/**
	 * One draw call: the texture bound at the time and the vertex arrays uploaded since the last
	 * draw, in upload order (position first).
	 */
	public static class Draw {
		public int			mTexture;
		public List<float[]>	mAttribs = new ArrayList<>();
	}

	public static final List<Draw> sDraws = new ArrayList<>();
	private static Draw	sPending = new Draw();
	private static int	sBoundTexture;

	@Implementation
	protected static void glBindTexture(int target, int texture) {
		sBoundTexture = texture;
	}

	@Implementation
	protected static void glVertexAttribPointer(int indx, int size, int type, boolean normalized, int stride, Buffer ptr) {
		FloatBuffer buffer = ((FloatBuffer) ptr).duplicate();
		float[] values = new float[buffer.remaining()];
		buffer.get(values);
		sPending.mAttribs.add(values);
	}

	@Implementation
	protected static void glDrawArrays(int mode, int first, int count) {
		sPending.mTexture = sBoundTexture;
		sDraws.add(sPending);
		sPending = new Draw();
	}

	@Resetter
	public static void reset() {
		sDraws.clear();
		sPending = new Draw();
		sBoundTexture = 0;
	}
}
