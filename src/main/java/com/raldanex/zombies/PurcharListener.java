/*
 * Receives results from the purchase SDK that Zombies starts. On a successful billing result it
 * reads the paycode from the extra values and credits the matching item to the native game through
 * Zombies.buySuccess. All other callbacks are left empty.
 */
package com.raldanex.zombies;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class PurcharListener implements OnPurchaseListener{
	private Activity activity;
	private Handler handler;

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}
	
	@Override
	public void onBeforeApply() {
		
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	/**
	 * Only result codes "1030000" and "1020000" reach the paycode mapping. Any other code returns
	 * without crediting anything. extVal must hold a "Paycode" entry, because equals is then
	 * called on it.
	 */
	@Override
	public void onBillingFinish(String arg0, HashMap extVal) {
		// 支付成功
		if (arg0.equals("1030000") || arg0.equals("1020000")) {
			String Paycode = (String) extVal.get("Paycode");
			System.out.println(Paycode);
			// 刷新用户计费点
			if (Paycode.equals("30000919402601")) {
				// The first four paycodes credit their item only for "1030000". A "1020000" result
				// for them falls through silently. For example, paycode ...601 with "1030000"
				// credits item 15.
				if (arg0.equals("1030000")) {
					Zombies.buySuccess("", 15);
				}
			} else if (Paycode.equals("30000919402602")) {
				if (arg0.equals("1030000")) {
					Zombies.buySuccess("", 16);
				}
			} else if (Paycode.equals("30000919402603")) {
				if (arg0.equals("1030000")) {
					Zombies.buySuccess("", 19);
				}
			} else if (Paycode.equals("30000919402604")) {
				
				if (arg0.equals("1030000")) {
					Zombies.buySuccess("", 20);
				}
			} else if (Paycode.equals("30000919402605")) {
				// From here on, paycodes credit their item under either success code. For example,
				// ...605 credits item 7.
				Zombies.buySuccess("", 7);
			} else if (Paycode.equals("30000919402606")) {
				Zombies.buySuccess("", 6);
			} else if (Paycode.equals("30000919402607")) {
				Zombies.buySuccess("", 14);
			} else if (Paycode.equals("30000919402608")) {
				Zombies.buySuccess("", 13);
			} else if (Paycode.equals("30000919402609")) {
				Zombies.buySuccess("", 12);
			} else if (Paycode.equals("30000919402610")) {
				Zombies.buySuccess("", 11);
			} else if (Paycode.equals("30000919402611")) {
				Zombies.buySuccess("", 9);
			} else if (Paycode.equals("30000919402612")) {
				Zombies.buySuccess("", 17);
			} else if (Paycode.equals("30000919402613")) {
				Zombies.buySuccess("", 18);
			} else if (Paycode.equals("30000919402614")) {
				Zombies.buySuccess("", 21);
			} else if (Paycode.equals("30000919402615")) {
				Zombies.buySuccess("", 22);
			}
		}
	}

	@Override
	public void onInitFinish(String arg0) {
	}

	@Override
	public void onQueryFinish(String arg0, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(String arg0) {
	}
	
}
