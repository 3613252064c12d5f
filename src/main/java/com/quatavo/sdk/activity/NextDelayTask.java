/*
 * Asks RequestManager to check the activity's phone and verifyCode under the
 * check-phone-verify-code action, with the activity passed as the last argument.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class NextDelayTask implements Runnable {
	private AGFindPasswordVerifyCodeActivity activity;

	NextDelayTask(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		RequestManager.getInstance().checkBoundPhone(activity.phone, activity.verifyCode,
				ActionType.ACTION_CHECKOUTPHONEVERIFYCODE, activity);
	}
}
