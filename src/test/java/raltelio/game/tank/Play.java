/*
 * Manual driver under Robolectric. It starts the activity with reports going to a local
 * ChargeServer, then buys each item index in the buy property (default 0). The main looper is
 * drained after each buy so its result is delivered. Finally it prints the URI that the more-games
 * call opens.
 */
package raltelio.game.tank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动示例: 做原生游戏的那一部分. mvn -B test -Dtest=Play -Dbuy=0,3
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		ChargeServer server = new ChargeServer();
		ChargeUtils.CHARGE_URL = server.url();// 统计上报到本机的替身
		tank act = Robolectric.buildActivity(tank.class).setup().get();
		for (String i : System.getProperty("buy", "0").split(",")) {
			TankTest.buy(Integer.parseInt(i.trim()));
			shadowOf(Looper.getMainLooper()).idle();
		}
		billing.moreGame();
		System.out.println("more games: " + shadowOf(act).getNextStartedActivity().getData());
		server.stop();
	}
}
