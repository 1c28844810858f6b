/* 升级 SDK 设置的替身 (stand-in): 只有 GPID */
package com.android.upgrade.util;

public class Config {
	public static String GPID = "0000";// 游戏ID
}
