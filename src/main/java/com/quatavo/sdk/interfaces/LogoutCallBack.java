/*
 * Receives the outcome of a logout request: success, failure with a message, or cancellation.
 */
package com.quatavo.sdk.interfaces;

/**
 * 登出接口
 */
public interface LogoutCallBack {

    void onLogoutSuccess(String content);

    void onLogoutFailed(String content);

    void onLogoutCancel();
}
