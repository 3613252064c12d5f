package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class VerifyCodeSubmitTask implements Runnable {
	private AGRegisterPhoneActivity activity;

	VerifyCodeSubmitTask(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		RequestManager.getInstance();
		String phone = activity.phone;
		String verifyCode = activity.verifyCode;
		ActionType action = ActionType.ACTION_CHECKOUTPHONEVERIFYCODE;
		RequestManager.checkBoundPhone(phone, verifyCode, action, activity);
	}
}
