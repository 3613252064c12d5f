/*
 * Messages from the timer tasks are handled on the Looper of the thread that created this handler,
 * which is where the button and field changes happen. Each message lowers one of two activity
 * counters by exactly one.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Counts down the obtain-code button once per message; message 1 uses the saved countdown, message 2 the remaining
 * seconds. At zero the button is reset.
 */
final class CountdownHandler extends Handler {
	private AGFindPasswordVerifyCodeActivity activity;

	CountdownHandler(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The counter is decremented before it is shown. A saved value of 60 shows 59 on the
			// first tick, reaches 0 on the sixtieth tick, and the button resets on the
			// sixty-first.
			if (activity.savedCountdown > 0) {
				activity.savedCountdown--;
				activity.obtainCodeButton.setText("请耐心等待：" + activity.savedCountdown);
				activity.obtainCodeButton.setClickable(false);
				activity.phoneEdit.setFocusable(false);
				activity.phoneEdit.setFocusableInTouchMode(false);
				activity.clearPhoneButton.setVisibility(View.INVISIBLE);
			} else {
				activity.resetObtainButton();
			}
			break;
		case 2:
			if (activity.remainingSeconds > 0) {
				activity.remainingSeconds--;
				activity.obtainCodeButton.setText("请耐心等待：" + activity.remainingSeconds);
				activity.obtainCodeButton.setClickable(false);
				// Unlike message 1, this branch also disables the phone field outright, not just
				// its focus.
				activity.phoneEdit.setEnabled(false);
				activity.phoneEdit.setFocusable(false);
				activity.phoneEdit.setFocusableInTouchMode(false);
				activity.clearPhoneButton.setVisibility(View.INVISIBLE);
			} else {
				activity.resetObtainButton();
			}
			break;
		}
	}
}
