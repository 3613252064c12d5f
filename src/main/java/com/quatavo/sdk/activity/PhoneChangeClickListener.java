package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class PhoneChangeClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	PhoneChangeClickListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		// For accounts marked "third", the value in AppConfig2.thirdPartyServiceQq is appended to the
		// support message and the error view is shown instead of navigating anywhere.
		if ("third".equals(AppConfig2.loginType)) {
			String text = "暂不支持，请联系客服QQ：";
			StringBuilder temp = new StringBuilder().append(text);
			text = AppConfig2.thirdPartyServiceQq;
			temp = temp.append(text);
			text = temp.toString();
			activity.errorMsgText.setText(text);
			activity.showDialogView(activity.errorView);
		} else {
			// Without loaded user info there is nothing to decide on, so the click is ignored.
			if (activity.userInfo == null) {
				return;
			}

			Intent intent;
			if (!"".equals(activity.userInfo.getUser_tel())) {
				Context context = activity.getBaseContext();
				intent = new Intent(context, AGPersonalCenterPhoneChangeActivity.class);
				String phone;
				if (activity.userInfo != null) {
					phone = activity.userInfo.getUser_tel();
				} else {
					phone = "";
				}

				// The current phone travels as the user_tel extra so the change screen knows which
				// number is being replaced.
				intent.putExtra("user_tel", phone);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.getBaseContext(), AGPersonalCenterPhoneBindActivity.class);
				activity.startActivity(intent);
			}
		}

	}
}
