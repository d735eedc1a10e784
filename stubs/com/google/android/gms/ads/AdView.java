// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain view that shows
// a solid grey placeholder bar of the banner's size, so the banner's place can be seen. It loads
// and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private static final int PLACEHOLDER_COLOR = 0xFF808080;
	private AdSize	mAdSize;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(PLACEHOLDER_COLOR);
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mAdSize == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (mAdSize.getWidth() * density), (int) (mAdSize.getHeight() * density));
	}
}
