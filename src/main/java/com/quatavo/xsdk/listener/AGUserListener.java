package com.quatavo.xsdk.listener;

import com.quatavo.xsdk.bean.AGUserInfo;

/**
 * 用户回调
 * 
 *
 */
public interface AGUserListener { 
	/**
	 * SDK用户登录成功
	 * @param user
	 */
	void onLoginSuccess(AGUserInfo user); 

	/**
	 * SDK用户登录失败
	 * @param message
	 */
	void onLoginFailed(String message); 

	/**
	 * SDK用户注销
	 */
	void onLogout(); 
	
	/**
	 * 取消登录
	 */
	void onLoginCancel();
}
