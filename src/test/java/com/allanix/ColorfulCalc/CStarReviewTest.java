/*
 * Checks the review prompt, which depends on a launch count kept under playcount in the app's
 * preference file. Each test stores a count, launches MainActivity and inspects the latest
 * AlertDialog. A stored 15 becomes 16 and prompts; OK then sets 40 and opens the app's market
 * page. Cancel keeps the incremented count. A stored 36 neither prompts nor changes. A Japanese
 * locale sets CGlobal.mLanguageJapan and gives Japanese text.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

//--------------------------------------------------------------------------------------------------
//レビュー表示のテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class CStarReviewTest {
	/**
	 * This is the same file name CUserAppDataTest checks, so the count stored here is the one the
	 * launch reads.
	 */
	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("N225ZeroPreference", Context.MODE_PRIVATE);
	}

	private static MainActivity launchWithPlayCount(int playCount) {
		// commit writes the value synchronously, so it is stored before the activity starts and
		// reads it.
		preferences().edit().putInt("playcount", playCount).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void click(int button) {
		// The dialog button hands its click to the main looper, so idle runs the listener before
		// the asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sixteenthLaunchAsksAndOkOpensTheMarket() {
		MainActivity activity = launchWithPlayCount(15);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Thank you"));
		assertEquals(16, preferences().getInt("playcount", 0));

		click(AlertDialog.BUTTON_POSITIVE);
		// 40 is past 36, a count that the last test shows is neither prompted on nor incremented.
		assertEquals(40, preferences().getInt("playcount", 0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.allanix.ColorfulCalc", intent.getDataString());
	}

	@Test
	public void cancelLeavesTheCount() {
		MainActivity activity = launchWithPlayCount(25);
		click(AlertDialog.BUTTON_NEGATIVE);
		// 25 counts up to 26 at launch, and Cancel leaves it there.
		assertEquals(26, preferences().getInt("playcount", 0));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void noPromptAndNoCountingPastTheLast() {
		launchWithPlayCount(36);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(36, preferences().getInt("playcount", 0));
	}

	@Test
	@Config(qualifiers = "ja")
	public void japaneseLocaleGetsJapaneseText() {
		// 35 counts up to 36 and still prompts, unlike a stored 36, which is not counted.
		launchWithPlayCount(35);
		assertTrue(CGlobal.mLanguageJapan);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("利用して頂き"));
	}
}
