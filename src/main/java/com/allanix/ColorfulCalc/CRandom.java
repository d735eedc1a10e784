package com.allanix.ColorfulCalc;

public class CRandom {
	private long		mSeed = 1;
	public CRandom() {
		}
	public void setSeed(long seed) {
		mSeed = seed;
	}
	public int nextInt(int bound)
	{
		int r;

		mSeed = mSeed ^ (mSeed << 21);
		mSeed = mSeed ^ (mSeed >>> 35);
		mSeed = mSeed ^ (mSeed << 4);
		// The result lies in 0..|bound|-1; a bound of zero throws ArithmeticException.
		r = (int)(mSeed % bound);

		if(r < 0)
			{
			r = r * -1;
			}

		return r;
		}
}
