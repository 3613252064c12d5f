package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class RegisterPhoneCountDownTask extends TimerTask {
	private AGRegisterPhoneActivity activity;

	RegisterPhoneCountDownTask(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		Message message = Message.obtain();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
