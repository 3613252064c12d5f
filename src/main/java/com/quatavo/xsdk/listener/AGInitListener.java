package com.quatavo.xsdk.listener;

/**
 * 初始化回调
 * 
 *
 */
public interface AGInitListener { 
	/**
	 * 初始化成功
	 */
    void onSuccess(); 
    
    /**
	 * 初始化失败
	 */
    void onFail();
}
