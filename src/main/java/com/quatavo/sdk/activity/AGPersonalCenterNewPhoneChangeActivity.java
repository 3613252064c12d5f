package com.quatavo.sdk.activity;

import android.text.TextUtils;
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
	private int type = -1;
	private String currentPhone, previousCode;
	String pendingPhone;
	private String enteredCode;

	@Override
	public void OnCallBack(ActionType actionType, ActionResult ar) {
		if (ar.code == -1) {
			hideLoading();
			messageView.setText("网络链接超时");
			setState(errorState);
		} else {
			switch (actionType) {
			case ACTION_OBTAINPHONEVERIFYCODE:
				LogUtil.log("AGSdkLog", "手机注册获取验证码接口调式");
				LogUtil.log("AGSdkLog", ar.data);
				hideLoading();
				if (ar == null || SdkUtils.isBlank(ar.data)) {
					messageView.setText("服务器忙");
					setState(errorState);
					return;
				} else {
					ObtainVerifyCodeResultBean liveResult = JsonParser
							.getInstance().parseObtainVerifyCode(ar.data);
					if (liveResult == null || !liveResult.getErrno().equals("0")
							|| !liveResult.getErrmsg().equals("success")) {
						messageView.setText("服务器忙");
						setState(errorState);
						return;
					} else {
						if (liveResult.getData() == null
								|| !liveResult.getData().getStatus().equals("1")) {
							messageView.setText(liveResult.getErrmsg());
							setState(errorState);
						} else {
							messageView.setText("已经发送验证码到您的手机："
									+ newPhone + "，请注意查收。");
							setState(errorState);
						}
						return;
					}
				}
			case ACTION_CHECKOUTPHONEVERIFYCODE:
				LogUtil.log("AGSdkLog", "手机注册检查验证码接口调式");
				LogUtil.log("AGSdkLog", ar.data);
				hideLoading();
				if (ar == null || SdkUtils.isBlank(ar.data)) {
					messageView.setText("服务器忙");
					setState(errorState);
					return;
				} else {
					ObtainVerifyCodeResultBean liveResult = JsonParser
							.getInstance().parseObtainVerifyCode(ar.data);
					if (liveResult == null || !liveResult.getErrno().equals("0")
							|| !liveResult.getErrmsg().equals("success")) {
						messageView.setText(liveResult == null ? "服务器忙"
								: liveResult.getErrmsg());
						setState(errorState);
						return;
					} else {
						if (liveResult.getData() == null
								|| !liveResult.getData().getStatus().equals("1")) {
							messageView.setText(liveResult.getErrmsg());
							setState(errorState);
						} else {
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
		initBaseViews();
		rootView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(),
				"layout", "ag_personal_center_pwd_newphone_change"), null);
		setContentView(rootView);

		// 找到相关控件
		initTitleBar();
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
		this.currentPhone = getIntent().getStringExtra("phone");
		this.previousCode = getIntent().getStringExtra("code");
		// 返回上一个窗口事件
		backButton.setOnClickListener(new BackClickListener(this));
		noVerifyCodeView.setOnClickListener(new NoVerifyCodeClickListener(this));
		obtainCodeButton.setOnClickListener(new ObtainCodeClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));

		// 初始化公共组件
		initCommonViews();
		setTitleText(getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pc_pwd_manager_tv1")));
	}

	protected final void submitVerifyCode(String text) {
		if (TextUtils.isEmpty(newPhone)) {
			messageView.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_phone_null")));
			setState(errorState);
			return;
		}

		if (TextUtils.isEmpty(text)) {
			messageView.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_code_null")));
			setState(errorState);
			return;
		}
		if (text.equals(newPhone)) {// 传入的是手机号时，才进行手机号码的检查
			if (!SdkUtils.isPhoneNumber(text)) {
				messageView.setText(getString(SdkUtils.getResourceId(
						getApplicationContext(), "string",
						"ag_phone_not_effect")));
				setState(errorState);
				return;
			}
		}
		if (!SdkUtils.isNetworkConnected(this)) {
			messageView.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_no_network")));
			setState(errorState);
			return;
		}
		showLoading();
		if (text.equals(newPhone)) {// 传入手机号则获取验证码，否则校验验证码
			type = 0;
			this.requestVerifyCode();
		} else {
			enteredCode = text;
			type = 1;
			this.requestVerifyCode();
		}
	}

	@Override
	final void doRequest() {
		switch (type) {
		case 0:
			RequestManager.getInstance().request("bindphone", newPhone,
					ActionType.ACTION_OBTAINPHONEVERIFYCODE, this);
			break;
		case 1:
			RequestManager.getInstance().request(currentPhone, previousCode,
					newPhone, enteredCode,
					ActionType.ACTION_CHECKOUTPHONEVERIFYCODE, this);
			break;

		default:
			break;
		}

	}
}
