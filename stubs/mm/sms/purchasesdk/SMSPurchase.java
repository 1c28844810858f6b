/* 短信计费 SDK 的替身 (stand-in, 不连计费服务): 每笔订购都答未付费 (1201). 只有测试里的子类可以答已付费 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {
	private static SMSPurchase mInstance;// 单例

	public static synchronized SMSPurchase getInstance() {
		if (mInstance == null) {
			mInstance = new SMSPurchase();
		}
		return mInstance;
	}

	/**
	 * This stub ignores the app id and key; the SDK keeps them to identify the app for orders.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(0);
	}

	/** 结果在主线程稍后送回, 在进度框显示之后 */
	public void smsOrder(Context context, String payCode, final OnSMSPurchaseListener listener, String gpid) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(1201, new HashMap());// 未付费
			}
		});
	}
}
