package com.allanix.ColorfulCalc;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
	/**
	 * As in GL, attribute locations count from 0 in each program, while the enabled arrays and
	 * their pointers (index to floats held and floats per vertex) are shared by all programs.
	 */
	private static final Map<Integer, List<String>> sAttribNames = new HashMap<>();
	private static final Set<Integer> sEnabled = new HashSet<>();
	private static final Map<Integer, int[]> sPointers = new HashMap<>();
	private static int	sProgram;

	@Implementation
	protected static int glGetAttribLocation(int program, String name) {
		List<String> names = sAttribNames.computeIfAbsent(program, p -> new ArrayList<>());
		if (!names.contains(name))
			names.add(name);
		return names.indexOf(name);
	}

	@Implementation
	protected static void glUseProgram(int program) {
		sProgram = program;
	}

	@Implementation
	protected static void glEnableVertexAttribArray(int index) {
		sEnabled.add(index);
	}

	@Implementation
	protected static void glDisableVertexAttribArray(int index) {
		sEnabled.remove(index);
	}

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
		sPointers.put(indx, new int[] {values.length, size});
	}

	@Implementation
	protected static void glDrawArrays(int mode, int first, int count) {
		// GL reads each enabled array of the program for every vertex drawn.
		int attribCount = sAttribNames.getOrDefault(sProgram, List.of()).size();
		for (int i = 0; i < attribCount; i++) {
			int[] pointer = sPointers.getOrDefault(i, new int[2]);
			if (sEnabled.contains(i) && pointer[0] < (first + count) * pointer[1])
				throw new IndexOutOfBoundsException("attribute " + i + " read past its buffer");
		}
		sPending.mTexture = sBoundTexture;
		sDraws.add(sPending);
		sPending = new Draw();
	}

	/**
	 * Robolectric resets no shadow named only in @Config, so each test calls this itself.
	 */
	public static void reset() {
		sDraws.clear();
		sPending = new Draw();
		sBoundTexture = 0;
		sEnabled.clear();
		sPointers.clear();
	}
}
