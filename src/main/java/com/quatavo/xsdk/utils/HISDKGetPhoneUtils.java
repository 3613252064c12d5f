/*
 * Gathers device details through PhoneInfo, substitutes a "no_"-prefixed placeholder for each null
 * value, and serialises them into one JSON string. Every value is kept in static fields shared by
 * all callers, and the returned string is the one left in phoneInfoMsg. If any step throws, the
 * catch only prints the trace, so the method returns the string from an earlier successful call,
 * or null on a first call.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;

import com.quatavo.xsdk.config.AppConfig;

import org.json.JSONObject;

// 获取手机基本信息

public class HISDKGetPhoneUtils {

	/**
	 * Static cache overwritten on each call; the fields are never cleared, so a partly failed call
	 * leaves a mix of old and new values.
	 */
	private static String imei;
	private static String model;
	private static String screenWidth;
	private static String screenHeight;
	private static String densityDpi;
	private static String systemVersion;
	private static String packageName;
	private static String macAddress;
	private static String phoneInfoMsg;

	public static String getPhoneInfo(Activity cx) {

		try {
			// 获取手机机型
			model = PhoneInfo.getModel();
			if (model == null) {
				model = "no_model";
			}

			// 获取手机imei
			imei = PhoneInfo.getImei(cx);
			if (imei == null) {
				imei = "no_imei";
			}

			// 获取手机屏幕宽度
			screenWidth = PhoneInfo.getScreenWidth(cx);
			if (screenWidth == null) {
				screenWidth = "no_screenWidth";
			}

			// 获取手机屏幕高度
			screenHeight = PhoneInfo.getScreenHeight(cx);
			if (screenHeight == null) {
				screenHeight = "no_screenHeight";
			}

			// 获取手机屏幕像素密度
			densityDpi = PhoneInfo.getDensityDpi(cx);
			if (densityDpi == null) {
				densityDpi = "no_densityDpi";
			}

			// 获取手机系统版本号
			systemVersion = PhoneInfo.getSysversion();
			if (systemVersion == null) {
				systemVersion = "no_systemVersion";
			}

			// 包名
			packageName = PhoneInfo.getPackageName(cx);
			// getPackageName declares NameNotFoundException; if it is thrown, control skips to the
			// catch and the JSON below is not rebuilt for this call.
			if (packageName == null) {
				packageName = "no_packageName";
			}

			// 手机Mac地址
			macAddress = PhoneInfo.getMacAddress(cx);
			if (macAddress == null) {
				macAddress = "no_macAddress";
			}

			// Only null is replaced above, so an empty MAC string from PhoneInfo is stored as an
			// empty value.
			JSONObject phoneInfo = new JSONObject();

			phoneInfo.put("model", model);
			phoneInfo.put("imei", imei);
			phoneInfo.put("screenWidth", screenWidth);
			phoneInfo.put("screenHeight", screenHeight);
			phoneInfo.put("densityDpi", densityDpi);
			phoneInfo.put("systemVersion", systemVersion);
			phoneInfo.put("packageName", packageName);
			phoneInfo.put("macAddress", macAddress);

			phoneInfoMsg = phoneInfo.toString();
			if (AppConfig.DEBUG) {
				MyLog.d("手机信息", phoneInfoMsg, MyLog.getLine());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if no call has yet reached the toString step.
		return phoneInfoMsg;
	}

}
