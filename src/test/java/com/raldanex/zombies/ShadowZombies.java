/*
 * Makes buySuccess append the item id to a static list, so tests can assert the credited items in
 * order.
 */
package com.raldanex.zombies;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records the items that the Java side credits to the game's native side. */
@Implements(Zombies.class)
public class ShadowZombies extends ShadowActivity {
	/**
	 * Shared across tests; each test class clears it before launching.
	 */
	static final List<Integer> credited = new ArrayList<>();

	@Implementation
	protected static void buySuccess(String sku, int id) {
		// sku is ignored; only the id is kept.
		credited.add(id);
	}
}
