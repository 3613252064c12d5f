/*
 * Builds the screen for entering a new phone number to bind: it inflates its layout, finds the
 * input and button views, sets the service-contact hint by login type, and sets the title. Only
 * the back button is given a listener, and it finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterPhoneChangeNewActivity extends AGBasicActivity implements AGCallBack {
	private TextView noVerifyCodeView;

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_change_new");
		View rootView = contentView = inflater.inflate(layoutId, null);
		setContentView(rootView);
		findTitleViews();
		
		rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_input_bind_phone"));
		rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_input_verifycode"));
		rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verifycode"));
		rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_next"));
		
		noVerifyCodeView = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "tv_phone_change_no_verify_code"));
		// As on the first step's screen, the QQ hint text changes only for the "third" and "7659"
		// login types; otherwise the layout's text is kept.
		if ("third".equals(AppConfig2.loginType)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.thirdPartyServiceQq);
		} else if ("7659".equals(AppConfig2.loginType)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + AppConfig2.serviceQq);
		}
		
		// Going back simply finishes the activity, with no confirmation.
		goBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AGPersonalCenterPhoneChangeNewActivity.this.finish();
			}
		});

		setTitleText(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv1")));
	}

	@Override
	final void onPermissionReady() {

	}

	@Override
	public void OnCallBack(ActionType action, ActionResult requestResult) {
		switch (action) {
		default:
			break;
		}
	}
}
