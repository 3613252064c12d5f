/*
 * Picks the first login screen from what is saved on the device. autoLogin marks the session in
 * AppConfig2 and reads the last login type and account from the "queryCondition" preferences. It
 * opens the plain login screen, or the auto-login screen when a saved token belongs to the current
 * AppConfig2.pendingOrder platform.
 */
package com.quatavo.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGLoginAutoActivity;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 登录流程
 */
public final class LoginFlow {
    private static LoginFlow instance = null;
    private LoginFlow() {}
    public static LoginFlow getInstance() {
        if ( instance == null )  {
            instance = new LoginFlow();
        }
        return instance;
    }

    /**
     * Needs AppConfig2.appContext, which RequestManager.init sets. loginType is assigned first
     * because the saved login type is compared against it.
     */
    public static void autoLogin() {
        AppConfig2.loginType = "7659";
        AppConfig2.thirdWebLogin = false;
        Intent i;
        SharedPreferences sp = AppConfig2.appContext.getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
        String lastLoginType = sp.getString("WHICH_LOGIN_FLAG", "");
        // 上次使用其他方式登录时直接进入登录界面
        if(!"".equals(lastLoginType) && lastLoginType != null && !lastLoginType.equals(AppConfig2.loginType)){
            i = new Intent(AppConfig2.appContext,AGLoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppConfig2.appContext.startActivity(i);
        } else {
            String value = sp.getString("account", "");
            SdkUtils sdkUtils = new SdkUtils(AppConfig2.appContext);
            // 获取到最近登录信息的表的存储值

            LoginAutoParams loginParams = sdkUtils.getLoginParams(value);
            // Auto-login requires saved parameters with a non-empty token whose plat_id equals
            // pendingOrder. If the username is null, the intent is built but nothing starts.
            if ((loginParams != null) && !TextUtils.isEmpty(loginParams.getToken()) && loginParams.getPlat_id().equals(AppConfig2.pendingOrder)) {
                LogUtil.init();
                LogUtil.log("AGSdkLog", "自动登录判断条件");
                i = new Intent(AppConfig2.appContext, AGLoginAutoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if ((loginParams.getToken()!=null) && (loginParams.getUsername()!=null)) {
                    i.putExtra("loginParams", loginParams);
                    AppConfig2.appContext.startActivity(i);
                }
            } else {
                // Parameters saved under another plat_id are deleted for this account before
                // manual login opens; missing parameters just open manual login.
                if (loginParams != null && !loginParams.getPlat_id().equals(AppConfig2.pendingOrder)) {
                    sdkUtils.deleteUser(value);
                }

                i = new Intent(AppConfig2.appContext, AGLoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppConfig2.appContext.startActivity(i);
            }
        }
    }

}
