/*
 * Listener told when the game exits, directly or through a third-party exit.
 */
package com.quatavo.sdk.interfaces;

/**
 * 退出接口
 */
public interface ExitCallBack {

    //第三方退出SDK时调用
    void onThirdExiterProvide();

    void onExit();
}
