/*
 * Entry activity that fills shared state in CGlobal, builds the GL surface and its renderer,
 * starts ads and runs the rating prompt, then forwards lifecycle events to the surface, the
 * renderer and the ad manager. onCreate sets the CGlobal fields (activity, base time, frame time,
 * pause flag, orientation and language) before creating anything that may read them; CStarReview
 * in particular reaches preferences through CGlobal.mainActivity, so it runs last.
 */
package com.allanix.ColorfulCalc;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

//--------------------------------------------------------------------------------------------------
//メインアクティビティ
//--------------------------------------------------------------------------------------------------
public class MainActivity extends Activity {
	/**
	 * Store address opened when the user accepts the rating prompt.
	 */
	private static final String MARKET_URL = "market://details?id=com.allanix.ColorfulCalc";
	private	MyRenderer		mRenderer;
	private AdManager mAdManager;
	private	MyGLSurfaceView	glSurfaceView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); // 音量調節をメディアに設定

    	//画面のサイズを取得
		Display disp = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		// The density from these metrics is later passed to the renderer.
		disp.getMetrics(dm);

    	//スクリーンを常にオン
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    	//ピクセルフォーマット設定
        getWindow().setFormat(PixelFormat.RGBA_8888);

    	//メインアクティビティの取得
    	CGlobal.mainActivity = this;

    	//タイマー取得
    	CGlobal.baseTime = System.currentTimeMillis();

        // Starts with no accumulated frame time and not paused; CTimer.getElapsedTime reads both.
        CGlobal.frameTime = 0;
		CGlobal.onPause = false;

		//スクリーンが縦か横か
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			CGlobal.mScreenOrientationPortrait = true;
		} else {
			CGlobal.mScreenOrientationPortrait = false;
		}

		//言語判断
		if (Locale.getDefault().getLanguage().equals("ja")) {
			CGlobal.mLanguageJapan = true;
		} else {
			CGlobal.mLanguageJapan = false;
		}
		// The layout must be inflated before findViewById can return the GL surface view.
		setContentView(R.layout.activity_main);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		mAdManager = new AdManager(this);
		mRenderer = new MyRenderer(this,dm.density);
		glSurfaceView = findViewById(R.id.MyGLSurfaceViewMain);
		// The GLES 2.0 context and an 8-bit RGBA config with a 16-bit depth buffer and no stencil
		// must be chosen before setRenderer, which starts the render thread.
		glSurfaceView.setEGLContextClientVersion(2);
		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		glSurfaceView.setRenderer(mRenderer);

		//広告表示
		mAdManager.startAdnet();

		//レビュー表示
		new CStarReview(MARKET_URL).start(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();

		//広告リスタート
		mAdManager.onRestartAdManager();
	}

	@Override
	public void onResume() {
		super.onResume();

		//コンテキスト回復
		glSurfaceView.onResume();

		// GLSurfaceView needs onResume and onPause forwarded from the activity; the renderer is
		// told after the surface in both cases.
		mRenderer.onResumeSub();

		//広告リジューム
		mAdManager.onResumeAdManager();
	}

	@Override
	public void onPause() {
		super.onPause();

		//コンテキスト更新
		glSurfaceView.onPause();

		mRenderer.onPauseSub();

		//広告ポーズ
		mAdManager.onPauseAdManager();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//スクリーンの方向の取得
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			CGlobal.mScreenOrientationPortrait = true;
			// The banner shows in portrait and hides in landscape, alongside the orientation flag
			// kept in CGlobal.
			mAdManager.setHideBanner(false);
		} else {
			CGlobal.mScreenOrientationPortrait = false;
			mAdManager.setHideBanner(true);
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Ads are torn down before the activity's own destroy runs.
		mAdManager.onDestroyAdManager();

		super.onDestroy();
	}
}
