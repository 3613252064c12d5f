/*
 * Listener that gets login outcomes, with success carrying a UserInfoLogin, and logout outcomes as
 * well.
 */
package com.quatavo.sdk.interfaces;

import com.quatavo.sdk.bean.UserInfoLogin;

/**
 * 登录接口
 */
public interface LoginCallBack {
    void onLoginSuccess(UserInfoLogin userInfoLogin);

    void onLoginFailed(String content);

    void onLoginCancel();

    void onLogoutSuccess(String content);

    void onLogoutFailed(String content);

    void onLogoutCancel();
}
