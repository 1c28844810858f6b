/* 游戏原生库 (C++) 的替身 (stand-in): Robolectric 影子类, 代 billing 的 native 回调, 打印并记下游戏收到的结果 */
package raltelio.game.tank;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(billing.class)
public class Game {
	public static String mGot;// 游戏最后收到的回调

	private static void got(String name) {
		mGot = name;
		System.out.println("game: " + name);
	}

	@Implementation
	protected static void success0() {
		got("success0");
	}

	@Implementation
	protected static void fail0() {
		got("fail0");
	}

	@Implementation
	protected static void success1() {
		got("success1");
	}

	@Implementation
	protected static void fail1() {
		got("fail1");
	}

	@Implementation
	protected static void success2() {
		got("success2");
	}

	@Implementation
	protected static void fail2() {
		got("fail2");
	}

	@Implementation
	protected static void success3() {
		got("success3");
	}

	@Implementation
	protected static void fail3() {
		got("fail3");
	}

	@Implementation
	protected static void success4() {
		got("success4");
	}

	@Implementation
	protected static void fail4() {
		got("fail4");
	}

	@Implementation
	protected static void success5() {
		got("success5");
	}

	@Implementation
	protected static void fail5() {
		got("fail5");
	}

	@Implementation
	protected static void success6() {
		got("success6");
	}

	@Implementation
	protected static void fail6() {
		got("fail6");
	}

	@Implementation
	protected static void success7() {
		got("success7");
	}

	@Implementation
	protected static void fail7() {
		got("fail7");
	}

	@Implementation
	protected static void success8() {
		got("success8");
	}

	@Implementation
	protected static void fail8() {
		got("fail8");
	}

	@Implementation
	protected static void success9() {
		got("success9");
	}

	@Implementation
	protected static void fail9() {
		got("fail9");
	}

	@Implementation
	protected static void success10() {
		got("success10");
	}

	@Implementation
	protected static void fail10() {
		got("fail10");
	}

	@Implementation
	protected static void success11() {
		got("success11");
	}

	@Implementation
	protected static void fail11() {
		got("fail11");
	}

	@Implementation
	protected static void success12() {
		got("success12");
	}

	@Implementation
	protected static void fail12() {
		got("fail12");
	}

	@Implementation
	protected static void success13() {
		got("success13");
	}

	@Implementation
	protected static void fail13() {
		got("fail13");
	}

	@Implementation
	protected static void success14() {
		got("success14");
	}

	@Implementation
	protected static void fail14() {
		got("fail14");
	}

	@Implementation
	protected static void success15() {
		got("success15");
	}

	@Implementation
	protected static void fail15() {
		got("fail15");
	}

	@Implementation
	protected static void success16() {
		got("success16");
	}

	@Implementation
	protected static void fail16() {
		got("fail16");
	}
}
