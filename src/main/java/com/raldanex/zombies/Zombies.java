/*
 * Hosts the cocos2d-x game and links it to two billing paths. onCreate initialises GameInterface
 * and the Purchase SDK, with PurcharListener as the SDK listener. The native game calls buy with a
 * shop sku string. buy posts it to a static main-looper handler, which maps the sku to a billing
 * index from "001" to "015" and starts GameInterface.doBilling. payCallback maps the returned
 * index back to a native item id and calls buySuccess. The static activity field, set in onCreate,
 * is shared by the handler, the callback and the exit dialog, so billing must not start before
 * onCreate runs.
 */
package com.raldanex.zombies;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Zombies extends Cocos2dxActivity {
	static{
			System.loadLibrary("casdkjni");
		    System.loadLibrary("identifyapp");
			System.loadLibrary("cocos2dcpp");
	}
	/**
	 * Set in onCreate and read by the static handler, payCallback and exitGame. It stays null
	 * until the first onCreate.
	 */
	static Activity activity = null;
	static Handler handler = null;
	private static Purchase purchase;
	private static PurcharListener pListener;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static final String LEASE_PAYCODE = "";

	/**
	 * These are the sku strings that buy accepts. The numeric suffix equals the native item id
	 * that is credited on success. For example, SHOP_DIAMOND_15 ends with item 15.
	 */
	public static final String SHOP_DIAMOND_6="com.raldanex.zombies.shop_dialog_6";
	public static final String SHOP_DIAMOND_7="com.raldanex.zombies.shop_dialog_7";
	public static final String SHOP_DIAMOND_9="com.raldanex.zombies.shop_dialog_9";
	public static final String SHOP_DIAMOND_11="com.raldanex.zombies.shop_dialog_11";
	public static final String SHOP_DIAMOND_12="com.raldanex.zombies.shop_dialog_12";
	public static final String SHOP_DIAMOND_13="com.raldanex.zombies.shop_dialog_13";
	public static final String SHOP_DIAMOND_14="com.raldanex.zombies.shop_dialog_14";
	public static final String SHOP_DIAMOND_15="com.raldanex.zombies.shop_dialog_15";
	public static final String SHOP_DIAMOND_16="com.raldanex.zombies.shop_dialog_16";
	public static final String SHOP_DIAMOND_17="com.raldanex.zombies.shop_dialog_17";
	public static final String SHOP_DIAMOND_18="com.raldanex.zombies.shop_dialog_18";
	public static final String SHOP_DIAMOND_19="com.raldanex.zombies.shop_dialog_19";
	public static final String SHOP_DIAMOND_20="com.raldanex.zombies.shop_dialog_20";
	public static final String SHOP_DIAMOND_21="com.raldanex.zombies.shop_dialog_21";
	public static final String SHOP_DIAMOND_22="com.raldanex.zombies.shop_dialog_22";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		// This assignment comes before billing setup, so callbacks raised during init see a
		// non-null activity.
		activity = this;
		GameInterface.initializeApp(this);
		pListener = new PurcharListener();
		purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		purchase.init(this, pListener);
	}
	/**
	 * Implemented in the native game library. The id selects the item to credit, and the sku is
	 * always passed as "".
	 */
	public static native void buySuccess(String sku,int id);
	public static native void buyCancel(String sku,int id);
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Zombies should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }
	static {
		
		// Maps a shop item to its billing index and starts the purchase on the main thread
		handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			// The sku travels in the message bundle under the "type" key written by buy. An sku
			// that matches no constant starts no billing.
			String sku = msg.getData().getString("type");
			
			try {
				if (sku.equals(SHOP_DIAMOND_15)) {
					// The third string is the billing index. payCallback receives it back as
					// transactionId and maps "001" to item 15 again.
					GameInterface.doBilling(activity, true, true, "001", null, payCallback);
				} else if(sku.equals(SHOP_DIAMOND_16)){
					GameInterface.doBilling(activity, true, true, "002", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_19)){
					GameInterface.doBilling(activity, true, true, "003", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_20)){
					GameInterface.doBilling(activity, true, true, "004", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_7)){
					GameInterface.doBilling(activity, true, true, "005", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_6)){
					GameInterface.doBilling(activity, true, true, "006", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_14)){
					GameInterface.doBilling(activity, true, true, "007", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_13)){
					GameInterface.doBilling(activity, true, true, "008", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_12)){
					GameInterface.doBilling(activity, true, true, "009", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_11)){
					GameInterface.doBilling(activity, true, true, "010", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_9)){
					GameInterface.doBilling(activity, true, true, "011", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_17)){
					GameInterface.doBilling(activity, true, true, "012", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_18)){
					GameInterface.doBilling(activity, true, true, "013", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_21)){
					GameInterface.doBilling(activity, true, true, "014", null, payCallback);
				}else if(sku.equals(SHOP_DIAMOND_22)){
					GameInterface.doBilling(activity, true, true, "015", null, payCallback);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			super.handleMessage(msg);
		};
		
		};
	}
	
	/**
	 * Wraps the sku in a Bundle under "type" and queues it, so the caller returns before billing
	 * starts.
	 */
	public void buy(String sku){
		Log.v("aaaa","nihao");
		Log.w("11","~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~!!");
		Log.v("11","~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~!!");
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("type", sku);
		msg.setData(data);
		handler.sendMessage(msg);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * A paycode of 1 means success and credits the item mapped from the index. 2 means failure,
	 * and any other value is treated as a cancel. Only the success branch calls buySuccess, but
	 * every branch shows a toast.
	 */
	private static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int paycode, String transactionId, Object arg2) {
			String result = "";
			switch (paycode) {
			case 1:
				result = "购买道具：[" + transactionId + "] 成功！";
				// This mapping is the inverse of the handler's sku-to-index mapping. For example,
				// "005" comes from SHOP_DIAMOND_7 and credits 7. An unknown index credits nothing
				// but still shows the success toast.
				if (transactionId.equals("001")) {
					buySuccess("",15);
				} else if (transactionId.equals("002")) {
					buySuccess("",16);
				} else if (transactionId.equals("003")) {
					buySuccess("",19);
				} else if (transactionId.equals("004")) {
					buySuccess("",20);
				} else if (transactionId.equals("005")) {
					buySuccess("",7);
				} else if (transactionId.equals("006")) {
					buySuccess("",6);
				} else if (transactionId.equals("007")) {
					buySuccess("",14);
				} else if (transactionId.equals("008")) {
					buySuccess("",13);
				} else if (transactionId.equals("009")) {
					buySuccess("",12);
				} else if (transactionId.equals("010")) {
					buySuccess("",11);
				} else if (transactionId.equals("011")) {
					buySuccess("",9);
				} else if (transactionId.equals("012")) {
					buySuccess("",17);
				} else if (transactionId.equals("013")) {
					buySuccess("",18);
				} else if (transactionId.equals("014")) {
					buySuccess("",21);
				} else if (transactionId.equals("015")) {
					buySuccess("",22);
				}
				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				result = "购买道具：[" + transactionId + "] 失败！";
				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
				break;
			default:
				result = "购买道具：[" + transactionId + "] 取消！";
				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * Shows the GameInterface exit dialog. A confirm finishes the activity and then ends the whole
	 * process. A cancel only shows a toast.
	 */
	private void exitGame() {
		// 退出方法
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				activity.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(activity, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key is always consumed and opens the exit dialog. All other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
}
