package com.quatavo.sdk.activity;

final class DelayedResumeRunnable implements Runnable {
	private AGPersonalCenterPwdManagerActivity activity;

	DelayedResumeRunnable(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		if (!"".equals(activity.userInfo.getUser_tel())) {
			activity.phoneText.setText(activity.userInfo.getUser_tel());
			activity.phoneChangeDesView.setText("更改");
		} else {
			activity.phoneText.setText("密保手机");
			activity.phoneChangeDesView.setText("绑定");
		}
	}
}
