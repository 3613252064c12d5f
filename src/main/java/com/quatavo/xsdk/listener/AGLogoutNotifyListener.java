/*
 * Single callback that receives an int uid when logout succeeds.
 */
package com.quatavo.xsdk.listener;

/**
 * 注销账号回调
 * 
 *
 */
public interface AGLogoutNotifyListener {
    void onSuccess(int uid);
}
