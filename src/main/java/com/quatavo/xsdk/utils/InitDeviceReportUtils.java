/*
 * Collects device and app attributes into form parameters and sends them through TaskUtils to the
 * stat service's /stat/device endpoint. The gameId and unionId come from the caller, and the SDK
 * version is sent as hisdk_ver. Any exception while collecting values or creating and running the
 * task is printed and swallowed, so the caller gets no sign of failure.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;

import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.xsdk.app.NetConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InitDeviceReportUtils {
	/**
	 * Static list replaced on each call; the TaskUtils instance receives a reference to the list
	 * built for that call.
	 */
	private static List<NameValuePair> deviceparams;

	public static void InitDeviceReport(final Activity activity,final String unionId,final String gameId,final String version) {
		try {
			deviceparams = new ArrayList<NameValuePair>();

			String versionCode = String.valueOf(SdkUtils.getVersionCode(activity));
			String imei = SdkUtils.getDeviceId(activity);
			String mac = PhoneInfo.getMacAddress(activity);
			// Joined with no separator, e.g. "123456" + "aabbccddeeff"; an empty MAC leaves only
			// the device id, and a null device id becomes the text "null".
			String imei_mac = imei + mac;
			String User_device_isroot = SdkUtils.isRooted() ? "Y" : "N";
			String User_device_model = PhoneInfo.getModel();
			int android_sys_level = SystemUtil.getAndroidSysLevel();
			String User_device_sys_version = android_sys_level + "";
			String versionName = SystemUtil.getAppVersionName(activity);

			deviceparams.add(new BasicNameValuePair("versionCode", versionCode));
			deviceparams.add(new BasicNameValuePair("device_idfa", imei_mac));
			deviceparams.add(new BasicNameValuePair("device_isroot", User_device_isroot));
			deviceparams.add(new BasicNameValuePair("device_model", User_device_model));
			deviceparams.add(new BasicNameValuePair("device_sys_version", User_device_sys_version));
			// The appid parameter holds the app version name here, whereas RoleInfoReport sends
			// the package name under appid.
			deviceparams.add(new BasicNameValuePair("appid", versionName));
			deviceparams.add(new BasicNameValuePair("hisdk_ver", version));
			deviceparams.add(new BasicNameValuePair("union_id", unionId));
			deviceparams.add(new BasicNameValuePair("gameid", gameId));
			deviceparams.add(new BasicNameValuePair("platform", "android"));
			// The override only calls super, so completion handling is whatever TaskUtils itself
			// does.
			TaskUtils deviceReport = new TaskUtils(activity,
					NetConfig.statUrl + "/stat/device", deviceparams, false, "") {
				protected void onPostExecute(String result) {
					super.onPostExecute(result);

				};
			};
			deviceReport.run();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
