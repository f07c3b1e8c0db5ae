/* Stand-in for the MM purchase SDK's listener type (the SDK is not rebuilt here). */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap extVal);

	void onInitFinish(String code);

	void onQueryFinish(String code, HashMap extVal);

	void onUnsubscribeFinish(String code);
}
