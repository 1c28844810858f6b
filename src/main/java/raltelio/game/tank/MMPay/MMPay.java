/*
 * Wraps the SMS purchase SDK: construction sets the app info and registers an IAPListener, and
 * order starts a purchase by item index and shows a waiting dialog. The listener closes that
 * dialog once it has posted the result to the Handler passed in here. The SDK object is kept in a
 * static field, so each new MMPay replaces it for all instances.
 */
package raltelio.game.tank.MMPay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.android.upgrade.util.Config;

import mm.sms.purchasesdk.SMSPurchase;

public class MMPay {
	private ProgressDialog mProgressDialog;
	private Context act;// 上下文
	private Handler mHand;// 消息传输工具
	private IAPListener mListener;// 实例对象

	public static SMSPurchase purchase;// 支付实例对象
	
	public MMPay(Context mContext,Handler handler) {// 初始化上下文信息
		act = mContext;
		mHand=handler;
		initMMPay();// 初始化计费SDK
		
	}

	private void initMMPay() {
		mListener = new IAPListener(this,mHand);// 关键 监听类需实现
		// OnSMSPurchaseListener接口
		purchase = SMSPurchase.getInstance(); // 得到计费类对象
		// Separate try blocks let smsInit still run if setAppInfo throws; failures in either step
		// are only printed.
		try {
			purchase.setAppInfo(PayData.getAppID(), PayData.getAppKEY());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.smsInit(act, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}// 初始化 并传递mListener用其作回调接口
	}

	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(act);// 创建ProgressDialog
			mProgressDialog.setIndeterminate(true);// 设置为 不明显状态
			mProgressDialog.setMessage("请稍候.....");// 提示消息
		}
		// The dialog is built lazily and then reused, and this check keeps repeated orders from
		// showing it twice.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();// 关闭 ProgressDialog
		}
	}

	public void order(Context context, int type) {// 订购方法 传入用户的事件类型
		try {
			System.out.println(type+"------>leixint-------->_>"+PayData.PAYCODES[type]);
			// type is used directly as a position in PayData.PAYCODES, so it must lie within that
			// array's range.
			purchase.smsOrder(context, PayData.PAYCODES[type], mListener,Config.GPID); // 从PayData获得相应的计费代码并订购
		} catch (Exception e) {
			e.printStackTrace();
		}
		showProgressDialog();
	}
}
