/*
 * Receives payment results; success and failure carry an untyped payload, and cancel carries
 * nothing.
 */
package com.quatavo.sdk.interfaces;

/**
 * 支付接口
 */
public interface PayCallBack {

    void onSuccess(Object content);

    void onFail(Object content);

    void onCancel();

}
