/*
 * Runs after a failed MD5 check. It reports the file-check failure through the init callback's
 * onSuccess, dismisses the download dialog and finishes the activity.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;

final class DownloadRetryRunnable implements Runnable {
	private ApkDownloadCallback callback;

	DownloadRetryRunnable(ApkDownloadCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		if (AppConfig2.initCallBack != null) {
			AppConfig2.initCallBack.onSuccess("文件校验失败");
		}
		callback.activity.downloadDialog.dismiss();
		callback.activity.finish();
	}
}
