/*
 * Checks CSound against Robolectric's SoundPool shadow. After onResume and load, play must reach
 * the pool, while with volume 0 it must not. onPause must leave the static mSoundPool field null.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

//--------------------------------------------------------------------------------------------------
//サウンドのテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class CSoundTest {
	// Any resource id: the host's SoundPool records it and decodes no sound.
	private static final int SOUND_RES = R.layout.activity_main;

	@Test
	public void loadedSoundPlaysUnlessMutedAndPauseReleasesThePool() {
		Robolectric.buildActivity(MainActivity.class).setup();
		CSound sound = new CSound();
		sound.onResume();
		// The sound goes into slot 0, the same index that play(0) uses.
		sound.load(0, SOUND_RES);
		// The pool is read from CSound's private static field, so the shadow belongs to the pool
		// CSound actually plays through.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(CSound.class, "mSoundPool"));

		sound.play(0);
		assertTrue(pool.wasResourcePlayed(SOUND_RES));

		// Clears the earlier play so the next check sees only the muted call.
		pool.clearPlayed();
		sound.volume(0.0f);
		sound.play(0);
		assertFalse(pool.wasResourcePlayed(SOUND_RES));

		sound.onPause();
		assertNull(ReflectionHelpers.getStaticField(CSound.class, "mSoundPool"));
	}
}
