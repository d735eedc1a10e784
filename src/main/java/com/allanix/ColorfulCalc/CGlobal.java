/*
 * Static state shared across the app's classes and read directly by tests: the activity and
 * context, frame timing, the pause flag and the orientation and language flags.
 */
package com.allanix.ColorfulCalc;

import android.app.Activity;
import android.content.Context;

//--------------------------------------------------------------------------------------------------
//グローバルクラス
//--------------------------------------------------------------------------------------------------
public class CGlobal {
	public static Activity	mainActivity;
	public static Context	mContext;
	/**
	 * baseTime is the millisecond clock at the previous frame; frameTime is the gap between the
	 * last two frames; onDrawFrame writes both.
	 */
	public static long		baseTime;
	public static long		frameTime;
	public static boolean	onPause;
	public static boolean	mScreenOrientationPortrait;
	public static boolean	mLanguageJapan;
}
