package com.quatavo.sdk.manager;

/**
 * 请求信息
 */
public final class RequestInfo {
    // 调用URL
    public String url;
    // 操作类型
    public ActionType action;
    // 回调接口
    public AGCallBack callback;
    // 返回结果
    public ActionResult response;
    // 上传参数
    public String body;
    // 返回的原文
    public String reply;
    // 标志位
    public int flags;
    // 本次请求的签名秘钥(解密返回数据)
    public String signKey;
}
