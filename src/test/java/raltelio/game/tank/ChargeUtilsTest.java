/*
 * Runs ChargeUtils under Robolectric against a loopback ChargeServer. It checks that counts add up
 * across instances, that they are removed after a 200 reply, and that they are kept when the
 * connection is refused. sendChargeInfo returns before its thread has posted, so send waits for
 * that thread before the test asserts.
 */
package raltelio.game.tank;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeUtilsTest {
	private Context mContext = RuntimeEnvironment.getApplication();

	/** 上报并等上报线程结束 */
	static void send(ChargeUtils utils) throws InterruptedException {
		// Any thread that is alive after the call but not before it is taken to be the report
		// thread, and each is joined for at most 5 s.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		utils.sendChargeInfo();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) {
				t.join(5000);
			}
		}
	}

	/**
	 * Bodies are compared as sets of fields because the order of getAll's entries isn't fixed.
	 */
	static Set<String> fields(String body) {
		return new HashSet<String>(Arrays.asList(body.split("&")));
	}

	@Test
	public void countsAddUpPerIdReachServerThenAreTakenOff() throws Exception {
		ChargeServer server = new ChargeServer();
		ChargeUtils.CHARGE_URL = server.url();
		// This separate instance uses the same preferences file, so the next increment takes 001
		// to 2.
		new ChargeUtils(mContext, "G7").addChargeCountByChargeId("001");
		ChargeUtils utils = new ChargeUtils(mContext, "G7");
		utils.addChargeCountByChargeId("001");
		utils.addChargeCountByChargeId("010");
		send(utils);
		assertEquals(1, server.mBodies.size());
		assertEquals(fields("gpid=G7&001=2&010=1"), fields(server.mBodies.get(0)));
		// Both counts were removed after the first 200, so getAll is empty, sendChargeInfo returns
		// early and the server sees no second body.
		send(utils);// 已报的已减去, 不再上报
		assertEquals(1, server.mBodies.size());
		server.stop();
	}

	@Test
	public void countsStayWhenServerUnreachable() throws Exception {
		// Binding and then closing yields a port with nothing listening, so the connection is
		// refused and the catch keeps 003.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		ChargeUtils.CHARGE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		closed.close();
		ChargeUtils utils = new ChargeUtils(mContext, "G7");
		utils.addChargeCountByChargeId("003");
		send(utils);
		ChargeServer server = new ChargeServer();
		ChargeUtils.CHARGE_URL = server.url();
		send(utils);
		assertEquals(Arrays.asList("gpid=G7&003=1"), server.mBodies);
		server.stop();
	}
}
