/*
 * Finishes phone registration by collecting a password and handling the server's register reply.
 * initViews reads the phone number and verification code passed in the launching Intent and wires
 * up the buttons and the password field. submitPassword validates the input, checks the network
 * and requests permissions. Once they are granted, onPermissionReady shows progress and posts a
 * RetryRunnable after a delay. OnCallBack receives the ACTION_REGISTER result, fills the shared
 * static fields of AppConfig2, saves the user to local storage and reports the login to
 * AppConfig2.loginCallBack.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.RegisterPhoneResultInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.FloatConfigStore;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class AGRegisterSetPasswordActivity extends AGBasicActivity implements AGCallBack {
	private Button registerButton;
	EditText passwordInput;
	/**
	 * Both come from the launching Intent extras "phone" and "code" and stay null if the Intent
	 * lacks them; submitPassword refuses to proceed while either is empty.
	 */
	String phone;
	String code;
	/**
	 * Holds the trimmed password from the last submitPassword call; it starts as an empty string,
	 * never null.
	 */
	String psw = "";

	/**
	 * Handles the asynchronous result for the request started after permissions are ready.
	 * Progress is hidden first, so every branch below dismisses the spinner shown in
	 * onPermissionReady.
	 */
	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		hideProgress();
		// A result code of -1 is treated as a network timeout, regardless of the action type.
		if (result.code == -1) {
			errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
			showDialogView(errorView);
		} else {
			switch (actionType) {
				case ACTION_REGISTER:

					LogUtil.log("AGSdkLog", "手机注册用户设置密码接口调式");
					// 返回内容含有 token，只记录长度
					LogUtil.log("AGSdkLog", "手机注册返回json串长度=" + (result.message == null ? 0 : result.message.length()), LogUtil.getTag("AGRegisterSetPasswordActivity"));
					// An empty or null message body is reported as server busy instead of being
					// parsed.
					if (!TextUtils.isEmpty(result.message)) {

						JsonParser.init();

						RegisterPhoneResultInfo r = JsonParser.parseRegisterPhone(result.message);

						BobbleResultData bobbleResultData = new BobbleResultData();
						if (r != null && r.getErrno() != null) {
							// Only errno "0" counts as success. When the parsed result or its
							// errno is null, no dialog or callback follows.
							if (r.getErrno().equals("0")) {
								//注册成功以后，直接记录下注册的手机号
								SdkUtils.saveToPrefs(AGRegisterSetPasswordActivity.this, "username", phone);
								AppConfig2.userName = phone;

								if (r.getData() != null) {
									if (r.getData().getFloat_conf() != null) {
										bobbleResultData.setFloat_conf(r.getData().getFloat_conf());
									}
									if (r.getData().getAd() != null) {
										bobbleResultData.setAd(r.getData().getAd());
									}

									AppConfig2.bobbleResult = bobbleResultData;
									AppConfig2.loginSucceeded = true;

									UserInfoLogin userInfoLogin = new UserInfoLogin();

									// The reply fields are copied into AppConfig2 statics under
									// the names used here, and those same statics then feed the
									// user record and the UserInfoLogin below.
									AppConfig2.guid = r.getData().getGuid();
									AppConfig2.lastLogin = r.getData().getLast_login();
									AppConfig2.passportId = r.getData().getPassport_id();
									AppConfig2.subUserName = r.getData().getSub_user_name();
									AppConfig2.telBindedStatus = r.getData().getTel_binded_status();
									AppConfig2.thisLogin = r.getData().getThis_login();
									AppConfig2.token = r.getData().getToken();
									AppConfig2.tokenKey = r.getData().getToken_key();
									AppConfig2.deviceId = r.getData().getUser_name();
									AppConfig2.userTel = r.getData().getUser_tel();
									AppConfig2.userGuid = r.getData().getUser_guid();

									userInfoLogin.setUid(AppConfig2.guid);
									userInfoLogin.setToken_key(AppConfig2.tokenKey);
									userInfoLogin.setUsername(AppConfig2.deviceId);

									//存下帐号
									SdkUtils.saveToPrefs(this, "account", AppConfig2.guid);
									SdkUtils sdkUtils = new SdkUtils(getApplicationContext());
									// No stored token for this guid means the user is new and gets
									// inserted. Otherwise the existing row is updated, with a
									// different argument order than insertUser.
									if (TextUtils.isEmpty(sdkUtils.getTokenByGuid(AppConfig2.guid))) {
										//用户信息入库
										sdkUtils.insertUser(AppConfig2.guid,
												AppConfig2.lastLogin, AppConfig2.passportId, AppConfig2.subUserName,
												AppConfig2.telBindedStatus, AppConfig2.thisLogin, AppConfig2.token, AppConfig2.tokenKey, AppConfig2.deviceId,
												AppConfig2.userTel, AppConfig2.userGuid, AppConfig2.pendingOrder, phone);
									} else {
										sdkUtils.updateUser(AppConfig2.guid,
												AppConfig2.token, AppConfig2.thisLogin, AppConfig2.lastLogin, AppConfig2.passportId, AppConfig2.subUserName, AppConfig2.telBindedStatus, AppConfig2.tokenKey, AppConfig2.userTel,
												AppConfig2.userGuid, phone);
									}

									Toast.makeText(getApplicationContext(), "注册成功,已经登录", Toast.LENGTH_SHORT).show();

									if (AppConfig2.loginCallBack != null) {
										AppConfig2.loginCallBack.onLoginSuccess(userInfoLogin);
									}
									//显示浮标
									AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);

									// Closes every activity added through
									// ActivityRegistry.register, including this one, which
									// registers itself in initViews.
									ActivityRegistry.finishAll();
									FloatConfigStore.checkNetworkAndDelay(getApplicationContext(), errorMsgText, errorView, dialog);

									// The message activity opens only when the reply carries a
									// message object, and its URL is passed as the "messageUrl"
									// extra.
									if (r.getData().getMessage() != null) {
										Intent intent = new Intent(getApplicationContext(), AGMessageActivity.class);
										intent.putExtra("messageUrl", r.getData().getMessage().getUrl());
										startActivity(intent);
									}
								}
							} else {
								// A failure with an empty errmsg shows nothing and does not notify
								// loginCallBack.
								if (r.getErrmsg() != null && !TextUtils.isEmpty(r.getErrmsg())) {
									if (AppConfig2.loginCallBack != null) {
										AppConfig2.loginCallBack.onLoginFailed(r.getErrmsg());
									}
									LogUtil.log("AGSdkLog", "手机注册错误返回码=" + r.getErrno());
									errorMsgText.setText(r.getErrmsg());
									showDialogView(errorView);
								}
							}
						}
					} else {
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected final void initViews() {
		applyOrientation();
		contentView = inflater.inflate(
				SdkUtils.getResourceId(
						getApplicationContext(),
						"layout", "ag_register_phone_set_password"), null);
		setContentView(contentView);
		findTitleViews();

		passwordInput = (EditText) findViewById(SdkUtils.getResourceId(getApplicationContext(),
				"id", "ag_et_input_login_password"));
		registerButton = (Button) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id",
				"ag_btn_phone_sure_register"));

		showGoBackButton();
		showTitleLogo();
		hideTitleText();
		hideCloseButton();

		Intent intent = this.getIntent();
		if (intent != null) {
			phone = intent.getStringExtra("phone");
			code = intent.getStringExtra("code");
		}

		goBackButton.setOnClickListener(new RegisterSetPasswordFinishListener(this));

		registerButton.setOnClickListener(new RegisterSetPasswordActionListener(this));

		passwordInput.setOnFocusChangeListener(new RegisterSetPasswordFocusListener(this));

		// Registering here lets ActivityRegistry.finishAll close this screen after a successful
		// registration.
		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
		showProgress();
		// The work runs after a 2000 ms delay on a Handler created on the calling thread, while
		// the progress spinner stays visible.
		new Handler().postDelayed(new RegisterSetPasswordSubmitTask(this), 2000L);
	}

	// 返回键回退事件监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Checks run in a fixed order: password, then phone, then code. Only the first failing check
	 * is shown, and permissions are requested only when all pass and checkNetwork returns true.
	 */
	protected final void submitPassword() {
		psw = passwordInput.getText().toString().trim();

		if (TextUtils.isEmpty(psw)) {
			errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),
					"string", "ag_set_password_null")));
			showDialogView(errorView);
		} else if (TextUtils.isEmpty(phone)) {
			errorMsgText.setText("传递的手机号为空");
			showDialogView(errorView);
		} else if (TextUtils.isEmpty(code)) {
			errorMsgText.setText("传递的验证码为空");
			showDialogView(errorView);
		} else if (checkNetwork()) {
			checkAndRequestPermissions();
		}
	}

}
