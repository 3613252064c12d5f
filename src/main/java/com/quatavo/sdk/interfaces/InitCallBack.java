/*
 * Receives the initialization result: success or failure with a message, or cancellation.
 */
package com.quatavo.sdk.interfaces;

/**
 * 初始化接口
 */
public interface InitCallBack {

    void onSuccess(String content);

    void onFailed(String content);

    void onCancel();
}
