/*
 * Drives the billing listener that launching the Zombies activity registers with the Purchase
 * singleton, and checks which item ids reach ShadowZombies.credited. Each test gets an empty list
 * and a fresh activity, then feeds billing results through finish.
 */
package com.raldanex.zombies;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowZombies.class)
public class PurcharListenerTest {
	private PurcharListener listener;

	@Before
	public void launch() {
		// credited is static and outlives earlier tests, so it is emptied before the activity is
		// set up.
		ShadowZombies.credited.clear();
		Robolectric.buildActivity(Zombies.class).setup();
		// Purchase keeps the listener in a private field, so it is read by reflection; renaming
		// that field breaks this lookup.
		listener = ReflectionHelpers.getField(Purchase.getInstance(), "listener");
	}

	private void finish(String code, String paycode) {
		HashMap<String, String> extVal = new HashMap<>();
		extVal.put("Paycode", paycode);
		listener.onBillingFinish(code, extVal);
	}

	@Test
	public void launchRegistersTheListenerThatCreditsPaidItems() {
		finish("1030000", "30000919402602");
		assertEquals(Arrays.asList(16), ShadowZombies.credited);
	}

	@Test
	public void onlyTheSuccessCodeCreditsTheFirstFourPaycodes() {
		finish("1030000", "30000919402601");
		finish("1030000", "30000919402611");
		finish("1020000", "30000919402601");
		finish("1020000", "30000919402605");
		finish("1040000", "30000919402605");
		// Five results go in, but only three ids are expected, in the order of the calls that
		// credit.
		assertEquals(Arrays.asList(15, 9, 7), ShadowZombies.credited);
	}
}
