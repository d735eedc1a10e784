/*
 * Adds up frame times read from CGlobal.frameTime into a running total that can be reset to zero
 * or restored from a saved value.
 */
package com.allanix.ColorfulCalc;

//--------------------------------------------------------------------------------------------------
//タイマークラス
//--------------------------------------------------------------------------------------------------
public class CTimer {
	private long	mSaveTime;

    CTimer() {
		initTimer();
	}

    public void initTimer() {
        mSaveTime = 0;
    }

	public void initTimer(long saveTime) {
		mSaveTime = saveTime;
	}

    public long getSaveTime() {
        return mSaveTime;
    }

    /**
     * Each call adds one frame's time, so call it once per frame; while CGlobal.onPause is set it
     * returns 0 and the total does not move.
     */
    public long getElapsedTime() {
		if (CGlobal.onPause) {
			return 0;
		}

        mSaveTime += CGlobal.frameTime;
		return mSaveTime;
	}
}
