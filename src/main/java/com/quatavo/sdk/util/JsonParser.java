package com.quatavo.sdk.util;

import com.google.gson.Gson;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.bean.FindPasswordSetResultInfo;
import com.quatavo.sdk.bean.LoginOutResultInfo;
import com.quatavo.sdk.bean.LoginResultInfo;
import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.bean.PCPwdNoResultInfo;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayInitResultInfo;
import com.quatavo.sdk.bean.PayRechargeResultInfo;
import com.quatavo.sdk.bean.PayResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.bean.RegisterPhoneResultInfo;
import com.quatavo.sdk.bean.RegisterUserResultInfo;

/**
 * 服务器返回的json解析成对应的bean, 解析失败返回null.
 */
public class JsonParser {

	private static final JsonParser INSTANCE = new JsonParser();
	private static final Gson GSON = new Gson();

	public static JsonParser getInstance() {
		return INSTANCE;
	}

	public static void init() {
	}

	public static void initParser() {
	}

	private static <T> T fromJson(String json, Class<T> type) {
		try {
			return GSON.fromJson(json, type);
		} catch (Exception e) {
			LogUtil.log("AGSdkLog", "json解析失败: " + e.getMessage());
			return null;
		}
	}

	public static CheckVersion parseCheckVersion(String json) {
		return fromJson(json, CheckVersion.class);
	}

	public static LoginResultInfo parseLoginResult(String json) {
		return fromJson(json, LoginResultInfo.class);
	}

	public static BobbleResultInfo parseBobbleResult(String json) {
		return fromJson(json, BobbleResultInfo.class);
	}

	public static PCWalletResultInfo parsePCWalletResult(String json) {
		return fromJson(json, PCWalletResultInfo.class);
	}

	public static PCPwdChangeResultInfo parsePwdChangeResult(String json) {
		return fromJson(json, PCPwdChangeResultInfo.class);
	}

	public static PayInitResultInfo parsePayInit(String json) {
		return fromJson(json, PayInitResultInfo.class);
	}

	public static PayUserInfoResultInfo parsePayUserInfo(String json) {
		return fromJson(json, PayUserInfoResultInfo.class);
	}

	public static PayResultInfo parsePayResult(String json) {
		return fromJson(json, PayResultInfo.class);
	}

	public static PCPwdNoResultInfo parsePwdNoResultInfo(String json) {
		return fromJson(json, PCPwdNoResultInfo.class);
	}

	public static FindPasswordSetResultInfo parseFindPasswordSetResult(String json) {
		return fromJson(json, FindPasswordSetResultInfo.class);
	}

	public static LoginOutResultInfo parseLoginOutResult(String json) {
		return fromJson(json, LoginOutResultInfo.class);
	}

	public static PayRechargeResultInfo parseRecharge(String json) {
		return fromJson(json, PayRechargeResultInfo.class);
	}

	public static RegisterPhoneResultInfo parseRegisterPhone(String json) {
		return fromJson(json, RegisterPhoneResultInfo.class);
	}

	public static RegisterUserResultInfo parseRegisterResult(String json) {
		return fromJson(json, RegisterUserResultInfo.class);
	}

	public static ObtainVerifyCodeResultBean parseObtainVerifyCode(String json) {
		return fromJson(json, ObtainVerifyCodeResultBean.class);
	}

	public static ObtainVerifyCodeResultBean parseVerifyCodeResult(String json) {
		return parseObtainVerifyCode(json);
	}

	public static ObtainVerifyCodeResultBean parse(String json) {
		return parseObtainVerifyCode(json);
	}
}
