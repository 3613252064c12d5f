package com.quatavo.xsdk.app;

/**
 * 网络请求链接
 * 
 *
 */
public class NetConfig {

	/**
	 * 联运ID
	 */
	public final static String UNION_ID = "207";

	/**
	 * 支付 地址
	 */
	public static String payUrl = "http://api.paygate.example/order/create";

	/**
	 * 支付回调通知 地址
	 */
	public static String notifyUrl = "http://api.paygate.example/notify/receive/android/241";

	/**
	 * 统计上报(设备与角色) 地址
	 */
	public static String statUrl = "http://api.sdkhost.example";

	/**
	 * 登录验证URL
	 */
	public static String loginUrl = "http://portal.gamehub.example/cp/login";
	
}
