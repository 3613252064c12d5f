package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class FindPasswordSetSubmitTask implements Runnable {
	private AGFindPasswordSetActivity activity;

	FindPasswordSetSubmitTask(AGFindPasswordSetActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		String password = activity.password;
		String phone = activity.phone;
		String verifyCode = activity.verifyCode;
		RequestManager.getInstance();
		ActionType action = ActionType.ACTION_RESETLOGINPASSWORD;
		RequestManager.resetLoginPassword(password, phone, verifyCode, action, activity);
	}
}
