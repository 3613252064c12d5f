/*
 * On each timer run, posts a new message 2 to countdownHandler, lowering remainingSeconds by one
 * per run.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class RestoreCountdownTask extends TimerTask {
	private AGFindPasswordVerifyCodeActivity activity;

	RestoreCountdownTask(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message msg = new Message();
		msg.what = 2;
		activity.countdownHandler.sendMessage(msg);
	}
}
