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
		String emptyTel = "";
		String name = activity.username;
		String password = activity.password;
		String pwdRepeat = activity.repeatPassword;
		RequestManager.register(action, emptyTel, name, password, pwdRepeat, activity);
	}
}
