/*
 * Supplies the application id and key through static getters, and a table of seventeen pay codes,
 * one per item index 0 to 16.
 */
package raltelio.game.tank.MMPay;

/**
 * 计费数据. 计费服务发给本游戏的代码不在此, 以下为占位
 */
public class PayData {
	private static final String APPID = "000000000000";// 应用ID
	private static final String APPKEY = "0000000000000000";// 应用密钥

	// 计费代码, 顺序同 billing.payId
	public static final String PAYCODES[] = new String[] {"PAYCODE01", "PAYCODE02", "PAYCODE03", "PAYCODE04", "PAYCODE05", "PAYCODE06", "PAYCODE07", "PAYCODE08", "PAYCODE09", "PAYCODE10", "PAYCODE11", "PAYCODE12", "PAYCODE13", "PAYCODE14", "PAYCODE15", "PAYCODE16", "PAYCODE17"};

	public static String getAppID() {
		return APPID;
	}

	public static String getAppKEY() {
		return APPKEY;
	}
}
