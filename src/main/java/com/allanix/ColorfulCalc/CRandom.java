package com.allanix.ColorfulCalc;

public class CRandom {
	private long		mSeed = 1;
	public CRandom() {
		}
	public void setSeed(long lv) {
		mSeed = lv;
	}
	public int nextInt(int l)
	{
		int r;

		mSeed = mSeed ^ (mSeed << 21);
		mSeed = mSeed ^ (mSeed >>> 35);
		mSeed = mSeed ^ (mSeed << 4);
		// The result lies in 0..|l|-1; an l of zero throws ArithmeticException.
		r = (int)(mSeed % l);

		if(r < 0)
			{
			r = r * -1;
			}

		return r;
		}
}
