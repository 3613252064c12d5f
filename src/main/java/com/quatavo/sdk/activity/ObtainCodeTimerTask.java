/*
 * On each timer run, posts message 1 to the activity's countdownHandler, so the saved countdown
 * drops by one per run.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class ObtainCodeTimerTask extends TimerTask {
	private AGFindPasswordVerifyCodeActivity activity;

	ObtainCodeTimerTask(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message msg = Message.obtain();
		msg.what = 1;
		activity.countdownHandler.sendMessage(msg);
	}
}
