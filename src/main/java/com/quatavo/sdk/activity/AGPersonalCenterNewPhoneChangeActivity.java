/*
 * Lets the user enter a new phone number, request a verification code for it, and then submit that
 * code to bind the new number in place of the current one. The current number and code arrive as
 * intent extras. submitVerifyCode decides what to do by comparing its argument with newPhone,
 * stores that choice in type, and defers the request through checkAndRequestPermissions.
 * onPermissionReady then sends the request chosen by type, and the server reply comes back to
 * OnCallBack, keyed by ActionType.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterNewPhoneChangeActivity extends AGBasicActivity
		implements AGCallBack {
	EditText newPhoneInput, verifyCodeInput;
	String newPhone;
	private Button obtainCodeButton, nextButton;
	private TextView noVerifyCodeView;
	/**
	 * Stays -1 until submitVerifyCode sets it: 0 means request a code, 1 means bind with the
	 * entered code, and any other value makes onPermissionReady do nothing.
	 */
	private int type = -1;
	/**
	 * Both values are read once from the launching intent and passed unchanged to the bind
	 * request; each is null if its extra is absent.
	 */
	private String currentPhone, previousCode;
	String pendingPhone;
	private String enteredCode;

	@Override
	public void OnCallBack(ActionType actionType, ActionResult ar) {
		// A code of -1 is treated as a timeout before the action type is looked at, so both
		// requests show the same timeout message.
		if (ar.code == -1) {
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			switch (actionType) {
			case ACTION_OBTAINPHONEVERIFYCODE:
				LogUtil.log("AGSdkLog", "手机注册获取验证码接口调式");
				LogUtil.log("AGSdkLog", ar.message);
				hideProgress();
				if (ar == null || SdkUtils.isBlank(ar.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
					return;
				} else {
					// A reply counts as successful only when errno is "0", errmsg is "success" and
					// the data status is "1"; anything else ends in an error dialog.
					ObtainVerifyCodeResultBean liveResult = JsonParser
							.getInstance().parseObtainVerifyCode(ar.message);
					if (liveResult == null || !liveResult.getErrno().equals("0")
							|| !liveResult.getErrmsg().equals("success")) {
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
						return;
					} else {
						if (liveResult.getData() == null
								|| !"1".equals(liveResult.getData().getStatus())) {
							errorMsgText.setText("没有数据");
							showDialogView(errorView);
						} else {
							// Even on success the result is shown in the error dialog, naming the
							// number the code was sent to.
							errorMsgText.setText("已经发送验证码到您的手机："
									+ newPhone + "，请注意查收。");
							showDialogView(errorView);
						}
						return;
					}
				}
			case ACTION_CHECKOUTPHONEVERIFYCODE:
				LogUtil.log("AGSdkLog", "手机注册检查验证码接口调式");
				LogUtil.log("AGSdkLog", ar.message);
				hideProgress();
				if (ar == null || SdkUtils.isBlank(ar.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
					return;
				} else {
					ObtainVerifyCodeResultBean liveResult = JsonParser
							.getInstance().parseObtainVerifyCode(ar.message);
					if (liveResult == null || !liveResult.getErrno().equals("0")
							|| !liveResult.getErrmsg().equals("success")) {
						// Unlike the code request, a failed check shows the server's own errmsg
						// when the reply could be parsed.
						errorMsgText.setText(liveResult == null ? "服务器忙"
								: liveResult.getErrmsg());
						showDialogView(errorView);
						return;
					} else {
						if (liveResult.getData() == null
								|| !"1".equals(liveResult.getData().getStatus())) {
							errorMsgText.setText("没有数据");
							showDialogView(errorView);
						} else {
							// Status "1" means the new number is bound, so the screen closes.
							finish();
						}
						return;
					}
				}
			default:
				break;
			}
		}
	}

	@Override
	protected final void initViews() {
		View rootView = contentView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(),
				"layout", "ag_personal_center_pwd_newphone_change"), null);
		setContentView(rootView);

		// 找到相关控件
		findTitleViews();
		this.noVerifyCodeView = (TextView) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_tv_phone_change_no_verify_code"));
		rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
				"ag_tv_phone_change_descripte"));
		this.newPhoneInput = (EditText) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_et_newphone"));
		this.verifyCodeInput = (EditText) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_et_newphone_change_verify_code"));
		this.obtainCodeButton = (Button) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_btn_obtain_verify_code"));
		this.nextButton = (Button) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_btn_next"));
		// These extras are read only here, so later changes to the intent are not seen.
		this.currentPhone = getIntent().getStringExtra("phone");
		this.previousCode = getIntent().getStringExtra("code");
		// 返回上一个窗口事件
		goBackButton.setOnClickListener(new NewPhoneCloseListener(this));
		noVerifyCodeView.setOnClickListener(new NewPhoneNoOpListener(this));
		obtainCodeButton.setOnClickListener(new NewPhoneSubmitListener(this));
		nextButton.setOnClickListener(new NewPhoneSubmitWithCodeListener(this));

		setTitleText(getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pc_pwd_manager_tv1")));
	}

	/**
	 * text is either the phone number or the typed code, and newPhone must already hold the
	 * number. For example, with newPhone "13800000000", text "13800000000" takes the code-request
	 * path, while text "123456" takes the check path with enteredCode "123456".
	 */
	protected final void submitVerifyCode(String text) {
		if (TextUtils.isEmpty(newPhone)) {
			errorMsgText.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_phone_null")));
			showDialogView(errorView);
			return;
		}

		if (TextUtils.isEmpty(text)) {
			errorMsgText.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_code_null")));
			showDialogView(errorView);
			return;
		}
		// The format check runs only when text equals the number, so a typed code is never checked
		// as a phone number.
		if (text.equals(newPhone)) {// 传入的是手机号时，才进行手机号码的检查
			if (!SdkUtils.isPhoneNumber(text)) {
				errorMsgText.setText(getString(SdkUtils.getResourceId(
						getApplicationContext(), "string",
						"ag_phone_not_effect")));
				showDialogView(errorView);
				return;
			}
		}
		// The network check comes before showProgress, so no spinner is left showing when there is
		// no connection.
		if (!SdkUtils.isNetworkConnected(this)) {
			errorMsgText.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_no_network")));
			showDialogView(errorView);
			return;
		}
		showProgress();
		if (text.equals(newPhone)) {// 传入手机号则获取验证码，否则校验验证码
			type = 0;
			// The request is not sent here but waits for onPermissionReady, which reads the type
			// just set.
			this.checkAndRequestPermissions();
		} else {
			enteredCode = text;
			type = 1;
			this.checkAndRequestPermissions();
		}
	}

	@Override
	final void onPermissionReady() {
		// enteredCode is read only in case 1, and submitVerifyCode sets it only on that path.
		switch (type) {
		case 0:
			RequestManager.sendVerifyCode("bindphone", newPhone,
					ActionType.ACTION_OBTAINPHONEVERIFYCODE, this);
			break;
		case 1:
			RequestManager.bindPhone(currentPhone, previousCode,
					newPhone, enteredCode,
					ActionType.ACTION_CHECKOUTPHONEVERIFYCODE, this);
			break;

		default:
			break;
		}

	}
}
