/*
 * Checks CUserAppData's static helpers for int, long, boolean, float and String. Each value
 * written must appear in the N225ZeroPreference file through SharedPreferences and come back
 * through the read helpers. delete must remove only its own key, and deleteAll must empty the
 * file.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//--------------------------------------------------------------------------------------------------
//ユーザーデータのテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class CUserAppDataTest {
	@Test
	public void eachTypeIsStoredInTheAppsPreferenceFileAndDeleted() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SharedPreferences file = activity.getSharedPreferences("N225ZeroPreference", Context.MODE_PRIVATE);

		CUserAppData.writeInt("i", 7);
		// 1L << 40 is beyond int range, so a value narrowed to int on the way would fail.
		CUserAppData.writeLong("l", 1L << 40);
		CUserAppData.writeBool("b", true);
		CUserAppData.writeFloat("f", 0.25f);
		CUserAppData.writeString("s", "text");

		assertEquals(7, file.getInt("i", 0));
		assertEquals(1L << 40, file.getLong("l", 0));
		assertTrue(file.getBoolean("b", false));
		assertEquals(0.25f, file.getFloat("f", 0), 0);
		assertEquals("text", file.getString("s", null));
		// Reading back through the helpers checks that they use the same file and keys as the
		// writes.
		assertEquals(7, CUserAppData.readInt("i", 0));
		assertEquals(1L << 40, CUserAppData.readLong("l", 0));
		assertTrue(CUserAppData.readBool("b", false));
		assertEquals(0.25f, CUserAppData.readFloat("f", 0), 0);
		assertEquals("text", CUserAppData.readString("s", null));

		CUserAppData.delete("i");
		// A removed key returns the caller's default, here -1.
		assertEquals(-1, CUserAppData.readInt("i", -1));
		// Other keys survive a single delete.
		assertTrue(file.contains("s"));

		CUserAppData.deleteAll();
		assertTrue(file.getAll().isEmpty());
		// With the file empty, the read falls back to the given default false.
		assertFalse(CUserAppData.readBool("b", false));
	}
}
