/*
 * Password recovery, step 1: an SMS code ("resetpassword") is sent to the phone and checked. The
 * extra "pwd" picks the next screen, which gets the extras "phone" and "code": "1" sets a new login
 * password (AGFindPasswordSetActivity), "2" a new pay password (AGPersonalCenterPwdTradeSetActivity).
 * Opened for a logged-in player ("pwd" "2", or "center_login"), the phone is the bound one
 * (AppConfig2.userTel) and stays locked, and its countdown runs as message 2 of CountdownHandler.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.util.Timer;

/**
 * 找回密码获取验证码界面
 */
public class AGFindPasswordVerifyCodeActivity extends AGBasicActivity implements AGCallBack {
	EditText phoneEdit;
	ImageView clearPhoneButton;
	EditText verifyCodeEdit;
	Button obtainCodeButton;
	private Button nextButton;
	int savedCountdown;
	int remainingSeconds;
	/** true for "next" (check the code), false for "obtain code". */
	boolean isVerifyStep;
	String phone;
	String verifyCode;
	Handler countdownHandler = new CountdownHandler(this);
	private Timer countdownTimer;
	private String pwd;
	private boolean phoneLocked;

	@Override
	protected final void initViews() {
		applyOrientation();
		contentView = inflater.inflate(SdkUtils.getResourceId(getApplicationContext(), "layout",
				"ag_find_password_verifycode"), null);
		setContentView(contentView);
		findTitleViews();
		phoneEdit = (EditText) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_input_phone_number"));
		clearPhoneButton = (ImageView) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_phone"));
		verifyCodeEdit = (EditText) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_input_verifycode"));
		obtainCodeButton = (Button) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_obtain_verifycode"));
		nextButton = (Button) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_next_step"));
		showGoBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
		pwd = getIntent().getStringExtra("pwd");
		// AGFindPasswordSetActivity reads this flag to return to the personal centre after the reset.
		AppConfig2.centerLogin = getIntent().getBooleanExtra("center_login", false);
		phoneLocked = "2".equals(pwd) || AppConfig2.centerLogin;
		if (phoneLocked) {
			phoneEdit.setText(AppConfig2.userTel);
			phoneEdit.setEnabled(false);
			clearPhoneButton.setVisibility(View.INVISIBLE);
		}
		goBackButton.setOnClickListener(new FindPasswordBackClickListener(this));
		clearPhoneButton.setOnClickListener(new ClearPhoneClickListener(this));
		phoneEdit.setOnFocusChangeListener(new FindPasswordPhoneFocusListener(this));
		verifyCodeEdit.setOnFocusChangeListener(new FindPasswordVerifyCodeFocusListener(this));
		obtainCodeButton.setOnClickListener(new FindPasswordObtainCodeClickListener(this));
		nextButton.setOnClickListener(new FindPasswordNextClickListener(this));
		SdkUtils.addInputWatcher(phoneEdit, clearPhoneButton);
		ActivityRegistry.register(this);
	}

	final void validateAndSubmit() {
		phone = phoneEdit.getText().toString().trim();
		verifyCode = verifyCodeEdit.getText().toString().trim();
		if (!isVerifyStep) {
			// 每次获取验证码都要清空验证码文本框
			verifyCodeEdit.setText("");
		}
		if (TextUtils.isEmpty(phone) || (isVerifyStep && TextUtils.isEmpty(verifyCode))) {
			showError(getString(SdkUtils.getResourceId(getApplicationContext(), "string",
					isVerifyStep ? "ag_phone_or_verifycode_null" : "ag_phone_null")));
		} else if (!SdkUtils.isPhoneNumber(phone)) {
			showError(getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_phone_not_effect")));
		} else if (checkNetwork()) {
			checkAndRequestPermissions();
		}
	}

	@Override
	final void onPermissionReady() {
		showProgress();
		new Handler().postDelayed(isVerifyStep ? new NextDelayTask(this) : new ObtainCodeDelayTask(this), 2000L);
	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		hideProgress();
		if (result.code == -1) {
			showError(getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout")));
			return;
		}
		LogUtil.log("AGSdkLog", result.message, LogUtil.tag("AGFindPasswordVerifyCodeActivity"));
		if (TextUtils.isEmpty(result.message)) {
			showError("服务器忙");
			return;
		}
		ObtainVerifyCodeResultBean bean = JsonParser.parseVerifyCodeResult(result.message);
		if (bean == null || !"0".equals(bean.getErrno()) || bean.getData() == null
				|| !"1".equals(bean.getData().getStatus())) {
			showError(bean == null || TextUtils.isEmpty(bean.getErrmsg()) ? "没有数据" : bean.getErrmsg());
			return;
		}
		if (actionType == ActionType.ACTION_OBTAINPHONEVERIFYCODE) {
			showError(getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_send_your_phone")) + phone
					+ getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_please_receive_verifycode")));
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			countdownTimer = new Timer();
			if (phoneLocked) {
				remainingSeconds = AppConfig2.countDownSeconds;
				countdownTimer.schedule(new RestoreCountdownTask(this), 1000, 1000);
			} else {
				savedCountdown = AppConfig2.countDownSeconds;
				countdownTimer.schedule(new ObtainCodeTimerTask(this), 1000, 1000);
			}
		} else if (actionType == ActionType.ACTION_CHECKOUTPHONEVERIFYCODE) {
			resetObtainButton();
			Intent intent = new Intent(getApplicationContext(),
					"2".equals(pwd) ? AGPersonalCenterPwdTradeSetActivity.class : AGFindPasswordSetActivity.class);
			intent.putExtra("phone", phone);
			intent.putExtra("code", verifyCode);
			startActivity(intent);
			finish();
		}
	}

	/** Ends the countdown and lets the player ask for a code again. */
	final void resetObtainButton() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		obtainCodeButton.setText(getString(SdkUtils.getResourceId(getApplicationContext(), "string",
				"ag_find_password_obtain_verifycode")));
		obtainCodeButton.setClickable(true);
		if (!phoneLocked) {
			phoneEdit.setFocusable(true);
			phoneEdit.setFocusableInTouchMode(true);
			clearPhoneButton.setVisibility(View.VISIBLE);
		}
	}

	private void showError(String text) {
		errorMsgText.setText(text);
		showDialogView(errorView);
	}
}
