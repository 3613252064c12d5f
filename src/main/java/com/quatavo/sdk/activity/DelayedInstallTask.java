/*
 * Reports "文件校验失败" through the init callback's success path, if a callback is set, then finishes
 * the update activity.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;

final class DelayedInstallTask implements Runnable {
	private AGInitAndUpdateActivity activity;

	DelayedInstallTask(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (AppConfig2.initCallBack != null) {
			AppConfig2.initCallBack.onSuccess("文件校验失败");
		}
		activity.finish();
	}
}
