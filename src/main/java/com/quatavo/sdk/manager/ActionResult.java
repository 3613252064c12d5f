/*
 * Result code and message delivered to AGCallBack for one completed request.
 */
package com.quatavo.sdk.manager;

/**
 * 操作结果
 *
 * 包括操作代码和消息
 */
public final class ActionResult {
    public int code;
    public String message;
}
