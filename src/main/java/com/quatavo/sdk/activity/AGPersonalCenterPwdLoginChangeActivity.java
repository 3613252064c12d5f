package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.data.UserData;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterPwdLoginChangeActivity extends AGBasicActivity implements AGCallBack {

	ImageView closeLocalButton;
	ImageView closeNewButton;
	EditText newPwdInput;
	EditText nowPwdInput;
	Button modifyButton;

	private TextView forgetPwdView;

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
		PCPwdChangeResultInfo resultInfo;

		if(false == modifyButton.isClickable()) {
			modifyButton.setClickable(true);
		}

		dismissLoading();

		if (actionResult.code == -1) {
			// 网络连接错误
			dismissLoading();
			tipText.setText("网络链接超时");
			showTip(tipLayout);
		} else {
			switch (actionType) {

				case ACTION_PC_PM_MODIFY_LOGIN_PWD: {
					if(null != actionResult && false == SdkUtils.isBlank(actionResult.response)) {
						resultInfo = JsonParser.getInstance().parsePwdChangeResult(actionResult.response);
						if(null != resultInfo) {
							if("0".equals(resultInfo.getErrno())) {
								if(null != resultInfo.getData()) {
									if(null != resultInfo.getData().getPassport()) {
										String nowToken = resultInfo.getData().getPassport().getToken();
										UserData.token = nowToken;

										Toast.makeText(getBaseContext(), "密码修改成功", Toast.LENGTH_LONG).show();

										new Handler().postDelayed(new DelayedFinishRunnable(this, nowToken), 1000);
									} else {
										tipText.setText("没有数据");
										showTip(tipLayout);
									}
								} else {
									tipText.setText("没有数据");
									showTip(tipLayout);
								}
							} else {
								tipText.setText(resultInfo.getErrmsg());
								showTip(tipLayout);
							}
						} else {
							tipText.setText("没有数据");
							showTip(tipLayout);
						}
					} else {
						tipText.setText("服务器忙");
						showTip(tipLayout);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	protected final void initView() {

		prepareWindow();

		// 页面初始化
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_login_trade_change");
		rootView = inflater.inflate(layoutId, null);
		setContentView(rootView);

		// 初始化页面元素
		closeButton =   (ImageView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton =   (ImageView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText =       (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));

		forgetPwdView = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_forget_pwd"));
		modifyButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_modify"));

		newPwdInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_new_pwd"));
		nowPwdInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_now_pwd"));
		nowPwdInput.setHint("请输入原有登录密码（5-20位）");
		newPwdInput.setHint("请输入新的登录密码（5-20位）");

		closeLocalButton = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_local"));
		closeNewButton = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_new"));

		// 设置每个元素的点击事件
		backButton.setOnClickListener(new BackClickListener4(this));

		forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
		modifyButton.setOnClickListener(new ModifyClickListener(this));

		nowPwdInput.setOnFocusChangeListener(new NowPwdFocusListener(this));
		newPwdInput.setOnFocusChangeListener(new NewPwdFocusListener(this));

		// 添加事件监听
		SdkUtils.bindTextWatcher(nowPwdInput, closeLocalButton);
		SdkUtils.bindTextWatcher(newPwdInput, closeNewButton);

		// 关闭每个输入框
		closeLocalButton.setOnClickListener(new CloseLocalListener(this));
		closeNewButton.setOnClickListener(new CloseNewListener(this));

		initTitleBar();
		String text = getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv20"));
		setTitleText(text);

		ActivityRegistry.addActivity(this);
	}

	@Override
	final void submitPwdChange() {
		showLoading();
		com.quatavo.sdk.manager.RequestManager.getInstance().modifyLoginPwd(nowPwdInput.getText().toString().trim(), newPwdInput.getText().toString().trim(), this);
	}

}
