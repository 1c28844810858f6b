/* 短信计费 SDK 的替身 (stand-in): 计费结果的回调接口 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap result);// 计费结束

	void onInitFinish(int code);// 初始化结束
}
