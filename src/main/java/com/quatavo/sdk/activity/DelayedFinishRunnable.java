package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

final class DelayedFinishRunnable implements Runnable {
	private AGPersonalCenterPwdLoginChangeActivity activity;
	private final String phone;

	DelayedFinishRunnable(AGPersonalCenterPwdLoginChangeActivity act, String _phone) {
		activity = act;
		phone = _phone;
	}

	@Override
	public final void run() {
		SdkUtils sdkUtils = new SdkUtils(activity.getBaseContext());
		sdkUtils.updateToken(AppConfig2.guid, phone);
		activity.modifyButton.setClickable(true);
		activity.finish();
	}
}
