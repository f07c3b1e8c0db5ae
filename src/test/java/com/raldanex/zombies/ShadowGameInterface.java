/*
 * Replaces the stub's billing in tests that name it in @Config, answering each doBilling at once
 * with the static result.
 */
package com.raldanex.zombies;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Billing that answers with the result a test sets: 1 is paid. */
@Implements(GameInterface.class)
public class ShadowGameInterface {
	/**
	 * Static, so it carries over between tests; tests that rely on it set it first.
	 */
	static int result = 1;

	@Implementation
	protected static void doBilling(Activity activity, boolean isRepeated, boolean useSms, String billingIndex,
			String cpParam, GameInterface.IPayCallback callback) {
		callback.onResult(result, billingIndex, null);
	}
}
