package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class LoginPwdChangeClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	LoginPwdChangeClickListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		// The loginType check runs first, so an account marked "third" never reaches the change
		// screen.
		if ("third".equals(AppConfig2.loginType)) {
			String text = "暂不支持，请联系客服QQ：";
			StringBuilder temp = new StringBuilder().append(text);
			text = AppConfig2.thirdPartyServiceQq;
			temp = temp.append(text);
			text = temp.toString();
			activity.errorMsgText.setText(text);
			activity.showDialogView(activity.errorView);
		} else {
			Context context = activity.getBaseContext();
			Intent intent = new Intent(context, AGPersonalCenterPwdLoginChangeActivity.class);
			activity.startActivity(intent);
		}

	}
}
