/*
 * Drives billing through a started activity. buy calls the private static show_java_dialog by
 * reflection, as native code would. The SMSPurchase stub posts its result to the main looper, so
 * each test runs that looper to deliver it. The Game shadow records which native callback fired.
 * counts reads the preferences that ChargeUtils writes, so a test can see which charges were
 * counted.
 */
package raltelio.game.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.upgrade.util.Config;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import raltelio.game.tank.MMPay.MMPay;

@RunWith(RobolectricTestRunner.class)
public class TankTest {

	/** 只在测试里: 答已付费的计费 SDK */
	static class PaidPurchase extends SMSPurchase {
		/**
		 * Starts as 1001; the paid test switches it to 1214 and still expects success, so both
		 * codes count as paid.
		 */
		int mCode = 1001;// 已付费

		@Override
		public void smsOrder(Context context, String payCode, final OnSMSPurchaseListener listener, String gpid) {
			// The result is posted rather than called directly, matching the stub, so it arrives
			// only when the looper runs.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onBillingFinish(mCode, new HashMap());
				}
			});
		}
	}

	private tank start() {
		return Robolectric.buildActivity(tank.class).setup().get();
	}

	static void buy(int item) throws Exception {// 如 JNI 调用
		Method show = billing.class.getDeclaredMethod("show_java_dialog", int.class);
		show.setAccessible(true);
		show.invoke(null, item);
	}

	private Map<String, ?> counts(tank act) {
		return act.getSharedPreferences("charge_count", Context.MODE_PRIVATE).getAll();
	}

	@Test
	public void buyUnpaidFailsAndCountsNothing() throws Exception {
		tank act = start();
		buy(3);
		// After exactly one main-thread task the progress dialog is showing. Idling then delivers
		// the stub's 1201, which ends in fail3, closes the dialog and counts nothing.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fail3", Game.mGot);
		assertFalse(dialog.isShowing());
		assertTrue(counts(act).isEmpty());
	}

	@Test
	public void buyPaidSucceedsAndCountsCharge() throws Exception {
		tank act = start();
		PaidPurchase paid = new PaidPurchase();
		// This is a static assignment, so every later buy in this test goes through PaidPurchase.
		MMPay.purchase = paid;
		buy(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("success0", Game.mGot);
		paid.mCode = 1214;
		buy(9);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("success9", Game.mGot);
		// Item 0 was counted under charge id 001 and item 9 under 010, once each.
		assertEquals(1, counts(act).get("001"));
		assertEquals(1, counts(act).get("010"));
		assertEquals(2, counts(act).size());
	}

	@Test
	public void moreGamesOpensBrowser() {
		tank act = start();
		billing.moreGame();
		Intent it = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("http://moregames.example/", it.getDataString());
	}

	@Test
	public void startReportsSavedCounts() throws Exception {
		ChargeServer server = new ChargeServer();
		ChargeUtils.CHARGE_URL = server.url();
		// Stored before the activity starts, standing for a count left by an earlier run that
		// start must report.
		new ChargeUtils(RuntimeEnvironment.getApplication(), Config.GPID).addChargeCountByChargeId("002");// 上次运行存下的
		start();
		// The report runs on its own thread, so the test polls for up to 50 × 100 ms = 5 s.
		for (int i = 0; i < 50 && server.mBodies.isEmpty(); i++) {
			Thread.sleep(100);
		}
		server.stop();
		assertEquals(ChargeUtilsTest.fields("gpid=" + Config.GPID + "&002=1"), ChargeUtilsTest.fields(server.mBodies.get(0)));
	}
}
