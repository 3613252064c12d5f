/*
 * Sets a new trade password using the phone number and verification code passed in the launching
 * Intent extras "phone" and "code". initViews reuses a find-password layout, turns the
 * phone-number label into a prompt and wires one password field, its clear icon and a confirm
 * button. onPermissionReady sends phone, code and the trimmed password with resetPayPassword.
 * OnCallBack only acts on ACTION_PC_PM_MODIFY_PAY_PWD, and on success it shows a toast and runs a
 * PwdTradeSetResultRunnable after one second.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterPwdTradeSetActivity extends AGBasicActivity implements AGCallBack {
	EditText passwordEdit;
	ImageView clearPwdIcon;
	Button confirmButton;
	private TextView phoneNumberText;
	/**
	 * getStringExtra returns null when the extra is absent, so these defaults are overwritten and
	 * null values are only replaced in onPermissionReady.
	 */
	private String phone = "";
	private String verifyCode = "";

	@Override
	public void OnCallBack(ActionType action, ActionResult result) {
		LogUtil.log("AGSdkLog", "个人中心设置交易密码接口");
		// Writes the raw server reply to the log before any checks.
		LogUtil.logWithCaller("AGSdkLog", result.message, LogUtil.callerInfo("AGPersonalCenterPwdTradeSetActivity"));

		// Re-enabled before any result check, so every outcome allows another attempt.
		confirmButton.setClickable(true);
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.hide();
		}
		// A code of -1 means a failed request (timeout, no connection, no 200 reply) for any action
		// and skips the action switch.
		if (result.code == -1) {
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			switch (action) {
			case ACTION_PC_PM_MODIFY_PAY_PWD:
				if (result == null || SdkUtils.isBlank(result.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
				} else {
					LogUtil.log("AGSdkLog", result.message);
					JsonParser.getInstance();
					PCPwdChangeResultInfo pwdtsInfo = JsonParser.parsePwdChangeResult(result.message);
					if (pwdtsInfo != null) {
						// Only the string "0" counts as success; any other errno shows the
						// server's errmsg in the error dialog.
						if ("0".equals(pwdtsInfo.getErrno())) {
							Toast.makeText(AGPersonalCenterPwdTradeSetActivity.this.getBaseContext(), "操作成功", Toast.LENGTH_LONG).show();
					        new Handler().postDelayed(new PwdTradeSetResultRunnable(this), 1000);
						} else {
							errorMsgText.setText(pwdtsInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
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

		int id_layout = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_find_password_set_new_password");
		contentView = inflater.inflate(id_layout, null);
		setContentView(contentView);
		
		// Both extras may be missing; blank or null values become "" before the request is sent.
		phone = getIntent().getStringExtra("phone");
		verifyCode = getIntent().getStringExtra("code");
		
		findTitleViews();

		int id_phoneNumberText = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_show_phone_number");
		int id_passwordEdit = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_set_login_password");
		int id_confirmButton = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_sure");
		int id_clearPwdIcon = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_clear_password");

		// Looked up on the activity rather than contentView, which finds the same views because
		// contentView was set as the content above.
		phoneNumberText = (TextView) findViewById(id_phoneNumberText);
		passwordEdit = (EditText) findViewById(id_passwordEdit);
		confirmButton = (Button) findViewById(id_confirmButton);
		clearPwdIcon = (ImageView) findViewById(id_clearPwdIcon);
		
		// The phone-number label shows a prompt here, not a number.
		phoneNumberText.setText("请设置交易密码");
		passwordEdit.setHint("请输入5-12位交易密码");
		
		goBackButton.setOnClickListener(new PwdTradeSetCloseListener(this));
		confirmButton.setOnClickListener(new PwdTradeSetSubmitListener(this));
		passwordEdit.setOnFocusChangeListener(new PwdTradeSetFocusListener(this));
		
		SdkUtils.addInputWatcher(passwordEdit, clearPwdIcon);
		clearPwdIcon.setOnClickListener(new PwdTradeSetClearListener(this));
		
		showGoBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
	}

	@Override
	final void onPermissionReady() {
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show();
		}
		// Example: launched without a "code" extra, verifyCode is null, isBlank is true, and "" is
		// sent in its place.
		if (SdkUtils.isBlank(phone)) {
			phone = "";
		}
		if (SdkUtils.isBlank(verifyCode)) {
			verifyCode = "";
		}
		RequestManager.getInstance();
		RequestManager.resetPayPassword(phone, verifyCode, passwordEdit.getText().toString().trim(), this);
	}

}
