/*
 * Runs the first step of changing a bound phone: it shows the current number masked, sends a
 * verification code to it, then checks the entered code before opening the bind-new-phone screen.
 * submitPhone records which request to make in savedOrientation and calls
 * checkAndRequestPermissions; onPermissionReady reads that value to choose between the send-code
 * and check-code requests. Both requests answer through OnCallBack, which parses the JSON reply,
 * shows any error in the shared error dialog, and on success either starts the resend countdown or
 * moves on.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

import java.util.Timer;

public class AGPersonalCenterPhoneChangeActivity extends AGBasicActivity implements AGCallBack {
	private TextView phoneView;
	private TextView noVerifyCodeView;
	EditText verifyCodeInput;
	Button obtainCodeButton;
	private Button nextButton;
	Timer countdownTimer;// 倒计时  
	/**
	 * Static, so every instance of this activity shares one value; it is reset to
	 * AppConfig2.countDownSeconds each time a code is sent.
	 */
	static int countdownSeconds;
	String oldVerifyCode;
	String phone;
	/**
	 * Starts empty and holds the last argument to submitPhone that differed from phone;
	 * onPermissionReady sends it together with phone in the check request.
	 */
	private String newPhone = "";

	/**
	 * The handler is built with this activity so it can reach the activity's views.
	 */
	Handler handler = new PhoneChangeCountdownHandler(this);

    Message message;
     
    @Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_change");
		View rootView = contentView = inflater.inflate(layoutId, null);
		phone = getIntent().getStringExtra("user_tel");
		setContentView(rootView);
		findTitleViews();
		phoneView = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_phone"));
		// Masks digits 4 to 7; for example "12345678901" shows as "123****8901". The isPhoneNumber
		// guard keeps substring(7) off short or invalid values, which show as empty text instead.
		phoneView.setText(SdkUtils.isPhoneNumber(phone)
				? (phone.substring(0, 3) + "****" + phone.substring(7, phone.length())) : "");
		noVerifyCodeView = (TextView) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_phone_change_no_verify_code"));
		// The contact hint is replaced only for these two login types; for any other type the
		// layout's own text stays.
		if ("third".equals(AppConfig2.loginType)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.thirdPartyServiceQq);
		} else if ("7659".equals(AppConfig2.loginType)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.serviceQq);
		}
		verifyCodeInput = (EditText) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_phone_verify_code"));
		obtainCodeButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verify_code"));
		nextButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_next"));
		verifyCodeInput.setOnFocusChangeListener(new PhoneChangeFocusListener(this));

		goBackButton.setOnClickListener(new PhoneChangeCloseListener(this));
		
		// Tapping the hint repeats its text in the error dialog.
		noVerifyCodeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 联系客服，无验证码
				errorMsgText.setText(noVerifyCodeView.getText());
				showDialogView(errorView);
			}
		});

		// 获取验证码按钮
		obtainCodeButton.setOnClickListener(new PhoneChangeSendCodeListener(this));
		// 下一步按钮触发，核对验证码
		nextButton.setOnClickListener(new PhoneChangeVerifyListener(this));
		// The cancel listener is attached only when a progress dialog already exists.
		if (progressBar != null) {
			progressBar.setOnCancelListener(new PhoneChangeCancelListener(this));
		}
		setTitleText(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv25")));
	}
	
    @Override
    final void onPermissionReady() {
		// savedOrientation is set by submitPhone just before checkAndRequestPermissions: 0 sends a
		// code to the bound phone, 1 checks the submitted value; other values do nothing.
		switch (savedOrientation) {
		case 0:
			RequestManager.sendVerifyCode("checkboundphone", phone,
					ActionType.ACTION_OBTAINPHONEVERIFYCODE, this);// 发送验证码的请求
			break;
		case 1:
			RequestManager.checkBoundPhone(phone,
					newPhone, ActionType.ACTION_CHECKOUTPHONEVERIFYCODE, this);// 核验验证码的请求
			break;
		default:
			break;
		}
	}
    
    // 参数等于当前手机号时请求验证码，否则按验证码进行校验
    protected final void submitPhone(String action) {
		// Without a network connection no progress is shown and no request is queued.
		if (!SdkUtils.isNetworkConnected(this)) {
			checkNetwork();
		} else {
			showProgress();
			// action must not be null, because equals is called on it; passing the current phone
			// requests a code, and any other string is treated as the code to check.
			if (action.equals(phone)) {
				savedOrientation = 0;
				checkAndRequestPermissions();
			} else {
				newPhone = action;
				savedOrientation = 1;
				checkAndRequestPermissions();
			}
		}
	}

	@Override
	public void OnCallBack(ActionType action, ActionResult requestResult) {
		hideProgress();// 隐藏进度条
		// A code of -1 is handled as a timeout before the action type is looked at.
		if (requestResult.code == -1) {
			// 网络链接超时
			hideProgress();// 隐藏进度条
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);// 显示报错框
		} else {
			switch (action) {
			case ACTION_OBTAINPHONEVERIFYCODE:// 手机验证码
				if (requestResult == null || SdkUtils.isBlank(requestResult.message)) {// 请求验证码结果
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);// 显示报错框
				} else {
					// 解析请求验证码返回结果
					ObtainVerifyCodeResultBean result = JsonParser.getInstance().parseVerifyCodeResult(requestResult.message);
					if (result == null) {// 解析结果为null
						errorMsgText.setText("没有数据");
						showDialogView(errorView);// 显示报错框
					} else {
						// Success needs errno "0", non-null data and status "1"; any other errno
						// or status shows the server's errmsg, and missing data shows "没有数据".
						if ("0".equals(result.getErrno())) {
							// 请求是否成功
							if (result.getData() != null) {
								if ("1".equals(result.getData().getStatus())) {
									// 发送验证码成功
									errorMsgText.setText("已经发送验证码到您的手机：" + phone + "，请注意查收。");
									showDialogView(errorView);// 显示报错框
									// Each successful send starts a new Timer; the seconds counter
									// starts from the configured value.
									countdownSeconds = AppConfig2.countDownSeconds;
									countdownTimer = new Timer();// 倒计时
									// The task first runs after 1000 ms and then every 1000 ms at
									// a fixed rate, on the Timer's own thread rather than the UI
									// thread.
									countdownTimer.scheduleAtFixedRate(new PhoneChangeCountdownTask(this), 1000, 1000);
								} else {
									// 发送验证码不成功
									errorMsgText.setText(result.getErrmsg());
									showDialogView(errorView);// 显示报错框
								}
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);// 显示报错框
							}
						} else {
							errorMsgText.setText(result.getErrmsg());
							showDialogView(errorView);// 显示报错框
						}
					}
				}
				break;
			case ACTION_CHECKOUTPHONEVERIFYCODE:
				// 校验验证码
				if (requestResult == null || SdkUtils.isBlank(requestResult.message)) {// 请求验证码结果
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);// 显示报错框
				} else {
					// 解析请求验证码返回结果
					ObtainVerifyCodeResultBean result = JsonParser.getInstance().parseVerifyCodeResult(requestResult.message);
					if (result == null) {// 解析结果为null
						errorMsgText.setText("没有数据");
						showDialogView(errorView);// 显示报错框
					} else {
						if ("0".equals(result.getErrno())) {
							// 请求是否成功
							if (result.getData() != null) {
								if ("1".equals(result.getData().getStatus())) {
									// 绑定的手机校验没问题，下一步进入绑定新手机
									Intent intent = new Intent(getBaseContext(), AGPersonalCenterPhoneBindActivity.class);
									intent.putExtra("oldphone", phone);
									intent.putExtra("oldcode", oldVerifyCode);
									startActivity(intent);
									// Finishing here removes this screen from the back stack, so
									// going back from the bind screen does not return to it.
									AGPersonalCenterPhoneChangeActivity.this.finish();
								} else {
									errorMsgText.setText(result.getErrmsg());
									showDialogView(errorView);// 显示报错框
								}
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);// 显示报错框
							}
						} else {
							errorMsgText.setText(result.getErrmsg());
							showDialogView(errorView);// 显示报错框
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
