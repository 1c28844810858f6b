/*
 * Receives the SMS purchase SDK's callbacks for MMPay and turns each finished purchase into one of
 * two messages for the Handler that MMPay was given, then closes MMPay's waiting dialog.
 */
package raltelio.game.tank.MMPay;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";// 标识符
	private Handler mHandler; // 消息传输处理者
	private MMPay mmPay; // MMPay 实例

	public IAPListener(MMPay mmPay, Handler handler) {
		this.mmPay = mmPay;
		this.mHandler = handler;
	}

	/**
	 * 计费结束后将结果代码发送给 Handler
	 */
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);

		// Codes 1001 and 1214 both count as success and become message 1001; every other code
		// becomes 1201, which billing's handler treats as failure.
		if (code == 1001 || code == 1214) {
			// 购买道具成功！
			mHandler.sendEmptyMessage(1001);

		} else {
			// 购买道具失败！

			mHandler.sendEmptyMessage(1201);
		}
		mmPay.dismissProgressDialog();
	}

	@Override
	public void onInitFinish(int code) {
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}
}
