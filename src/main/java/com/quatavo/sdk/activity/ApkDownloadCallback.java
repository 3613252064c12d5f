/*
 * Receives the xUtils download result for the update APK. On success, or on HTTP 416, it checks
 * the file at filePath against the MD5 stored under "apk_md5" in the "MD5" preferences, and
 * installs the file when they match. A mismatch after 416 deletes the file; two seconds later it
 * reports the failure and closes the activity. Other failures dismiss the download dialog and send
 * result 0 with the server message. Progress is mirrored onto the activity's progress bar.
 */
package com.quatavo.sdk.activity;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quatavo.sdk.util.SdkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class ApkDownloadCallback extends RequestCallBack<File> {
	AGInitAndUpdateActivity activity;
	private final String filePath;

	ApkDownloadCallback(AGInitAndUpdateActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	public final void onSuccess(ResponseInfo<File> responseInfo) {
		Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
		if (SdkUtils.checkFileMd5(filePath, activity.getSharedPreferences("MD5", Context.MODE_PRIVATE).getString("apk_md5", ""))) {
			activity.installApk(responseInfo.result);
		} else {
			Toast.makeText(activity, "文件有误,安装失败...22", Toast.LENGTH_SHORT).show();
			// Result code 0 is sent with the text "onSuccess", so a failed check does not go out
			// under the -1 code.
			activity.sendResult(0, "onSuccess");
		}
	}

	public final void onFailure(HttpException error, String msg) {
		int errorCode = error.getExceptionCode();
		// 416: the requested range lies beyond the file, so the file is already complete on disk
		if (errorCode == 416) {
			if (SdkUtils.checkFileMd5(filePath, activity.getSharedPreferences("MD5", Context.MODE_PRIVATE).getString("apk_md5", ""))) {
				Toast.makeText(activity, "文件已下载，请安装", Toast.LENGTH_SHORT).show();
				activity.installApk(new File(filePath));
			} else {
				activity.getSharedPreferences("MD5", Context.MODE_PRIVATE).getString("apk_md5", "");
				Toast.makeText(activity, "文件有误,安装失败...", Toast.LENGTH_SHORT).show();
				AGInitAndUpdateActivity.deleteApkFile(filePath);

				// After 2000 ms, DownloadRetryRunnable reports the file-check failure and finishes
				// the activity; it does not start a new download.
				new Handler().postDelayed(new DownloadRetryRunnable(this), 2000L);
			}
		} else {
			Toast.makeText(activity, "xutil下载失败:" + errorCode, Toast.LENGTH_SHORT).show();
			activity.downloadDialog.dismiss();
			activity.sendResult(0, "更新下载失败：" + msg);
		}
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
		// Both values are cast to int, so byte counts above Integer.MAX_VALUE would wrap.
		activity.downloadProgressBar.setMax((int) total);
		activity.downloadProgressBar.setProgress((int) current);
	}
}
