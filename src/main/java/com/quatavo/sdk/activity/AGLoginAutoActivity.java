/*
 * Shows a short automatic-login screen for an account whose token and username arrive in a
 * LoginAutoParams intent extra, then finishes the login and reports the result. initViews builds
 * the screen, picks which account name to display and starts a one-second repeating timer.
 * onPermissionReady checks the parameters and the network, then posts an AutoLoginRunnable two
 * seconds later. Results arrive in OnCallBack, which passes the server message to
 * SdkUtils.handleLoginResult along with the same account name the screen shows. Pressing back
 * stops the timer and reports a cancel through the global login callback.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.util.Timer;

public class AGLoginAutoActivity extends AGBasicActivity implements AGCallBack {
	private Button switchPassportButton;
	private TextView passportNameView;
	private TextView subNameView;
	private RelativeLayout subNameLayout;
	Button countdownButton;
	private String platformId;
	Timer timer;
	/**
	 * Seconds left on the countdown, set to 1 when the timer is first created, which matches the
	 * "1s" button label.
	 */
	int countdown;
	String token;
	String username;
	private String subname;
	String guid;
	// 保存的用户名与输入的账号
	String savedUsername, inputAccount;
	Handler loginHandler = new AutoLoginCountdownHandler(AGLoginAutoActivity.this);

	@Override
	protected final void initViews() {
		applyOrientation();
		LogUtil.log("AGSdkLog", "AGLoginAutoActivity onCreate");
		contentView = inflater.inflate(SdkUtils.getResourceId(getApplicationContext(), "layout",
				"ag_login_automatic"), null);
		setContentView(contentView);
		findTitleViews();
		switchPassportButton = (Button) (findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_btn_switch_passport")));
		countdownButton = (Button) (findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_btn_after_seconds")));
		passportNameView = (TextView) (findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_tv_passport_name")));
		subNameView = (TextView) (findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_tvSubName")));
		subNameLayout = (RelativeLayout) (findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_rl_subname")));
		findViewById(SdkUtils.getResourceId(getApplicationContext(), "id",
				"ag_user_image"));
		countdownButton.setText("1s后自动登录");
		hideGoBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
		// This switch value decides the sub-account row: only the exact string "1" shows it.
		platformId = AppConfig2.subAccountSwitch;
		Intent intent = getIntent();
		if (intent != null) {
			LoginAutoParams loginAutoParams = (LoginAutoParams) intent
					.getSerializableExtra("loginParams");
			if (loginAutoParams != null) {
				token = loginAutoParams.getToken();
				username = loginAutoParams.getUsername();
				subname = loginAutoParams.getSubname();
				guid = loginAutoParams.getGuid();
				inputAccount = loginAutoParams.getInput_account();
				LogUtil.log("AGSdkLog", "自动登录界面小号id=" + guid);
				LogUtil.log("AGSdkLog", "自动登录界面小号name=" + subname);
				LogUtil.log("AGSdkLog", loginAutoParams.toString());
			}
		}
		// The username saved in the "queryCondition" preferences is the fallback display name when
		// no input account was passed; it defaults to an empty string, so the name view can end up
		// blank.
		SharedPreferences sharedPreferences = AppConfig2.appContext
				.getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
		savedUsername = sharedPreferences.getString("username", "");
		if (SdkUtils.isBlank(inputAccount)) {
			LogUtil.log("AGSdkLog", "username ui==========");
			passportNameView.setText(savedUsername);
		} else {
			passportNameView.setText(inputAccount);
			LogUtil.log("AGSdkLog", "inputname ui==========");
		}

		LogUtil.log("AGSdkLog", "自动登录界面小号platFormID=" + platformId);
		// When platformId equals "1" the sub-account name is shown, and an empty subname displays
		// the literal text "null". Any other value, including null, hides the row with INVISIBLE,
		// so it still takes up layout space.
		if (platformId != null) {
			if (platformId.equals("1")) {
				if (TextUtils.isEmpty(subname)) {
					subNameView.setText("null");
				} else {
					subNameView.setText(subname);
				}
			} else {
				subNameLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			subNameLayout.setVisibility(View.INVISIBLE);
		}
		// A timer is created, and countdown reset to 1, only when none exists yet; the task first
		// runs after 1000 ms and then every 1000 ms until the timer is cancelled.
		if (timer == null) {
			timer = new Timer();
			countdown = 1;
		}
		timer.schedule(new AutoLoginTimerTask(this), 1000, 1000);
		switchPassportButton.setOnClickListener(new AutoLoginCancelClickListener(this));
		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
		// Username and token must both be non-empty, otherwise the error dialog is shown and no
		// login is attempted.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
			errorMsgText.setText(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_loginauto_params_null"));
			showDialogView(errorView);
			return;
		}
		if (!SdkUtils.isNetworkConnected(AGLoginAutoActivity.this)) {
			errorMsgText.setText(getResources().getString(
					SdkUtils.getResourceId(getApplicationContext(), "string",
							"ag_no_network")));
			showDialogView(errorView);
			// When a dialog exists, cancelling it hands control to AutoLoginDialogCancelListener.
			if (dialog != null) {
				dialog.setOnCancelListener(new AutoLoginDialogCancelListener(this));
			}
		} else {
			showProgress();
			// The login runnable starts two seconds after the progress indicator appears, posted
			// on a Handler bound to the current thread's looper.
			new Handler().postDelayed(new AutoLoginRunnable(this), 2000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, the timer is cancelled and cleared so no further ticks run, and the global
		// login callback, if set, gets a cancel; the key event still goes on to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 取消登录
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (AppConfig2.loginCallBack != null)
				AppConfig2.loginCallBack.onLoginCancel();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
		boolean success = false;
		hideProgress();
		LogUtil.log("AGSdkLog", "自动登录接口调式");
		LogUtil.log("AGSdkLog", actionResult.message, LogUtil.buildTag("AGLoginAutoActivity"));
		// A code of -1 shows the network-timeout error and skips all action-specific handling.
		if (actionResult.code == -1) {
			// 联网失败后给出提示信息
			errorMsgText.setText(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_link_network_timeout"));
			showDialogView(errorView);
		} else {
			switch (actionType) {
			case ACTION_LOGIN:
				// ACTION_LOGIN and ACTION_LOGINAUTO are handled the same way. A non-empty message
				// goes to handleLoginResult with the input account if one was given, otherwise the
				// saved username. If both are blank, success stays false and the message is not
				// processed. On success, the bubble is shown on the app context cast to Activity.
				if (!TextUtils.isEmpty(actionResult.message)) {
					if (SdkUtils.isBlank(inputAccount)) {
						if (!SdkUtils.isBlank(savedUsername)) {
							LogUtil.log("AGSdkLog", "username callback==========");
							success = SdkUtils.handleLoginResult(actionResult.message,
									AGLoginAutoActivity.this, dialog, 0, errorMsgText, errorView, savedUsername);
						}
					} else {
						LogUtil.log("AGSdkLog", "inputname callback==========");
						success = SdkUtils.handleLoginResult(actionResult.message,
								AGLoginAutoActivity.this, dialog, 0, errorMsgText, errorView, inputAccount);
					}
					if (success) {
						AnGuoManager.Instance()
								.isShowBobble((Activity) AppConfig2.appContext, true);
					}
					break;
				}
				// An empty message shows a "server processing data" toast and closes this screen.
				Toast.makeText(getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT)
						.show();
				finish();
				break;
			case ACTION_LOGINAUTO:
				if (!TextUtils.isEmpty(actionResult.message)) {
					if (SdkUtils.isBlank(inputAccount)) {
						if (!SdkUtils.isBlank(savedUsername)) {
							LogUtil.log("AGSdkLog", "username auto callback==========");
							success = SdkUtils.handleLoginResult(actionResult.message,
									AGLoginAutoActivity.this, dialog, 0, errorMsgText, errorView, savedUsername);
						}
					} else {
						LogUtil.log("AGSdkLog", "inputname auto callback==========");
						success = SdkUtils.handleLoginResult(actionResult.message,
								AGLoginAutoActivity.this, dialog, 0, errorMsgText, errorView, inputAccount);
					}
					if (success) {
						AnGuoManager.Instance()
								.isShowBobble((Activity) AppConfig2.appContext, true);
					}
					break;
				}
				Toast.makeText(getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT)
						.show();
				finish();
				break;
			default:
				break;
			}
		}
	}
}
