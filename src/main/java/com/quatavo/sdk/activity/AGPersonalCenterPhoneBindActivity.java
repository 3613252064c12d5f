/*
 * Drives a phone-binding screen: initViews inflates the layout, reads the old phone and code from
 * the launching intent, and attaches listener objects to the inputs and buttons. submitPhone
 * records the typed number and stores a mode in savedOrientation: 0 requests a verification code,
 * 1 submits the binding. It then asks for permissions, and onPermissionReady makes the matching
 * RequestManager call with this activity as callback. OnCallBack shows each outcome in the error
 * dialog. After a code is sent it starts a one-second countdown; after a successful bind it
 * updates prefs, the local account and AppConfig2.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class AGPersonalCenterPhoneBindActivity extends AGBasicActivity implements AGCallBack {
	/**
	 * oldPhone and oldCode come from the intent extras and are passed unchanged to
	 * changeBoundPhone; checkedPhone is set in submitPhone.
	 */
	private String oldPhone = "";
	private String oldCode = "";
	private String checkedPhone = "";
	Button obtainCodeButton;
	EditText phoneInput;
	EditText verifyCodeInput;
	ImageView phoneIcon;
	String phoneNumber;
	private Button nextButton;
	Timer countDownTimer;
	private TextView noVerifyCodeText;
	Message message;
	String boundPhone;
	/**
	 * Static, so it is shared by every instance. It is reset to AppConfig2.countDownSeconds each
	 * time a code is sent.
	 */
	static int countDownSeconds;

	Handler handler = new PhoneBindHandler(this);

	@Override
	protected final void initViews() {

		// 加载通用布局文件
		int resId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_bind");

		View rootView = contentView = inflater.inflate(resId, null);

		Intent intent = getIntent();
		// These can be null when the extra is absent; submitPhone replaces them with "" when
		// SdkUtils.isEmptyString reports them empty.
		oldPhone = intent.getStringExtra("oldphone");
		oldCode = intent.getStringExtra("oldcode");

		// 设置视图
		setContentView(rootView);

		// 初始化标题栏UI事件监听等
		findTitleViews();

		// 绑定UI组件和布局文件
		noVerifyCodeText = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_phone_change_no_verify_code"));

		// Only the "third" and "7659" login types get a customer-service QQ; any other type keeps
		// the layout's default text.
		if ("third".equals(AppConfig2.loginType)) {
			noVerifyCodeText.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.thirdPartyServiceQq);
		} else if ("7659".equals(AppConfig2.loginType)) {
			noVerifyCodeText.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.serviceQq);
		}

		verifyCodeInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_phone_verify_code"));
		phoneInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_input_phone_number"));
		obtainCodeButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verify_code"));
		nextButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_next"));

		phoneIcon = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_phone"));

		phoneInput.setOnFocusChangeListener(new PhoneBindPhoneFocusListener(this));
		verifyCodeInput.setOnFocusChangeListener(new PhoneBindVerifyCodeFocusListener(this));

		SdkUtils.addInputWatcher(phoneInput, phoneIcon);

		phoneIcon.setOnClickListener(new PhoneBindPhoneIconClickListener(this));

		goBackButton.setOnClickListener(new PhoneBindBackClickListener(this));
		noVerifyCodeText.setOnClickListener(new NoVerifyCodeClickListener(this));
		obtainCodeButton.setOnClickListener(new PhoneBindObtainCodeClickListener(this));
		nextButton.setOnClickListener(new PhoneBindNextClickListener(this));
		// progressBar can be null here, so the cancel listener is attached only when it exists.
		if (progressBar != null) {
			progressBar.setOnCancelListener(new CancelListener(this));

		}

	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		hideProgress();
		// Code -1 is handled as a network timeout before any action-specific handling.
		if (result.code == -1) {
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			switch (actionType) {
			case ACTION_OBTAINPHONEVERIFYCODE:
				if (result == null || SdkUtils.isBlank(result.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
				} else {
					// The response counts as success only when errno is "0", data is present and
					// status is "1". An errno other than "0", or a status other than "1", shows
					// errmsg; a missing bean or missing data shows "no data".
					JsonParser.init();
					ObtainVerifyCodeResultBean verifyCodeResult = JsonParser.parseVerifyCodeResult(result.message);
					if (verifyCodeResult != null) {
						if ("0".equals(verifyCodeResult.getErrno())) {
							if (verifyCodeResult.getData() != null) {
								if ("1".equals(verifyCodeResult.getData().getStatus())) {
									errorMsgText.setText("已经发送验证码到您的手机：" + phoneNumber + "，请注意查收。");
									showDialogView(errorView);
									// The counter is reset before the timer starts.
									// scheduleAtFixedRate with 1000, 1000 first runs
									// PhoneBindCountDownTask after one second, then every second.
									countDownSeconds = AppConfig2.countDownSeconds;
									countDownTimer = new Timer();
									countDownTimer.scheduleAtFixedRate(new PhoneBindCountDownTask(this), 1000, 1000);
								} else {
									errorMsgText.setText(verifyCodeResult.getErrmsg());
									showDialogView(errorView);
								}

							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else {
							errorMsgText.setText(verifyCodeResult.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				}
				break;
			// This uses the same success checks as code sending, but success shows the message and
			// then calls finish() right away.
			case ACTION_CHECKOUTPHONEVERIFYCODE:
				if (result == null || SdkUtils.isBlank(result.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
					return;
				}
				JsonParser.init();
				ObtainVerifyCodeResultBean verifyCodeResult = JsonParser.parseVerifyCodeResult(result.message);
				if (verifyCodeResult != null) {
					if ("0".equals(verifyCodeResult.getErrno())) {
						if (verifyCodeResult.getData() != null) {
							if ("1".equals(verifyCodeResult.getData().getStatus())) {
								errorMsgText.setText("绑定成功");
								showDialogView(errorView);
								finish();
							} else {
								errorMsgText.setText(verifyCodeResult.getErrmsg());
								showDialogView(errorView);
							}
						} else {
							errorMsgText.setText("没有数据");
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText(verifyCodeResult.getErrmsg());
						showDialogView(errorView);
					}
				} else {
					errorMsgText.setText("没有数据");
					showDialogView(errorView);
				}
				break;
			// The bind response is read as a raw JSONObject. A missing errno or errmsg key throws
			// JSONException, which shows the server-busy message.
			case ACTION_BINDTELEPHONE:
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JSONObject obj;
					try {
						obj = new JSONObject(result.message.toString());
						if ("0".equals(obj.getString("errno"))) {
							// The returned object is not used. The call still throws when "data"
							// is absent, so such a response also lands in the catch branch.
							obj.getJSONObject("data");
							SdkUtils.saveToPrefs(getApplicationContext(), "username", AppConfig2.lastLoginAccount);
							// 更新本地账号
							SdkUtils utils = new SdkUtils(getApplicationContext());
							utils.updateUserTel(AppConfig2.guid, phoneNumber, AppConfig2.lastLoginAccount);
							Toast.makeText(getBaseContext(), "绑定成功", Toast.LENGTH_SHORT).show();
							AppConfig2.newPhone = phoneNumber;
							AppConfig2.phoneBound = true;
							AppConfig2.userTel = phoneNumber;
							// A new local Handler runs BindSuccessFinisher 1000 ms after the
							// toast.
							Handler handler = new Handler();
							Runnable runnable = new BindSuccessFinisher(this);
							handler.postDelayed(runnable, 1000);
						} else {
							errorMsgText.setText(obj.getString("errmsg"));
							showDialogView(errorView);
						}
					} catch (JSONException e) {
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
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

	/**
	 * If newPhone equals the current input, a code is requested (mode 0). If not, newPhone becomes
	 * checkedPhone and the binding is submitted (mode 1). For example, newPhone "13800000000" with
	 * the same text in phoneInput requests a code.
	 */
	protected final void submitPhone(String newPhone) {
		phoneNumber = phoneInput.getText().toString();
		// Without a network connection, only checkNetwork runs: no progress is shown and no
		// request is made.
		if (!SdkUtils.isNetworkConnected(this)) {
			checkNetwork();
		} else {
			showProgress();
			// 与输入号码相同时获取验证码，否则提交绑定
			if (newPhone.equals(phoneNumber)) {
				savedOrientation = 0;
				checkAndRequestPermissions();
			} else {
				checkedPhone = newPhone;

				if (SdkUtils.isEmptyString(oldCode)) {
					oldCode = "";
				}

				if (SdkUtils.isEmptyString(oldPhone)) {
					oldPhone = "";
				}

				savedOrientation = 1;

				checkAndRequestPermissions();
			}
		}
	}

	@Override
	final void onPermissionReady() {
		// savedOrientation is set by submitPhone just before checkAndRequestPermissions. Any value
		// other than 0 or 1 sends nothing.
		switch (savedOrientation) {
		case 0:
			RequestManager.sendVerifyCode("bindphone", phoneNumber, ActionType.ACTION_OBTAINPHONEVERIFYCODE, this);
			break;
		case 1:
			RequestManager.changeBoundPhone(oldPhone, oldCode, phoneNumber, checkedPhone, this);
			break;

		default:
			break;
		}

	}

}
