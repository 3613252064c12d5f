package com.quatavo.xsdk.config;

/**
 * SDK常量配置
 * 
 * 
 */
public class AppConfig {
	/**
	 * DEBUG模式 可以查看log打印
	 */
	public static boolean DEBUG= false;

	/**
	 * SDK版本号
	 */
	public static String VersionNum = "3.0.2";
	
	/**
	 * SDK返回码 成功
	 */
	public static final int XSDK_CODE_SUCCESS = 0;
	
	/**
	 * SDK返回码 失败
	 */
	public static final int XSDK_CODE_FAIL = -1;
	
	/**
	 * 登录成功
	 */
	public static final int LOGIN_SUCCESS = 1;
	
	/**
	 * 登录失败
	 */
	public static final int LOGIN_FAIL = 2;
	
	/**
	 * 登录取消
	 */
	public static final int LOGIN_CANCEL = 3;
	
	/**
	 * 订单提交
	 */
	public static final int ORDER_COMMIT = 4;
	
	/**
	 * 登录验证
	 */
	public static final int LOGIN_VERIFY = 5;
	
	/**
	 * 注销用户成功
	 */
	public static final int LOGOUT_SUCCESS = 6;

	/**
	 * 注销用户失败
	 */
	public static final int LOGOUT_FAIL = 7;
	
	/**
	 * 退出游戏成功
	 */
	public static final int EXIT_SUCCESS = 8;

	/**
	 * 退出游戏失败
	 */
	public static final int EXIT_FAIL = 9;

	/**
	 * 支付成功
	 */
	public static final int PAY_OK = 20;

	/**
	 * 支付失败
	 */
	public static final int PAY_FAIL = 21;

	/**
	 * 支付取消
	 */
	public static final int PAY_CANCEL = 22;

	/**
	 * 支付处理中
	 */
	public static final int PAY_INPROCESS = 23;
	/**
	 * 支付请求参数错误
	 */
	public static final int PAY_ERRORCODE_PARAMS = 19;
	
	/**
	 * SDK初始化成功
	 */
	public static final int INIT_SUCCESS = 16;
	
	/**
	 * SDK初始化失败
	 */
	public static final int INIT_FAIL = 17;
	
	/**
	 * 支付订单错误
	 */
	public static final int PAYPARAMS = 18;

	
	/**
	 * Manifest配置项 渠道
	 */
	public static final String META_NAME_CHANNEL = "CHANNEL";
	
	/**
	 * Manifest配置项 应用ID
	 */
	public static final String META_NAME_APPID = "APPID";
	
	/**
	 * Manifest配置项 应用密钥
	 */
	public static final String META_NAME_APPKEY = "APPKEY";
	
	/**
	 * Manifest配置项 自定义渠道号
	 */
	public static final String META_NAME_CHANNELID = "CHANNELID";
	

	/**
	 * Manifest配置项 自定义游戏ID
	 */
	public static final String META_NAME_GAMEID = "HI_GAMEID";

	/**
	 * Manifest配置项 自定义游戏key
	 */
	public static final String META_NAME_GAMEKEY = "HI_GAMEKEY";
	
	/**
	 * Manifest配置项 登录验证私钥
	 */
	public static final String META_NAME_PRIVATEKEY = "PRIVATEKEY";
	
	/**
	 * Manifest配置项 登录验证公钥
	 */
	public static final String META_NAME_PUBLICKEY = "PUBLICKEY";
	
	/**
	 * Manifest配置项 登录验证签名key_值
	 */
	public static final String META_NAME_SIGNKEY = "SIGNKEY";
	
	/**
	 * 登录验证公钥
	 */
	public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB";
	
	/**
	 * Manifest配置项 appsecret
	 */
	public static final String META_NAME_APPSECRET = "APPSECRET";
	
	/**
	 * Manifest配置项 游戏名字
	 */
	public static final String META_NAME_GAMENAME = "GAMENAME";
	
	/**
	 * Manifest配置项 游戏横竖屏 （游戏界面横竖屏）
	 */
	public static final String META_NAME_GAMESCREEN = "GAMESCREEN";
	
	/**
	 * 游戏名字
	 */
	public static String GAMENAME;
	
	/**
	 * 游戏横竖屏
	 */
	public static boolean ISLANDSCAPE = true;
	
	/**
	 * 渠道
	 */
	public static String CHANNEL;
	
	/**
	 * 应用ID
	 */
	public static String APPID;
	
	/**
	 * 应用密钥（应用密钥）
	 */
	public static String APPKEY;
	/**
	 * 应用密钥（appsecret）
	 */
	public static String APPSECRET;
	
	/**
	 * 自定义渠道号
	 */
	public static String CHANNELID;
	
	/**
	 * 自定义游戏ID
	 */
	public static String GAMEID;

	/**
	 * 自定义游戏key
	 */
	public static String GAMEKEY;
	
	/**
	 * 登录验证 SIGN_KEY 值
	 */
	public static String SIGNKEY;

	/**
	 * 登录验证 私钥
	 */
	public static String PRIVATEKEY;

	/**
	 * 登录验证 公钥
	 */
	public static String PUBLICKEY;
	
	/**
	 * 渠道来源ID "0" ：默认
	 */
	public static String COMEFROM = "0";
}
