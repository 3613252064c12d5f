/*
 * Callback pair that receives a string on verification success or failure.
 */
package com.quatavo.xsdk.listener;

/**
 * 登录验证回调
 * 
 *
 */
public interface AGLoginVerifyListener {
	void onSuccess(String data);
	
	void onFail(String info);
}
