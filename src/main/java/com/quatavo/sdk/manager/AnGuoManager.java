/*
 * Singleton facade the host game calls to drive the SDK. Init stores the callback and channel name
 * in AppConfig2 and hands the context to RequestManager, which saves it as AppConfig2.appContext.
 * Every other method starts its activity from that context, so Init must run first. Login, Pay and
 * Init leave their callbacks in AppConfig2, and Login picks a screen from
 * AppConfig2.thirdPartyCheck.
 */
package com.quatavo.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGLoginOutActivity;
import com.quatavo.sdk.activity.AGLoginWithThirdActivity;
import com.quatavo.sdk.activity.AGPayActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletRechargeActivity;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bobble.FloatBobbleController;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.util.SdkUtils;

/**
 * activity管理和控制类
 */
public class AnGuoManager {
    private static AnGuoManager instance = null;

    private AnGuoManager() {}

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized AnGuoManager Instance() {
        if ( instance == null )  {
            instance = new AnGuoManager();
        }
        return instance;
    }

    /**
     * A null callback or an empty channel name leaves the previously stored value in AppConfig2
     * unchanged.
     */
    public void Init(Context context, String channelName, InitCallBack initCallBack) {
        if (initCallBack != null) {
            AppConfig2.initCallBack = initCallBack;
        }
        if (!TextUtils.isEmpty(channelName)) {
            AppConfig2.channelName = channelName ;
        }
        RequestManager.getInstance().init(context);
    }

    /**
     * A null callback throws RuntimeException before any activity starts; a non-null one replaces
     * the stored AppConfig2.loginCallBack.
     */
    public void Login(LoginCallBack loginCallBack) {
        LoginFlow.getInstance();
        if (loginCallBack != null) {
            AppConfig2.loginCallBack = loginCallBack ;
        } else {
            throw new RuntimeException("please set the Login CallBack method");
        }
        Intent i;
        // With third-party config loaded, a non-null only_third opens the recharge activity in
        // mode "4" with the third-party login URL and sets loginType and thirdWebLogin; otherwise
        // the combined third-party login screen opens. With no config, LoginFlow.autoLogin
        // decides.
        if (AppConfig2.thirdPartyCheck!=null) {
            //只开三方
            if (AppConfig2.thirdPartyCheck.getOnly_third()!=null){
                AppConfig2.loginType="third";
                AppConfig2.thirdWebLogin=true;
                String url = AppConfig2.thirdPartyCheck.getLogin_url();
                i =new Intent(AppConfig2.appContext, AGPersonalCenterWalletRechargeActivity.class);
                i.putExtra("charge_flag","4");
                i.putExtra("login_third_url",url);
                AppConfig2.appContext.startActivity(i);
            }else {
                i = new Intent(AppConfig2.appContext, AGLoginWithThirdActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppConfig2.appContext.startActivity(i);
            }
        }else {
            LoginFlow.autoLogin();
        }
    }

    public void Logout() {
        Intent i = new Intent(AppConfig2.appContext, AGLoginOutActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig2.appContext.startActivity(i);
    }

    /**
     * A null callback keeps the previous AppConfig2.payCallBack; the PayInfo reaches AGPayActivity
     * as the "payInfo" extra.
     */
    public void Pay(PayInfo payInfo, PayCallBack payCallBack) {
        if (payCallBack != null) {
            AppConfig2.payCallBack = payCallBack ;
        }
        Intent i = new Intent(AppConfig2.appContext, AGPayActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("payInfo", payInfo);
        AppConfig2.appContext.startActivity(i);
    }

    public void Settings() {
        Intent i = new Intent(AppConfig2.appContext, AGLoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig2.appContext.startActivity(i);
    }

    public void findAll() {
        new SdkUtils(AppConfig2.appContext).logAllUsers();
    }
    /**
     * Show and hide both go through the FloatBobbleController obtained for the given activity.
     */
    public void isShowBobble(Activity ctx, boolean isShow) {
        if (isShow) {
            FloatBobbleController.getInstance(ctx).show();
        } else {
            FloatBobbleController.getInstance(ctx).hide();
        }
    }
}
