package com.allanix.ColorfulCalc;

//--------------------------------------------------------------------------------------------------
//タイマークラス
//--------------------------------------------------------------------------------------------------
public class CTimer {
	private long	SaveTime;

    CTimer() {
		initTimer();
	}

    public void initTimer() {
        SaveTime = 0;
    }

	/**
	 * Resumes from a previously saved total, such as the value from getSaveTime.
	 */
	public void initTimer(long mSaveTime) {
		this.SaveTime = mSaveTime;
	}

    public long getSaveTime() {
        return SaveTime;
    }

    /**
     * Adds one frame's time on every call, so calling it twice in a frame counts that frame twice.
     * While paused it returns 0, not the running total.
     */
    public long getElapsedTime() {
		if (CGlobal.onPause) {
			return 0;
		}

        SaveTime += CGlobal.frameTime;
		return SaveTime;
	}
}
