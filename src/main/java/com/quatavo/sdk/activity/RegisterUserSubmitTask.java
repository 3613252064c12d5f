package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class RegisterUserSubmitTask implements Runnable {
	private AGRegisterUserActivity activity;

	RegisterUserSubmitTask(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		RequestManager.getInstance();
		ActionType action = ActionType.ACTION_REGISTER;
		String username = activity.username;
		String password = activity.password;
		String emptyPwd = "";
		String emptyTel = "";
		RequestManager.register(action, username, password, emptyPwd, emptyTel, activity);
	}
}
