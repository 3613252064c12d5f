package com.quatavo.xsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取Manifest的meta-data
 * 
 */
public class Utils {

	/**
	 * 整数meta-data, 没有时为0
	 */
	public static int getIntMetaData(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt(key);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
