/*
 * Builds a role report as nested JSON and posts it to the stat service. Role fields and device
 * fields each go into their own JSONObject. These are turned into strings and placed as string
 * values in an outer object that also holds uid, gameId, the package name, the app version and
 * unionId. The outer object is sent as the single form field "reloinfo" to
 * /stat/log/{gameId}/{unionId} through TaskUtils. Any exception, for example from a null
 * agRolerInfo or a failed package lookup, is printed and swallowed.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGRolerInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RoleInfoReportUtils {
	/**
	 * Static list replaced on each call; the TaskUtils instance receives a reference to the list
	 * built for that call.
	 */
	private static List<NameValuePair> roleparams;

	public static void RoleInfoReport(Activity activity,final String type,AGRolerInfo agRolerInfo,
			String unionId,final String gameId,String version, String uid){
        try {
            JSONObject roleinfo = new JSONObject();
            // With org.json, putting a null value removes the key, so a null role id, name, grade
            // or server field is left out of the object rather than sent as null.
            roleinfo.put("Role_Id", agRolerInfo.getRole_Id());
            roleinfo.put("Role_Name", agRolerInfo.getRole_Name());
            roleinfo.put("Role_Grade", agRolerInfo.getRole_Grade());
            
            // Both null and "" fail this test, so either one is reported as "0".
            if (!"".equals(agRolerInfo.getRole_Balance()) && agRolerInfo.getRole_Balance() != null) {
            	roleinfo.put("Role_Balance", agRolerInfo.getRole_Balance());
			}else {
				roleinfo.put("Role_Balance", "0");
			}
            if (!"".equals(agRolerInfo.getRole_Vip()) && agRolerInfo.getRole_Vip() != null) {
            	roleinfo.put("Role_Vip", agRolerInfo.getRole_Vip());
			}else {
				roleinfo.put("Role_Vip", "0");
			}
            // TextUtils.isEmpty covers both null and "", and either one is replaced by the
            // placeholder "无".
            if (TextUtils.isEmpty(agRolerInfo.getRole_UserParty())) {
            	roleinfo.put("Role_UserParty", "无");
			}else {
				roleinfo.put("Role_UserParty", agRolerInfo.getRole_UserParty());
			}
            roleinfo.put("server_name", agRolerInfo.getServer_Name());
            roleinfo.put("server_id", agRolerInfo.getServer_Id());

            roleinfo.put("roleInfo_type", type);
            roleinfo.put("hisdk_ver", version);

            final String packname = activity.getPackageName();// 应用包名
            // getPackageInfo is called twice, once for the name and once for the code; a
            // NameNotFoundException from either call ends the report in the catch.
            String versionName = activity.getPackageManager().getPackageInfo(packname, 0).versionName;
            final int versionCode= activity.getPackageManager().getPackageInfo(packname, 0).versionCode;

            String imei = SdkUtils.getDeviceId(activity);
            String mac = PhoneInfo.getMacAddress(activity);
            // Same id-plus-MAC join as the device report, with no separator; a null device id
            // becomes the text "null".
            String imei_mac = imei+mac;
            String User_device_isroot = SdkUtils.isRooted() ? "Y" : "N";
            String User_device_model = PhoneInfo.getModel();
            int android_sys_level = SystemUtil.getAndroidSysLevel();
            String User_device_sys_version = android_sys_level+"";


            JSONObject deviceinfo = new JSONObject();
            deviceinfo.put("device_idfa", imei_mac);
            deviceinfo.put("device_isroot", User_device_isroot);
            deviceinfo.put("device_model", User_device_model);
            deviceinfo.put("device_sys_version", User_device_sys_version);

            JSONObject reloinfo = new JSONObject();
            reloinfo.put("uid", uid);
            reloinfo.put("gameid", gameId);
            reloinfo.put("platform", "android");
            reloinfo.put("appid", packname);
            reloinfo.put("version_name", versionName);
            reloinfo.put("version_code", versionCode+"");
            reloinfo.put("union_id", unionId);
            // The nested objects are stored as strings, so the receiver must parse device_info and
            // relo_info a second time.
            reloinfo.put("device_info", deviceinfo.toString());
            reloinfo.put("relo_info", roleinfo.toString());

            // gameId and unionId are inserted into the path as given, with no URL encoding, so
            // characters like "/" change the path.
            String url = NetConfig.statUrl + "/stat/log/" + gameId + "/" + unionId;

            roleparams = new ArrayList<NameValuePair>();
            roleparams.add(new BasicNameValuePair("reloinfo", reloinfo.toString()));
            TaskUtils roleReport = new TaskUtils(activity, url, roleparams, false, "") {
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // Logged at error level for every completed request; the result text is not
                    // inspected before printing the success message.
                    Log.e("数据上报:" + type, gameId + ":数据上报成功!");
                }
            };
            roleReport.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
		
	}
}
