/*
 * Uniform entry points a channel SDK implements: init, login, logout, exit, pay, lifecycle and
 * activity-result forwarding, channel id and float toggle. Each asynchronous operation reports
 * through its own callback interface.
 */
package com.quatavo.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.sdk.bean.PayInfo;

/**
 * SDK统一接口
 */
public interface SDKInterface {

    void Init(Activity activity, InitCallBack initCallBack);

    void Login(LoginCallBack loginCallBack);

    void Logout(LogoutCallBack logoutCallBack);

    void Exit(ExitCallBack exitCallBack);

    void Pay(PayInfo payInfo, PayCallBack payCallBack);

    void OnResume(Activity activity);

    void OnPause(Activity activity);

    void OnStop(Activity activity);

    void OnDestory(Activity activity);

    void OnReStart(Activity activity);


    void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
    String GetChannelId();

    void FloatApi(boolean isShow);

}
