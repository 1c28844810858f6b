/*
 * Counts payments per charge id in the private "charge_count" preferences so counts survive
 * restarts, then posts them with the game id as a form body to the statistics server on a
 * background thread. Every instance opened on the same preferences sees the same counts. The
 * increment and the after-report subtraction both lock on mPrefs, so a purchase counted while a
 * report is in flight is kept. Only the amount that was sent is taken off. A refused connection or
 * any reply other than 200 leaves the counts for a later call.
 */
package raltelio.game.tank;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 计费统计: 按计费点记录付费次数, 上报给统计服务器
 */
public class ChargeUtils {

	public static String CHARGE_URL = "http://charge.example/";// 统计服务器地址

	private SharedPreferences mPrefs;// 次数存储, 跨次运行保留
	private String mGpid;// 游戏ID

	public ChargeUtils(Context context, String gpid) {
		mGpid = gpid;
		mPrefs = context.getSharedPreferences("charge_count", Context.MODE_PRIVATE);
	}

	/**
	 * 该计费点次数加一并保存
	 */
	public void addChargeCountByChargeId(String chargeId) {
		synchronized (mPrefs) {
			// Read, add one and commit happen under the lock, so two concurrent increments can't
			// both read the same old value.
			mPrefs.edit().putInt(chargeId, mPrefs.getInt(chargeId, 0) + 1).commit();
		}
	}

	/**
	 * 在新线程上报已存的次数, 服务器答 200 后减去已报的次数
	 */
	public void sendChargeInfo() {
		// The snapshot taken here is both what gets sent and what is later subtracted. This class
		// only writes ints, which keeps the Integer cast below valid.
		final Map<String, ?> counts = mPrefs.getAll();
		if (counts.isEmpty()) {
			return;// 无记录不上报
		}
		new Thread() {
			public void run() {
				try {
					StringBuilder body = new StringBuilder("gpid=" + URLEncoder.encode(mGpid, "UTF-8"));
					for (Map.Entry<String, ?> e : counts.entrySet()) {
						// Only gpid is URL-encoded; ids and counts go in as they are, e.g. gpid G7
						// with 001=2 and 010=1 gives "gpid=G7&001=2&010=1", in map order.
						body.append('&').append(e.getKey()).append('=').append(e.getValue());
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(CHARGE_URL).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					if (conn.getResponseCode() != 200) {
						return;// 未收下, 留到下次启动
					}
					synchronized (mPrefs) {
						SharedPreferences.Editor editor = mPrefs.edit();
						for (Map.Entry<String, ?> e : counts.entrySet()) {
							// Example: 2 were sent for 001 and one more was added meanwhile, so
							// 3-2=1 is kept. A result of 0 or less deletes the key, so an empty
							// file skips the next report.
							int left = mPrefs.getInt(e.getKey(), 0) - (Integer) e.getValue();
							if (left > 0) {
								editor.putInt(e.getKey(), left);
							} else {
								editor.remove(e.getKey());
							}
						}
						editor.commit();
					}
				} catch (Exception e) {
					e.printStackTrace();// 连不上, 留到下次启动
				}
			}
		}.start();
	}
}
