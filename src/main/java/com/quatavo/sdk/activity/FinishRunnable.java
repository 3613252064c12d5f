/*
 * Task posted by CancelClickListener that reports success to the init callback, if one is set,
 * then finishes the activity held by that listener.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;

final class FinishRunnable implements Runnable {

	private CancelClickListener owner;

	FinishRunnable(CancelClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (AppConfig2.initCallBack != null) {
			AppConfig2.initCallBack.onSuccess("onSuccess");
		}
		this.owner.activity.finish();
	}
}
