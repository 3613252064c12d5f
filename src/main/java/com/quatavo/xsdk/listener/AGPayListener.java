package com.quatavo.xsdk.listener;

/**
 * 支付回调
 * 
 *
 */
public interface AGPayListener {
	/**
	 * 充值成功
	 * @param obj
	 */
    void onSuccess(Object obj);
    
    /**
	 * 充值失败
	 * @param obj
	 */
    void onFail(Object obj);
    
    /**
     * 充值取消
     */
    void onCancel();
}
