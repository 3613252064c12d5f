package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class RegisterSetPasswordSubmitTask implements Runnable {
	private AGRegisterSetPasswordActivity activity;

	RegisterSetPasswordSubmitTask(AGRegisterSetPasswordActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		RequestManager.getInstance();
		ActionType action = ActionType.ACTION_REGISTER;
		String emptyName = "";
		String password = activity.psw;
		String phone = activity.phone;
		String code = activity.code;
		RequestManager.register(action, emptyName, password, phone, code, activity);
	}
}
