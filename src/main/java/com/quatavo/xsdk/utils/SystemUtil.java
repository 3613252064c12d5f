package com.quatavo.xsdk.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备与应用信息, 用于统计上报
 * 
 */
public class SystemUtil {

	/**
	 * 系统API等级
	 */
	public static int getAndroidSysLevel() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 应用版本名
	 */
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
