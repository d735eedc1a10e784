/*
 * Checks CRandom's bounded results. Over 1000 calls, alternating bound 7 and -7, every result must
 * lie in 0 to 6 and all seven values must appear. Two generators given the same seed must return
 * the same sequence, and a bound of 0 must throw ArithmeticException.
 */
package com.allanix.ColorfulCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//--------------------------------------------------------------------------------------------------
//乱数のテスト
//--------------------------------------------------------------------------------------------------
@RunWith(RobolectricTestRunner.class)
public class CRandomTest {
	@Test
	public void staysInRangeRepeatsForASeedAndRejectsZero() {
		Robolectric.buildActivity(MainActivity.class).setup();
		CRandom random = new CRandom();
		CRandom same = new CRandom();
		random.setSeed(12345);
		same.setSeed(12345);
		boolean[] seen = new boolean[7];
		for (int i = 0; i < 1000; i++) {
			// The test requires a negative bound to give the same 0 to 6 range as a positive one.
			int r = random.nextInt(i % 2 == 0 ? 7 : -7);
			assertTrue(r >= 0 && r < 7);
			seen[r] = true;
			assertEquals(r, same.nextInt(i % 2 == 0 ? 7 : -7));
		}
		// Seeing every value shows the whole range is reached, not only that results stay inside
		// it.
		for (boolean s : seen) {
			assertTrue(s);
		}
		assertThrows(ArithmeticException.class, () -> random.nextInt(0));
	}
}
