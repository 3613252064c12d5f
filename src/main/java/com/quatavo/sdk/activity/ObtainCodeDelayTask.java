/*
 * Has RequestManager send a "resetpassword" verification code to the activity's phone under the
 * obtain-code action, with the activity passed as the last argument.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class ObtainCodeDelayTask implements Runnable {
	private AGFindPasswordVerifyCodeActivity activity;

	ObtainCodeDelayTask(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		RequestManager.getInstance().sendVerifyCode("resetpassword", activity.phone, ActionType.ACTION_OBTAINPHONEVERIFYCODE,
				activity);
	}
}
