package com.quatavo.xsdk.listener;

/**
 * 登录回调
 * 
 *
 */
public interface AGLoginListener {
	/**
	 * SDK用户登录成功
	 * 
	 * @param resultJsonStr
	 */
	void onSuccess(String resultJsonStr);

	/**
	 * SDK用户登录错误
	 */
	void onError();
}
