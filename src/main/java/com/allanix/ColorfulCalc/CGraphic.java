/*
 * Draws textured quads, single points and lines with OpenGL ES 2.0 through two shader programs,
 * using static state shared by every caller. The screen-size setters must run first, then
 * initGL_Texture2D and initGL_PointLine with a GL context current, which compile the programs and
 * store their attribute locations. Before drawing, shaderEnableTexture2D or shaderEnablePointLine
 * selects a program and enables its attributes: drawTexture needs the first, and drawPoint and
 * drawLine need the second. Each draw call writes its vertices into fixed static arrays, copies
 * them into direct buffers and issues one glDrawArrays. loadTexture uploads a bitmap resource and
 * returns the texture name that drawTexture takes.
 */
package com.allanix.ColorfulCalc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CGraphic {
	/**
	 * Caller coordinates are divided by these to reach clip space, which spans -1..1: positions by
	 * the half sizes, quad sizes by the full sizes. They are set from outside and must be nonzero
	 * before any draw, or the vertices become infinite or NaN.
	 */
	private static float mScreenGLWidth, mScreenGLHeight;
	private static float mScreenGLWidthHalf, mScreenGLHeightHalf;

	public static void setScreenGLHeight(float val) {
		mScreenGLHeight = val;
	}

	public static void setScreenGLWidth(float val) {
		mScreenGLWidth = val;
	}

	public static void setScreenGLHeightHalf(float val) {
		mScreenGLHeightHalf = val;
	}

	public static void setScreenGLWidthHalf(float val) {
		mScreenGLWidthHalf = val;
	}

	public static float getScreenGLHeight() {
		return mScreenGLHeight;
	}

	public static float getScreenGLWidth() {
		return mScreenGLWidth;
	}

	public static float getScreenGLHeightHalf() {
		return mScreenGLHeightHalf;
	}

	public static float getScreenGLWidthHalf() {
		return mScreenGLWidthHalf;
	}

	//IDs
	private static int shaderProgram2D;
	/**
	 * These are filled in by the init methods and reused by every draw, and glGetAttribLocation
	 * gives -1 for a name the linked program does not use.
	 */
	private static int attribPosition2D;
	private static int attribTexCoord2D;
	private static int attribColor2D;
	private static int uniformTexture2D;
	private static int shaderProgramPointLine;
	private static int attribPositionPL;
	private static int attribColorPL;
	private static int attribPointSizePL;

	//バッファ
	private static float vertices2D[] = {
		0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f
	};
	private static float coords2D[] = {
		0.0f,0.0f,
		0.0f,0.0f,
		0.0f,0.0f,
		0.0f,0.0f
	};
	private static float color2D[] = {
		0.0f,0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,0.0f
	};
	/**
	 * Each direct buffer holds exactly as many floats as its array, so the put() in a draw call
	 * overwrites all of it. The arrays and buffers are scratch space reused by every call.
	 */
	private static FloatBuffer vertexBuffer2D = makeFloatBuffer(vertices2D);
	private static FloatBuffer uvBuffer2D = makeFloatBuffer(coords2D);
	private static FloatBuffer colorBuffer2D = makeFloatBuffer(color2D);

	private static float[] verticesP = {
		0.0f,0.0f
	};
	private static float[] colorP = {
		0.0f,0.0f,0.0f,0.0f
	};
	private static float[] pointSizeP = {
		0.0f
	};
	private static FloatBuffer vertexBufferP = makeFloatBuffer(verticesP);
	private static FloatBuffer colorBufferP = makeFloatBuffer(colorP);
	private static FloatBuffer pointSizeBufferP = makeFloatBuffer(pointSizeP);

	private static float[] verticesL = {
		0.0f,0.0f,
		0.0f,0.0f
	};
	private static float[] colorL = {
		0.0f,0.0f,0.0f,0.0f,
		0.0f,0.0f,0.0f,0.0f
	};
	private static FloatBuffer vertexBufferL = makeFloatBuffer(verticesL);
	private static FloatBuffer colorBufferL = makeFloatBuffer(colorL);

    /**
     * Positions arrive already in clip space and pass through untouched, so there is no projection
     * matrix; drawTexture does the pixel-to-clip conversion on the CPU.
     */
    private static final String VERTEX_CODE2D =
        "attribute vec4 a_Position;" +
        "attribute vec2 a_TexCoord;"+
        "attribute vec4 a_Color;"+
        "varying vec4 v_Color;"+
        "varying vec2 v_TexCoord;"+
        "void main(){" +
        "   gl_Position = a_Position;"+
        "   v_TexCoord = a_TexCoord;"+
        "   v_Color = a_Color;" +
        "}";

    /**
     * Each texel is multiplied per channel by the vertex color, so a color of (1,1,1,1) shows the
     * texture as is, and a = 0.5 halves its alpha.
     */
    private static final String FRAGMENT_CODE2D =
        "precision mediump float;"+
        "uniform sampler2D s_Texture;"+
        "varying vec4 v_Color;"+
        "varying vec2 v_TexCoord;"+
        "void main(){" +
        "vec4 color = texture2D(s_Texture,v_TexCoord);"+
        "gl_FragColor= vec4(color.r * v_Color.r,color.g * v_Color.g,color.b * v_Color.b,color.a * v_Color.a) ;" +
        "}";

	/**
	 * Point size is a per-vertex attribute rather than a uniform, so drawPoint supplies it through
	 * its own one-float buffer.
	 */
	private static final String VERTEX_CODEPL =
    	"attribute vec4 a_Position;" +
    	"attribute vec4 a_Color;"+
    	"attribute float a_PointSize;"+
    	"varying vec4 v_Color;"+
    	"void main(){" +
    	"   gl_Position = a_Position;"+
    	"   v_Color = a_Color;"+
		"gl_PointSize = a_PointSize;"+
    	"}";
	private static final String FRAGMENT_CODEPL =
    	"precision mediump float;"+
    	"varying vec4 v_Color;"+
    	"void main(){" +
    	"gl_FragColor= v_Color;" +
    	"}";

	public static void initGL_Texture2D() {
		int vShaderId		= loadShader(GLES20.GL_VERTEX_SHADER,	VERTEX_CODE2D);
		int fShaderId		= loadShader(GLES20.GL_FRAGMENT_SHADER,	FRAGMENT_CODE2D);

		shaderProgram2D 	= GLES20.glCreateProgram();
		GLES20.glAttachShader(shaderProgram2D , vShaderId);
		GLES20.glAttachShader(shaderProgram2D , fShaderId);
		GLES20.glLinkProgram(shaderProgram2D);
	    // Deleting after linking only flags the shaders; they are freed once the program is, and
	    // the linked program keeps working.
	    GLES20.glDeleteShader(vShaderId);
	    GLES20.glDeleteShader(fShaderId);
	    attribPosition2D 	= GLES20.glGetAttribLocation(shaderProgram2D,"a_Position");
	    attribTexCoord2D 	= GLES20.glGetAttribLocation(shaderProgram2D,"a_TexCoord");
	    attribColor2D 		= GLES20.glGetAttribLocation(shaderProgram2D,"a_Color");
		uniformTexture2D	= GLES20.glGetUniformLocation(shaderProgram2D,"s_Texture");
	}

	public static void initGL_PointLine() {
		int vShaderId		= loadShader(GLES20.GL_VERTEX_SHADER,	VERTEX_CODEPL);
		int fShaderId		= loadShader(GLES20.GL_FRAGMENT_SHADER,	FRAGMENT_CODEPL);

		shaderProgramPointLine = GLES20.glCreateProgram();
		GLES20.glAttachShader(shaderProgramPointLine , vShaderId);
		GLES20.glAttachShader(shaderProgramPointLine , fShaderId);
		GLES20.glLinkProgram(shaderProgramPointLine);
	    GLES20.glDeleteShader(vShaderId);
	    GLES20.glDeleteShader(fShaderId);
	    attribPositionPL 	= GLES20.glGetAttribLocation(shaderProgramPointLine,"a_Position");
	    attribColorPL 		= GLES20.glGetAttribLocation(shaderProgramPointLine,"a_Color");
	    attribPointSizePL 	= GLES20.glGetAttribLocation(shaderProgramPointLine,"a_PointSize");
	}

	/**
	 * The draw methods neither select a program nor enable attributes, so this must come before
	 * drawTexture whenever the point/line program was used last.
	 */
	public static void shaderEnableTexture2D() {
		GLES20.glUseProgram(shaderProgram2D);
		GLES20.glEnableVertexAttribArray(attribPosition2D);
		GLES20.glEnableVertexAttribArray(attribTexCoord2D);
		GLES20.glEnableVertexAttribArray(attribColor2D);
	}

	public static void shaderEnablePointLine() {
		GLES20.glUseProgram(shaderProgramPointLine);
		GLES20.glEnableVertexAttribArray(attribPositionPL);
		GLES20.glEnableVertexAttribArray(attribColorPL);
		GLES20.glEnableVertexAttribArray(attribPointSizePL);
	}

    private static int loadShader(int type, String shaderCode){

        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        int shader = GLES20.glCreateShader(type);

        // add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

 		return shader;
    }

	/**
	 * The buffer is direct and in native order so GL can read it in place.
	 */
	private static FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * Float.BYTES);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

/*****************************************************************************************************
											テクスチャ
*****************************************************************************************************/
	public static void drawTexture(int id,float x,float y,float w,float h,float tx,float ty,float tw,float th,float r,float g,float b,float a) {
		int idx = 0;
		float gw,gh,gx,gy;

        // Sizes are divided by the full screen size and positions by the half size, so gw and gh
        // are half-extents in clip units and (x, y) is the quad's centre measured from the screen
        // centre. Example: width 480, w = 100 and x = 0 give gw ≈ 0.208, a quad from -0.208 to
        // 0.208, which is 0.417 × 240 = 100 pixels wide.
        gw = w/mScreenGLWidth;
        gh = h/mScreenGLHeight;
        gx = x/mScreenGLWidthHalf;
        gy = y/mScreenGLHeightHalf;

        //Vertex
		vertices2D[0 + (idx*3)] = gx - gw;
		vertices2D[1 + (idx*3)] = gy + gh;
		vertices2D[2 + (idx*3)] = 0.0f ;
		idx++;
		vertices2D[0 + (idx*3)] = gx - gw;
		vertices2D[1 + (idx*3)] = gy - gh;
		vertices2D[2 + (idx*3)] = 0.0f ;
		idx++;
		vertices2D[0 + (idx*3)] = gx + gw;
		vertices2D[1 + (idx*3)] = gy + gh;
		vertices2D[2 + (idx*3)] = 0.0f ;
		idx++;
		vertices2D[0 + (idx*3)] = gx + gw;
		vertices2D[1 + (idx*3)] = gy - gh;
		vertices2D[2 + (idx*3)] = 0.0f ;

		//TexCoord
		idx = 0;
		// (tx, ty) goes on the top-left corner and ty + th on the bottom, so t grows downward,
		// matching GLUtils, which uploads the bitmap's top row first; the values are normalised
		// texture coordinates, not pixels.
		coords2D[0 + (idx*2)] = tx;
		coords2D[1 + (idx*2)] = ty;
		idx++;
		coords2D[0 + (idx*2)] = tx;
		coords2D[1 + (idx*2)] = ty + th;
		idx++;
		coords2D[0 + (idx*2)] = tx + tw;
		coords2D[1 + (idx*2)] = ty;
		idx++;
		coords2D[0 + (idx*2)] = tx + tw;
		coords2D[1 + (idx*2)] = ty + th;

        //Color
        for(idx = 0;idx < color2D.length;)
                {
                color2D[idx++] = r;
                color2D[idx++] = g;
                color2D[idx++] = b;
                color2D[idx++] = a;
                }
		// put() leaves the position at the end of the buffer, and resetting it to 0 makes GL read
		// from the first float.
		vertexBuffer2D.put(vertices2D).position(0);
		uvBuffer2D.put(coords2D).position(0);
		colorBuffer2D.put(color2D).position(0);
		// The sampler uniform names unit 0, and the texture is bound there, on every call.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
		GLES20.glUniform1i(uniformTexture2D,0);

		GLES20.glVertexAttribPointer(attribPosition2D, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer2D);
		GLES20.glVertexAttribPointer(attribTexCoord2D, 2, GLES20.GL_FLOAT, false, 0, uvBuffer2D);
		GLES20.glVertexAttribPointer(attribColor2D, 4, GLES20.GL_FLOAT, false, 0, colorBuffer2D);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}


/*****************************************************************************************************
											ポイントライン
*****************************************************************************************************/
	public static void drawPoint(float x,float y,float ps,float r,float g,float b,float a) {
		// Only the position is scaled to clip space; ps goes straight to gl_PointSize, which is in
		// pixels.
		verticesP[0] = x / mScreenGLWidthHalf;
		verticesP[1] = y / mScreenGLHeightHalf;
		colorP[0] = r;
		colorP[1] = g;
		colorP[2] = b;
		colorP[3] = a;
		pointSizeP[0] = ps;

		vertexBufferP.put(verticesP).position(0);
		colorBufferP.put(colorP).position(0);
		pointSizeBufferP.put(pointSizeP).position(0);

		GLES20.glVertexAttribPointer(attribPositionPL, 2, GLES20.GL_FLOAT, false, 0, vertexBufferP);
		GLES20.glVertexAttribPointer(attribColorPL, 4, GLES20.GL_FLOAT, false, 0, colorBufferP);
		GLES20.glVertexAttribPointer(attribPointSizePL, 1, GLES20.GL_FLOAT, false, 0, pointSizeBufferP);
	    GLES20.glDrawArrays(GLES20.GL_POINTS, 0, 1);
	    }

	public static void drawLine(float x1,float y1,float x2,float y2,float width,float r,float g,float b,float a) {
		verticesL[0] = x1 / mScreenGLWidthHalf;
		verticesL[1] = y1 / mScreenGLHeightHalf;
		verticesL[2] = x2 / mScreenGLWidthHalf;
		verticesL[3] = y2 / mScreenGLHeightHalf;
		// Both endpoints get the same RGBA, so the line has one flat color.
		colorL[0] = r;
		colorL[1] = g;
		colorL[2] = b;
		colorL[3] = a;
		colorL[4] = r;
		colorL[5] = g;
		colorL[6] = b;
		colorL[7] = a;

		vertexBufferL.put(verticesL).position(0);
		colorBufferL.put(colorL).position(0);

		GLES20.glVertexAttribPointer(attribPositionPL, 2, GLES20.GL_FLOAT, false, 0, vertexBufferL);
		GLES20.glVertexAttribPointer(attribColorPL, 4, GLES20.GL_FLOAT, false, 0, colorBufferL);
		GLES20.glLineWidth(width);
		// A line has no point size, and the one-float point-size array would be read past its end.
		GLES20.glDisableVertexAttribArray(attribPointSizePL);
	    GLES20.glDrawArrays(GLES20.GL_LINES, 0, 2);
		// Re-enabling restores the state shaderEnablePointLine set up, so a later drawPoint still
		// gets its size attribute.
		GLES20.glEnableVertexAttribArray(attribPointSizePL);
	    }

/*****************************************************************************************************
											共通
*****************************************************************************************************/
	public static int loadTexture(Resources res,int resId) {
		Bitmap image;
		int[]  textureIdSave;

		image = BitmapFactory.decodeResource(res,resId);
		// A resource that cannot be decoded gives 0, which glGenTextures never returns as a name,
		// so callers can test for failure.
		if(image == null)
			return 0;
		textureIdSave = new int[1];
		GLES20.glGenTextures(1, textureIdSave, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdSave[0]);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);
		// The default minifying filter uses mipmaps, which are never generated here; without a
		// non-mipmap filter the texture would be incomplete and sample as black.
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		// texImage2D has already copied the pixels into GL, so the bitmap's memory can be freed at
		// once; the new texture stays bound on return.
		image.recycle();
		return textureIdSave[0];
	}

}
