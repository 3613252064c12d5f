/*
 * Holds one static int, zero until some code assigns it.
 */
package com.quatavo.xsdk.bean;

/**
 * 所有回调接口 网络异常标示
 * 
 *
 */
public class AGResult {
	public static int miNetError;
}
