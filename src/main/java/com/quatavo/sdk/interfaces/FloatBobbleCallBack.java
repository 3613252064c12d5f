/*
 * Listener for float bubble events, receiving a user id and a type string.
 */
package com.quatavo.sdk.interfaces;

public interface FloatBobbleCallBack {
    // 回调方法
    void callBack(int userId, String type);
}
