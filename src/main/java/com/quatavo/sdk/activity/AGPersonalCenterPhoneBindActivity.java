package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.config.AppConfig;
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
	static int countDownSeconds;

	Handler handler = new PhoneBindHandler(this);

	@Override
	protected final void initViews() {

		// 初始化数据
		prepareActivity();

		// 加载通用布局文件
		int resId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_bind");

		rootView = layoutInflater.inflate(resId, null);

		Intent intent = getIntent();
		oldPhone = intent.getStringExtra("oldphone");
		oldCode = intent.getStringExtra("oldcode");

		// 设置视图
		setContentView(rootView);

		// 初始化标题栏UI事件监听等
		initTitleBar();

		// 初始化UI监听
		initListeners();

		// 初始化数据
		initData();

		initDialogs();

		// 绑定UI组件和布局文件
		noVerifyCodeText = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_phone_change_no_verify_code"));

		if ("third".equals(AppConfig.serviceType)) {
			noVerifyCodeText.setText("无法获取验证码？请联系客服QQ:" + AppConfig.serviceQq);
		} else if ("7659".equals(AppConfig.serviceType)) {
			noVerifyCodeText.setText("无法获取验证码？请联系客服QQ:" + AppConfig.serviceQqAlt);
		}

		verifyCodeInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_phone_verify_code"));
		phoneInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_input_phone_number"));
		obtainCodeButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verify_code"));
		nextButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_next"));

		phoneIcon = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_phone"));

		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		verifyCodeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));

		SdkUtils.bindTextWatcher(phoneInput, phoneIcon);

		phoneIcon.setOnClickListener(new PhoneIconClickListener(this));

		backButton.setOnClickListener(new BackClickListener3(this));
		noVerifyCodeText.setOnClickListener(new NoVerifyCodeClickListener(this));
		obtainCodeButton.setOnClickListener(new ObtainCodeClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		if (loadingDialog != null) {
			loadingDialog.setOnCancelListener(new CancelListener(this));

		}

		initDialogs();

	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		dismissLoading();
		if (result.code == -1) {
			dismissLoading();
			statusText.setText("网络链接超时");
			setState(STATE_ERROR);
		} else {
			switch (actionType) {
			case ACTION_OBTAINPHONEVERIFYCODE:
				if (result == null || SdkUtils.isBlank(result.data)) {
					statusText.setText("服务器忙");
					setState(STATE_ERROR);
				} else {
					JsonParser.init();
					ObtainVerifyCodeResultBean verifyCodeResult = JsonParser.parseVerifyCodeResult(result.data);
					if (verifyCodeResult != null) {
						if ("0".equals(verifyCodeResult.getErrno())) {
							if (verifyCodeResult.getData() != null) {
								if ("1".equals(verifyCodeResult.getData().getStatus())) {
									statusText.setText("已经发送验证码到您的手机：" + phoneNumber + "，请注意查收。");
									setState(STATE_ERROR);
									countDownSeconds = AppConfig.countdownSeconds;
									countDownTimer = new Timer();
									countDownTimer.scheduleAtFixedRate(new CountDownTask(this), 1000, 1000);
								} else {
									statusText.setText(verifyCodeResult.getErrmsg());
									setState(STATE_ERROR);
								}

							} else {
								statusText.setText("没有数据");
								setState(STATE_ERROR);
							}
						} else {
							statusText.setText(verifyCodeResult.getErrmsg());
							setState(STATE_ERROR);
						}
					} else {
						statusText.setText("没有数据");
						setState(STATE_ERROR);
					}
				}
				break;
			case ACTION_CHECKOUTPHONEVERIFYCODE:
				if (result == null || SdkUtils.isBlank(result.data)) {
					statusText.setText("服务器忙");
					setState(STATE_ERROR);
					return;
				}
				JsonParser.init();
				ObtainVerifyCodeResultBean verifyCodeResult = JsonParser.parseVerifyCodeResult(result.data);
				if (verifyCodeResult != null) {
					if ("0".equals(verifyCodeResult.getErrno())) {
						if (verifyCodeResult.getData() != null) {
							if ("1".equals(verifyCodeResult.getData().getStatus())) {
								statusText.setText("绑定成功");
								setState(STATE_ERROR);
								finish();
							} else {
								statusText.setText(verifyCodeResult.getErrmsg());
								setState(STATE_ERROR);
							}
						} else {
							statusText.setText("没有数据");
							setState(STATE_ERROR);
						}
					} else {
						statusText.setText(verifyCodeResult.getErrmsg());
						setState(STATE_ERROR);
					}
				} else {
					statusText.setText("没有数据");
					setState(STATE_ERROR);
				}
				break;
			case ACTION_BINDTELEPHONE:
				if (result != null && !SdkUtils.isBlank(result.data)) {
					JSONObject obj;
					try {
						obj = new JSONObject(result.data.toString());
						if ("0".equals(obj.getString("errno"))) {
							obj.getJSONObject("data");
							SdkUtils.saveToPrefs(getApplicationContext(), "username", AppConfig.currentUsername);
							// 更新本地账号
							SdkUtils utils = new SdkUtils(getApplicationContext());
							utils.updateTelAndAccount(AppConfig.currentGuid, phoneNumber, AppConfig.currentUsername);
							Toast.makeText(getBaseContext(), "绑定成功", Toast.LENGTH_SHORT).show();
							AppConfig.bindPhone = phoneNumber;
							AppConfig.phoneBound = true;
							Handler handler = new Handler();
							Runnable runnable = new BindSuccessFinisher(this);
							handler.postDelayed(runnable, 1000);
						} else {
							statusText.setText(obj.getString("errmsg"));
							setState(STATE_ERROR);
						}
					} catch (JSONException e) {
						statusText.setText("服务器忙");
						setState(STATE_ERROR);
					}
				} else {
					statusText.setText("服务器忙");
					setState(STATE_ERROR);

				}
				break;
			default:
				break;
			}
		}

	}

	protected final void submitPhone(String newPhone) {
		phoneNumber = phoneInput.getText().toString();
		if (!SdkUtils.isNetworkConnected(this)) {
			showNetworkError();
		} else {
			showLoading();
			// 与输入号码相同时获取验证码，否则提交绑定
			if (newPhone.equals(phoneNumber)) {
				actionStep = 0;
				startRequest();
			} else {
				checkedPhone = newPhone;

				if (SdkUtils.isEmptyString(oldCode)) {
					oldCode = "";
				}

				if (SdkUtils.isEmptyString(oldPhone)) {
					oldPhone = "";
				}

				actionStep = 1;

				startRequest();
			}
		}
	}

	@Override
	final void dispatchRequest() {
		switch (actionStep) {
		case 0:
			RequestManager.init();
			RequestManager.request("bindphone", phoneNumber, ActionType.ACTION_OBTAINPHONEVERIFYCODE, this);
			break;
		case 1:
			RequestManager.init();
			RequestManager.requestBind(oldPhone, oldCode, phoneNumber, checkedPhone, this);
			break;

		default:
			break;
		}

	}

}
