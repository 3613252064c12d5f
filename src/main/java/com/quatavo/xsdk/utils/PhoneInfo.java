/*
 * Static helpers that read device and app attributes from Build, TelephonyManager, the display
 * metrics, PackageManager and WifiManager, and return each as a String. Numeric display values are
 * turned into text by concatenation with an empty string. Only getMacAddress catches its own
 * exceptions; the other helpers let failures, such as a missing permission or package lookup
 * errors, reach the caller, which in HISDKGetPhoneUtils means the JSON for that call is not
 * rebuilt.
 */
package com.quatavo.xsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class PhoneInfo {

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getModel() {
		// Spaces are stripped, so a model of "Pixel 7" becomes "Pixel7".
		return Build.MODEL.replace(" ", "");
	}

	/**
	 * 获取手机imei
	 * 
	 * @return
	 */
	public static String getImei(Context cx) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) cx.getSystemService(Context.TELEPHONY_SERVICE);
		// Without the READ_PHONE_STATE permission the platform throws SecurityException here, and
		// the result can be null on devices with no telephony id.
		return mTelephonyMgr.getDeviceId();
	}

	/**
	 * 获取手机屏幕宽度
	 * @param cx
	 * @return
	 */
	public static String getScreenWidth(Context cx) {
		// Uses the application context's metrics; width and height reflect the current
		// orientation, so they swap when the device rotates.
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.widthPixels + "";
	} 

	/**
	 * 获取手机屏幕高度
	 * @param cx
	 * @return
	 */
	public static String getScreenHeight(Context cx) {
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.heightPixels + "";
	} 

	/**
	 * 获取手机屏幕像素密度
	 * @param cx
	 * @return
	 */
	public static String getDensityDpi(Context cx) {
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.densityDpi + "";
	}

	/**
	 * 获取手机的系统版本号
	 * 
	 * @return
	 */
	public static String getSysversion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取包名
	 * 
	 * @param context
	 * @return
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String getPackageName(Context context) throws PackageManager.NameNotFoundException {
		// Looks up the context's own package, so the result matches context.getPackageName()
		// unless the lookup throws.
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return info.packageName;
	}

	/**
	 * 获取手机Mac地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// Guards against a missing Wi-Fi service before asking for the connection info.
			WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
			if (null != wifiInfo) {
				if (!TextUtils.isEmpty(wifiInfo.getMacAddress())) {
					// Colons are removed, e.g. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
					macAddress = wifiInfo.getMacAddress().replace(":", "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns "" rather than null when Wi-Fi info is missing or the lookup throws.
		return macAddress;
	}


}
