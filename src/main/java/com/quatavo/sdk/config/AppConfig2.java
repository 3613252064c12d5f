/*
 * Holds process-wide mutable state shared by the SDK's activities and helpers: callbacks, server
 * settings, login session data, UI flags and cached files. All of it sits in public static fields
 * with no synchronisation. Shown readers null-check initCallBack before use, because it stays null
 * until something assigns it. Loading the class runs the static initialiser, which creates a key
 * with RandomStrings.generate(8) and passes it, together with the RSA public key, to
 * SdkUtils.rsaEncrypt.
 */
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
	/**
	 * These are plain statics, so values persist across activities for the life of the process and
	 * are lost when the process restarts.
	 */
	public static boolean rechargeFromCenter = false;
	public static boolean walletReload = false;
	public static String channelId = "";
	public static String userName = "";
	public static boolean centerOpen = false;
	public static boolean reopenCenter = false;
	public static boolean initStarted = false;
	public static String appKey = "";
	public static String pendingOrder = "";
	public static int timeoutSeconds = 30;
	public static String portraitScreen = "0";
	public static Context appContext;
	/**
	 * Starts null, like payCallBack and loginCallBack. File-check failures are delivered through
	 * its onSuccess, not onFailed.
	 */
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

	/**
	 * Static initialisers run in textual order, so this key exists before the static block below
	 * uses it. Moving this line below the block would pass null.
	 */
	private static String cipherKey = RandomStrings.generate(8);

	static {
		// Runs once, when the class loads. An exception thrown here would surface as
		// ExceptionInInitializerError and leave AppConfig2 unusable for the rest of the process.
		SdkUtils.rsaEncrypt(cipherKey,
				rsaPublicKey);

	}

	public static boolean isDebugMode;

	public static String sdkVersion = "3.0.2";

	public static String deviceId = "";

	/**
	 * Unlike most string fields here, accountName, accountId, accountToken and appSecret have no
	 * initialiser. They start as null, not "", so string operations on them need a null check
	 * first.
	 */
	public static String accountName;

	public static String accountId;
	public static String accountToken;
	public static long startTime;
	public static long endTime;
	public static AGPaySureActivity paySureActivity;
	public static String token = "";
	public static String tokenKey = "";
	public static String lastLogin = "";
	public static String passportId = "";
	public static String thisLogin = "";
	public static String userTel = "";
	public static String telBindedStatus = "";
	public static String subUserName = "";
	public static String userGuid = "";
	public static String guid = "";
	public static String notifyUrl = "";
	public static String returnUrl = "";
	public static boolean payCheckOnResume = false;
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
	/**
	 * UpdateHandler raises this just before startInitialization and lowers it right after.
	 */
	public static boolean centerLogin = false;

	public static File tempFile;
	public static File apkFile;

	// 登录类型 "7659" | "third" (WHICH_LOGIN_FLAG)
	public static String loginType = "";
	// 第三方与平台客服QQ(初始化返回)
	public static String thirdPartyServiceQq = "";
	public static String serviceQq = "";
	// 小号开关(初始化返回 sub_user_switch)
	public static String subAccountSwitch = "";
	// 屏幕方向(meta-data GAMESCREEN)
	public static String gameScreen = "0";
	public static String lastLoginAccount = "";
	public static String newPhone = "";
	public static String switchSubUserName = "";
	public static String subGuid = "";
	// 短信验证码重新获取倒计时(秒)
	public static int countDownSeconds = 60;
	public static int gridColumns = 3;
	// 下次WebView请求带nonce头
	public static boolean nonceOnNextLoad = false;
	public static boolean webImageRequested = false;
	// 下一个请求在当前线程执行
	public static boolean nextRequestInline = false;
	// 钱包广告轮播可点击
	public static boolean walletSliderClickable = true;
	// 广告图与头像已缓存
	public static boolean adImageCached = false;
	public static boolean avatarCached = false;
	// 已登录
	public static boolean loginSucceeded = false;
	// 下一个登录请求用第三方token
	public static boolean thirdTokenLogin = false;
	// 第三方网页登录进行中
	public static boolean thirdWebLogin = false;
	// 启动时申请权限
	public static boolean requestPermissions = false;
	public static boolean autoLogin = false;
	public static boolean sdkDebug = false;
	public static File adImageFile;
	public static File headImageFile;
}
