/*
 * Lets a user start registration with a phone number: request an SMS verification code, then
 * submit the phone and code to move on to setting a password. Both button handlers validate input,
 * check the network, store requestType and ask for permissions. onPermissionReady then posts the
 * matching submit task after a 2-second delay, and the server reply comes back through OnCallBack
 * keyed by ActionType. A java.util.Timer drives the resend count-down, which onNextStep,
 * cancelCountDown and onDestroy stop.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 手机号注册界面
 */
public class AGRegisterPhoneActivity extends AGBasicActivity implements
		AGCallBack {
	private TextView registerUserView;
	private Button nextStepButton;
	Button obtainCodeButton;
	ImageView phoneIcon;
	EditText phoneInput;
	EditText verifyCodeInput;
	String phone;
	Handler handler = new RegisterPhoneHandler(this);
	private Timer countDownTimer;
	/**
	 * Seconds left in the resend count-down, seeded from AppConfig2.countDownSeconds only when a
	 * new Timer is created.
	 */
	int countDown;
	String verifyCode;
	/**
	 * Selects which request onPermissionReady sends: 0 asks for a code and 1 checks the code. It
	 * must be set before checkAndRequestPermissions is called.
	 */
	int requestType;

	@Override
	protected final void initViews() {
		/** 初始化视图 **/
		applyOrientation();
		int rootViewId = SdkUtils.getResourceId(getApplicationContext(),
				"layout", "ag_register_phone");
		contentView = inflater.inflate(rootViewId, null);
		setContentView(contentView);
		findTitleViews();
		registerUserView = (TextView) contentView.findViewById(SdkUtils
				.getResourceId(getApplicationContext(), "id",
						"ag_tv_register_user"));
		nextStepButton = (Button) contentView.findViewById(SdkUtils
				.getResourceId(getApplicationContext(), "id",
						"ag_btn_next_step"));
		obtainCodeButton=(Button) findViewById(SdkUtils.getResourceId(getApplicationContext(),"id",
				"ag_btn_obtain_verifycode"));
		phoneInput=(EditText) findViewById(SdkUtils.getResourceId(getApplicationContext(),"id",
				"ag_et_input_phone_number"));
		verifyCodeInput=(EditText) findViewById(SdkUtils.getResourceId(getApplicationContext(),"id",
				"ag_et_input_verifycode"));
		phoneIcon=(ImageView) findViewById(SdkUtils.getResourceId(getApplicationContext(),"id",
				"ag_phone"));
		showGoBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
		registerUserView.setOnClickListener(new RegisterUserClickListener(this));
		// 初始化backButton的点击功能
		goBackButton.setOnClickListener(new RegisterBackClickListener(this));
		nextStepButton.setOnClickListener(new NextStepClickListener(this));
		obtainCodeButton.setOnClickListener(new RegisterPhoneObtainCodeClickListener(this));
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new RegisterPhoneFocusListener(this));
		verifyCodeInput.setOnFocusChangeListener(new RegisterPhoneVerifyCodeFocusListener(this));
		phoneIcon.setOnClickListener(new RegisterPhoneIconClickListener(this));
		ActivityRegistry.register(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);

	}

	@Override
	final void onPermissionReady() {
		// 0: 获取验证码, 1: 检查验证码
		switch (this.requestType) {
		// For example, tapping obtain-code with a valid number sets requestType to 0, so a
		// progress indicator shows and PhoneSubmitTask runs 2000 ms later on the current thread's
		// looper. Any other value does nothing.
		case 0:
			showProgress();
			new Handler().postDelayed(new PhoneSubmitTask(this), 2000);
			break;
		case 1:
			showProgress();
			new Handler().postDelayed(new VerifyCodeSubmitTask(this), 2000);
			break;
		default:
			break;
		}

	}
	protected final void onNextStep() {
		// A running count-down is stopped first, which also puts the obtain-code button and phone
		// field back into their usable state.
		if (countDownTimer != null) {
			cancelCountDown();
		}
		// 获取输入框的手机号和验证码
		this.phone = phoneInput.getText().toString().trim();
		// Phone and code are kept in fields because OnCallBack later passes them on to the
		// password screen.
		this.verifyCode = verifyCodeInput.getText().toString().trim();
		//检测数据有效性
		if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(verifyCode)){
			errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_or_verifycode_null")));
			showDialogView(errorView);
		}else if(!SdkUtils.isPhoneNumber(phone)){
			errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_not_effect")));
			showDialogView(errorView);
		}else{
			//检测网络是否畅通，如果畅通，则可以提交请求；否则跳出提示框
			if(checkNetwork()){
				this.requestType = 1;
				checkAndRequestPermissions();
			}
		}

	}
	protected final void onObtainVerifyCode() {
		this.phone = phoneInput.getText().toString().trim();
		// 每次获取验证码都要清空验证码文本框
		verifyCodeInput.setText("");
		// The same empty-then-format checks as onNextStep, but only for the phone number.
		if(TextUtils.isEmpty(this.phone)){
			errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_null")));
			showDialogView(errorView);
		}else if(!SdkUtils.isPhoneNumber(this.phone)){
			errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_not_effect")));
			showDialogView(errorView);
		}else {
			//检测网络是否畅通，如果畅通，则可以提交请求；否则跳出提示框
			if(checkNetwork()){
				this.requestType = 0;
				checkAndRequestPermissions();
			}
		}

	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
        hideProgress();

		// A code of -1 is treated as a network timeout for either action. setText receives a
		// string resource id here, which TextView resolves.
		if (actionResult.code ==-1){
			errorMsgText
					.setText(SdkUtils.getResourceId(getApplicationContext(), "string","ag_link_network_timeout"));
			showDialogView(errorView);
		}else {
			switch (actionType){
				case ACTION_OBTAINPHONEVERIFYCODE:
					LogUtil.log("AGSdkLog", "手机注册获取验证码接口调式");
					LogUtil.log("AGSdkLog",actionResult.message, LogUtil.getTag("AGRegisterPhoneActivity"));
					if(!TextUtils.isEmpty(actionResult.message)){
						// On success (errno "0" and status "1"), the dialog shows the number the
						// code was sent to in black text and starts a count-down that ticks once a
						// second after a one-second delay. A non-zero errno shows the server's
						// errmsg if there is one, and other replies show nothing.
						JsonParser.init();
						ObtainVerifyCodeResultBean bean=JsonParser.parse(actionResult.message);
						if(bean!=null){
							if(bean.getErrno()!=null&&!TextUtils.isEmpty(bean.getErrno())){
								if(bean.getErrno().equals("0")){
									if(bean.getData()!=null&&bean.getData().getStatus()!=null){
										if(bean.getData().getStatus().equals("1")){
											errorMsgText.setText(getResources().getString(SdkUtils.getResourceId(
													getApplicationContext(), "string","ag_send_your_phone"))
													+ phone+getResources().getString(SdkUtils.getResourceId(
													getApplicationContext(), "string","ag_please_receive_verifycode")));
											errorMsgText.setTextColor(getResources().getColor(SdkUtils.getResourceId(
													getBaseContext(), "color", "ag_color_black_textview")));
											showDialogView(errorView);
											// An existing Timer is reused without resetting
											// countDown.
											if (countDownTimer == null) {
												countDownTimer = new Timer();
												countDown = AppConfig2.countDownSeconds;
											}
											countDownTimer.schedule(new RegisterPhoneCountDownTask(AGRegisterPhoneActivity.this),1000, 1000);
										}
									}
								}else {
									if(bean.getErrmsg()!=null&&!TextUtils.isEmpty(bean.getErrmsg())){
										errorMsgText.setText(bean.getErrmsg());
										showDialogView(errorView);
									}
								}
							}
						}
					}else{
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
					}
					break;
				case ACTION_CHECKOUTPHONEVERIFYCODE:
					LogUtil.log("AGSdkLog", "手机注册检查验证码接口调式");
					LogUtil.log("AGSdkLog",actionResult.message, LogUtil.getTag("AGRegisterPhoneActivity"));
					if(!TextUtils.isEmpty(actionResult.message)){
						JsonParser.init();
						ObtainVerifyCodeResultBean bean=JsonParser.parse(actionResult.message);
						if(bean!=null){
							// A confirmed code clears both inputs and opens
							// AGRegisterSetPasswordActivity with phone and code extras taken from
							// the values saved in onNextStep. errno "0" without status "1", or a
							// reply that does not parse, shows "没有数据".
							if(bean.getErrno()!=null&&bean.getErrno().equals("0")){
								if(bean.getData()!=null&&"1".equals(bean.getData().getStatus())){
									if(phoneInput!=null){
										phoneInput.setText("");
									}
									if(verifyCodeInput !=null){
										verifyCodeInput.setText("");
									}
									Intent intent = new Intent(getApplicationContext(),AGRegisterSetPasswordActivity.class);
									// The password screen is started only if at least one of phone
									// or code is non-empty.
									if(!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(verifyCode)) {
										intent.putExtra("phone", phone);
										intent.putExtra("code", verifyCode);
										startActivity(intent);
									}
								}else{
									errorMsgText.setText("没有数据");
									showDialogView(errorView);
								}
							}else{
								if(bean.getErrmsg()!=null&&!TextUtils.isEmpty(bean.getErrmsg())){
									errorMsgText.setText(bean.getErrmsg());
									showDialogView(errorView);
								}
							}
						}else{
							errorMsgText.setText("没有数据");
							showDialogView(errorView);
						}
					}else{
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
		protected void onDestroy() {
			// Cancelling the Timer stops the count-down task, so it does not fire after the
			// activity is gone.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			super.onDestroy();
		}

	 /**
	 * 取消正在进行的计时
	 */
		public final void cancelCountDown() {
			// Expects countDownTimer to be non-null. Setting it to null lets the next successful
			// code request create a fresh Timer and reset countDown.
			countDownTimer.cancel();
			countDownTimer = null;
			obtainCodeButton.setText(getResources().getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_find_password_obtain_verifycode")));
			obtainCodeButton.setClickable(true);
			phoneInput.setFocusable(true);
			phoneInput.setFocusableInTouchMode(true);
			phoneIcon.setVisibility(View.VISIBLE);
		}

		
	}
