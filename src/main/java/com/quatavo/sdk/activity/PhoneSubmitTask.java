package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class PhoneSubmitTask implements Runnable {
	private AGRegisterPhoneActivity activity;

	PhoneSubmitTask(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		String type = "register";
		RequestManager.getInstance();
		ActionType action = ActionType.ACTION_OBTAINPHONEVERIFYCODE;
		RequestManager.sendVerifyCode(type, activity.phone, action, activity);
	}
}
