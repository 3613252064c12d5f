package com.quatavo.xsdk.listener;

/**
 * 退出游戏回调
 * 
 *
 */
public interface AGExitListener {
	/**
	 * 第三方退出界面接入商
	 */
	void onThirdExiterProvide(); 
	
	/**
	 * SDK退出界面接入
	 */
    void onExit(); 
}
