package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;

final class DelayedInitRunnable implements Runnable {
	private AGPersonalCenterPwdManagerActivity activity;

	DelayedInitRunnable(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		// An empty phone means none is bound, so the row shows a placeholder with a bind action
		// and userTel is reset to empty.
		if (!"".equals(activity.userInfo.getUser_tel())) {
			activity.phoneText.setText(activity.userInfo.getUser_tel());
			activity.phoneChangeDesView.setText("更改");
			AppConfig2.userTel = activity.userInfo.getUser_tel();
		} else {
			activity.phoneText.setText("密保手机");
			activity.phoneChangeDesView.setText("绑定");
			AppConfig2.userTel = "";
		}
	}
}
