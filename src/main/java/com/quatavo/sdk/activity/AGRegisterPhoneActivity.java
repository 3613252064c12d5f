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
	int countDown;
	String verifyCode;

	@Override
	protected final void initView() {
		/** 初始化视图 **/
		prepareWindow();
		int rootViewId = SdkUtils.getResourceId(getApplicationContext(),
				"layout", "ag_register_phone");
		rootView = layoutInflater.inflate(rootViewId, null);
		setContentView(rootView);
		initTitleBar();
		registerUserView = (TextView) rootView.findViewById(SdkUtils
				.getResourceId(getApplicationContext(), "id",
						"ag_tv_register_user"));
		nextStepButton = (Button) rootView.findViewById(SdkUtils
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
		initPhoneInput();
		initVerifyInput();
		initButtons();
		loadContent();
		registerUserView.setOnClickListener(new RegisterUserClickListener(this));
		// 初始化backButton的点击功能
		backButton.setOnClickListener(new RegisterBackClickListener(this));
		nextStepButton.setOnClickListener(new NextStepClickListener(this));
		obtainCodeButton.setOnClickListener(new ObtainCodeClickListener2(this));
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new PhoneFocusListener2(this));
		verifyCodeInput.setOnFocusChangeListener(new VerifyCodeFocusListener2(this));
		phoneIcon.setOnClickListener(new PhoneIconClickListener2(this));
		ActivityRegistry.register(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);

	}

	@Override
	final void onDelayedAction() {
		// 0: 获取验证码, 1: 检查验证码
		switch (this.requestType) {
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
		if (countDownTimer != null) {
			cancelCountDown();
		}
		// 获取输入框的手机号和验证码
		String phone = phoneInput.getText().toString().trim();
		this.verifyCode = verifyCodeInput.getText().toString().trim();
		//检测数据有效性
		if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(verifyCode)){
			errorText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_or_verifycode_null")));
			showErrorTip(errorTip);
		}else if(!SdkUtils.isPhoneNumber(phone)){
			errorText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_not_effect")));
			showErrorTip(errorTip);
		}else{
			//检测网络是否畅通，如果畅通，则可以提交请求；否则跳出提示框
			if(checkNetwork()){
				this.requestType = 1;
				submitRequest();
			}
		}

	}
	protected final void onObtainVerifyCode() {
		this.phone = phoneInput.getText().toString().trim();
		// 每次获取验证码都要清空验证码文本框
		verifyCodeInput.setText("");
		if(TextUtils.isEmpty(this.phone)){
			errorText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_null")));
			showErrorTip(errorTip);
		}else if(!SdkUtils.isPhoneNumber(this.phone)){
			errorText.setText(getString(SdkUtils.getResourceId(getApplicationContext(),"string","ag_phone_not_effect")));
			showErrorTip(errorTip);
		}else {
			//检测网络是否畅通，如果畅通，则可以提交请求；否则跳出提示框
			if(checkNetwork()){
				this.requestType = 0;
				submitRequest();
			}
		}

	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
        dismissProgress();

		if (actionResult.code ==-1){
			errorText
					.setText(SdkUtils.getResourceId(getApplicationContext(), "string","ag_link_network_timeout"));
			showErrorTip(errorTip);
		}else {
			switch (actionType){
				case ACTION_OBTAINPHONEVERIFYCODE:
					LogUtil.log("AGSdkLog", "手机注册获取验证码接口调式");
					LogUtil.log("AGSdkLog",actionResult.content, LogUtil.getTag("AGRegisterPhoneActivity"));
					if(!TextUtils.isEmpty(actionResult.content)){
						JsonParser.init();
						ObtainVerifyCodeResultBean bean=JsonParser.parse(actionResult.content);
						if(bean!=null){
							if(bean.getErrno()!=null&&!TextUtils.isEmpty(bean.getErrno())){
								if(bean.getErrno().equals("0")){
									if(bean.getData()!=null&&bean.getData().getStatus()!=null){
										if(bean.getData().getStatus().equals("1")){
											errorText.setText(getResources().getString(SdkUtils.getResourceId(
													getApplicationContext(), "string","ag_send_your_phone"))
													+ phone+getResources().getString(SdkUtils.getResourceId(
													getApplicationContext(), "string","ag_please_receive_verifycode")));
											errorText.setTextColor(getResources().getColor(SdkUtils.getResourceId(
													getBaseContext(), "color", "ag_color_black_textview")));
											showErrorTip(errorTip);
											if (countDownTimer == null) {
												countDownTimer = new Timer();
												countDown = AppConfig2.countDownSeconds;
											}
											countDownTimer.schedule(new CountDownTask2(AGRegisterPhoneActivity.this),1000, 1000);
										}
									}
								}else {
									if(bean.getErrmsg()!=null&&!TextUtils.isEmpty(bean.getErrmsg())){
										errorText.setText(bean.getErrmsg());
										showErrorTip(errorTip);
									}
								}
							}
						}
					}else{
						errorText.setText("服务器忙");
						showErrorTip(errorTip);
					}
					break;
				case ACTION_CHECKOUTPHONEVERIFYCODE:
					LogUtil.log("AGSdkLog", "手机注册检查验证码接口调式");
					LogUtil.log("AGSdkLog",actionResult.content, LogUtil.getTag("AGRegisterPhoneActivity"));
					if(!TextUtils.isEmpty(actionResult.content)){
						JsonParser.init();
						ObtainVerifyCodeResultBean bean=JsonParser.parse(actionResult.content);
						if(bean!=null){
							if(bean.getErrno()!=null&&bean.getErrno().equals("0")){
								if(bean.getData()!=null&&bean.getData().getStatus().equals("1")){
									if(phoneInput!=null){
										phoneInput.setText("");
									}
									if(verifyCodeInput !=null){
										verifyCodeInput.setText("");
									}
									Intent intent = new Intent(getApplicationContext(),AGRegisterSetPasswordActivity.class);
									if(!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(verifyCode)) {
										intent.putExtra("phone", phone);
										intent.putExtra("code", verifyCode);
										startActivity(intent);
									}
								}else{
									errorText.setText("没有数据");
									showErrorTip(errorTip);
								}
							}else{
								if(bean.getErrmsg()!=null&&!TextUtils.isEmpty(bean.getErrmsg())){
									errorText.setText(bean.getErrmsg());
									showErrorTip(errorTip);
								}
							}
						}else{
							errorText.setText("没有数据");
							showErrorTip(errorTip);
						}
					}else{
						errorText.setText("服务器忙");
						showErrorTip(errorTip);
					}
					break;
				default:
					break;
			 }
		 }
	  }

	 /**
	 * 取消正在进行的计时
	 */
		public final void cancelCountDown() {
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
