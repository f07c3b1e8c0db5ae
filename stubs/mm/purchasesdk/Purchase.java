/* Stand-in for the MM purchase SDK (not rebuilt here): it keeps the app info and the listener, and charges nothing. */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	private static final Purchase instance = new Purchase();
	private String appId;
	private String appKey;
	private Context context;
	private OnPurchaseListener listener;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		this.context = context;
		this.listener = listener;
	}
}
