package com.quatavo.sdk.config;

import android.content.Context;

import com.quatavo.sdk.activity.AGPaySureActivity;
import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleSubUserList;
import com.quatavo.sdk.bean.CheckDataThirdParty;
import com.quatavo.sdk.util.RandomStrings;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;

import java.io.File;
import java.util.List;

public final class AppConfig2 {
	public static boolean debugEnabled = false;
	public static boolean loggedIn = false;
	public static String channelId = "";
	public static String userName = "";
	public static boolean payEnabled = false;
	public static boolean updateChecked = false;
	public static boolean initStarted = false;
	public static String appKey = "";
	public static String pendingOrder = "";
	public static int timeoutSeconds = 30;
	public static String retryCount = "0";
	public static Context appContext;
	public static InitCallBack initCallBack;

	public static PayCallBack payCallBack;
	public static LoginCallBack loginCallBack;

	/**
	 * 平台接口地址
	 */
	public static String apiUrl = "https://api.xsdk.example";

	/**
	 * 平台RSA公钥(加密签名秘钥)
	 */
	public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB";

	private static String cipherKey = RandomStrings.generate(8);

	static {
		SdkUtils.rsaEncrypt(cipherKey,
				rsaPublicKey);

	}

	public static boolean isDebugMode;

	public static String sdkVersion = "3.0.2";

	public static String deviceId = "";

	public static String accountName;

	public static String accountId;
	public static String accountToken;
	public static long startTime;
	public static long endTime;
	public static AGPaySureActivity paySureActivity;
	public static String productId = "";
	public static String serverId = "";
	public static String roleId = "";
	public static String orderId = "";
	public static String userAccount = "";
	public static String payCode = "";
	public static String payType = "";
	public static String cacheKey = "";
	public static String extraData = "";
	public static String callbackUrl = "";
	public static String notifyUrl = "";
	public static String returnUrl = "";
	public static boolean orientationLocked = false;
	public static boolean fullScreen = false;
	public static int retryLimit = 3;
	public static boolean logEnabled = false;
	public static String channelName = "";

	public static boolean floatShown = false;
	public static boolean accountSwitched = false;
	public static boolean phoneBound = false;
	public static boolean realNameVerified = false;
	public static boolean noticeShown = false;
	public static boolean redPacketShown = false;
	public static boolean walletShown = false;

	public static CheckDataThirdParty thirdPartyCheck = null;

	public static String appSecret;
	public static boolean walletEnabled = false;
	public static String walletUrl = "";
	public static String redPacketUrl = "";
	public static String noticeUrl = "";

	public static List<BobbleSubUserList> subUserList;
	public static BobbleResultData bobbleResult;
	public static String walletType = "pc_wallet_red_packet";

	public static boolean walletOpened = false;
	public static boolean networkReady = false;

	public static File tempFile;
	public static File apkFile;

	// 登录类型 "7659" | "third" (WHICH_LOGIN_FLAG)
	public static String reserved11 = "";
	// 第三方与平台客服QQ(初始化返回)
	public static String reserved9 = "";
	public static String reserved10 = "";
	// 小号开关(初始化返回 sub_user_switch)
	public static String subAccountSwitch = "";
	// 屏幕方向(meta-data GAMESCREEN)
	public static String gameId = "0";
	public static String lastLoginAccount = "";
	public static String newPhone = "";
	public static String switchSubUserName = "";
	public static String subGuid = "";
	// 短信验证码重新获取倒计时(秒)
	public static int countDownSeconds = 60;
	public static int gridColumns = 3;
	// 下次WebView请求带nonce头
	public static boolean reserved1 = false;
	public static boolean reserved2 = false;
	// 下一个请求在当前线程执行
	public static boolean reserved3 = false;
	// 钱包广告轮播可点击
	public static boolean reserved4 = true;
	// 广告图与头像已缓存
	public static boolean reserved5 = false;
	public static boolean reserved6 = false;
	// 已登录
	public static boolean reserved7 = false;
	// 下一个登录请求用第三方token
	public static boolean reserved8 = false;
	// 第三方网页登录进行中
	public static boolean reserved12 = false;
	// 启动时申请权限
	public static boolean reserved13 = false;
	public static boolean autoLogin = false;
	public static boolean sdkDebug = false;
	public static File adImageFile;
	public static File headImageFile;
}
