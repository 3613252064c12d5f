package com.quatavo.sdk.activity;

final class RegisterUserRetryTask implements Runnable {
	private AGRegisterUserActivity activity;

	RegisterUserRetryTask(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		AGRegisterUserActivity.saveScreenshot(activity);
	}
}
