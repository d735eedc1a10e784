/*
 * Owns the one banner view for an activity. startAdnet creates it, adds it over the existing
 * content, requests an ad and hides it unless the screen is portrait. The remaining methods pass
 * visibility changes and lifecycle calls to that view.
 */
package com.allanix.ColorfulCalc;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

//--------------------------------------------------------------------------------------------------
//広告管理クラス
//--------------------------------------------------------------------------------------------------
public class AdManager {
	private Activity	mActivity;
	/**
	 * This stays null until startAdnet runs, and every other method dereferences it, so startAdnet
	 * must be called first.
	 */
	private AdView		mAdView;

	public AdManager(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Puts the banner at the bottom centre over the GL view; it starts hidden in landscape.
	 */
	public void startAdnet() {
		mAdView = new AdView(mActivity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(mActivity.getString(R.string.banner_ad_unit_id));
		mActivity.addContentView(mAdView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// The ad is requested before any hiding, so a banner that starts hidden has already loaded
		// and only needs to become visible.
		mAdView.loadAd(new AdRequest.Builder().build());
		// This reads the shared orientation flag, so the flag must be set before startAdnet is
		// called.
		if (!CGlobal.mScreenOrientationPortrait) {
			setHideBanner(true);
		}
	}

	public void setHideBanner(boolean hide) {
		// GONE rather than INVISIBLE, so a hidden banner takes no layout space.
		mAdView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	public void onRestartAdManager() {
		// The same view is reused, and each call sends it a fresh request.
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	public void onResumeAdManager() {
		mAdView.resume();
	}

	public void onPauseAdManager() {
		mAdView.pause();
	}

	public void onDestroyAdManager() {
		mAdView.destroy();
	}
}
