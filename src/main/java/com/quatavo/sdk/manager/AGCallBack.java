package com.quatavo.sdk.manager;

/**
 * 回调接口
 */
public interface AGCallBack {
    /**
     * 接收返回值
     *
     * @param type   操作类型
     * @param result 操作结果
     */
    void OnCallBack(ActionType type, ActionResult result);
}
