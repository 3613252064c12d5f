/*
 * Start-up screen that RequestManager.init opens. It has no layout of its own, only dialogs: it
 * checks the network, asks the platform for the start-up data (AndroidApi/Update), keeps the
 * third-party login, service QQs, sub-account switch and channel label in AppConfig2, shows the
 * announcement and offers the update, whose APK is downloaded, checked against its MD5 and
 * installed. Every path ends in the game's InitCallBack and finishes the screen.
 */
package com.quatavo.sdk.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lidroid.xutils.HttpUtils;
import com.quatavo.sdk.bean.CheckDataBean;
import com.quatavo.sdk.bean.CheckDataUpdateInfoBean;
import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.FileNameHasher;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.io.File;
import java.util.Arrays;

public class AGInitAndUpdateActivity extends AGBasicActivity implements AGCallBack {
	AlertDialog announcementDialog;
	ProgressBar announcementProgressBar;
	AlertDialog cardDialog;
	AlertDialog downloadDialog;
	ProgressBar downloadProgressBar;
	/** Set when the player was sent to the app's settings; onRestart then checks the permissions again. */
	boolean settingsOpened;
	/** What 1 checks the network and starts the request, what 2 reports arg1 (-1 failed) and obj to the game. */
	Handler handler = new UpdateHandler(this);

	@Override
	protected final void initViews() {
		applyOrientation();
		checkAndRequestPermissions();
	}

	@Override
	final void onPermissionReady() {
		handler.sendEmptyMessage(1);
	}

	final void startInitialization() {
		showProgress();
		RequestManager.checkUpdate(ActionType.ACTION_CHECKEVERSION, this);
	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		hideProgress();
		LogUtil.log("AGSdkLog", result.message, LogUtil.tag("AGInitAndUpdateActivity"));
		CheckVersion version = result.code == -1 ? null : JsonParser.parseCheckVersion(result.message);
		if (version == null || !"0".equals(version.getErrno()) || version.getData() == null) {
			errorMsgText.setText(result.code == -1 ? getString(SdkUtils.getResourceId(getApplicationContext(),
					"string", "ag_link_network_timeout")) : "服务器忙");
			showDialogView(errorView);
			bindProgressCancel("onFailed");
			return;
		}
		CheckDataBean data = version.getData();
		AppConfig2.thirdPartyCheck = data.getThird_party();
		AppConfig2.thirdPartyServiceQq = data.getThird_party() == null ? "" : data.getThird_party().getService_qq();
		AppConfig2.serviceQq = data.getService_qq();
		AppConfig2.subAccountSwitch = data.getSub_user_switch();
		AppConfig2.channelId = data.getChannel_name();
		CheckDataUpdateInfoBean info = data.getUpdateinfo();
		boolean hasUpdate = info != null && !SdkUtils.isBlank(info.getUrl());
		if (hasUpdate) {
			// ApkDownloadCallback checks the downloaded file against this MD5.
			getSharedPreferences("MD5", MODE_PRIVATE).edit().putString("apk_md5", info.getFile_md5()).commit();
		}
		if (data.getAnnouncement() != null && !SdkUtils.isBlank(data.getAnnouncement().getUrl())) {
			announcementDialog = new AlertDialog.Builder(this,
					SdkUtils.getResourceId(getApplicationContext(), "style", "ag_init_dialog")).create();
			announcementDialog.setCancelable(false);
			announcementProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
			announcementProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
			announceWebView.addView(announcementProgressBar);
			announceWebView.getSettings().setJavaScriptEnabled(true);
			announceWebView.setWebChromeClient(new AnnouncementChromeClient(this));
			announceWebView.setWebViewClient(new AnnouncementWebViewClient(this, inflater));
			cancelIcon.setOnClickListener(new AnnouncementCloseListener(this, hasUpdate ? version : null));
			announceWebView.loadUrl(data.getAnnouncement().getUrl());
			announcementDialog.show();
			announcementDialog.getWindow().setContentView(announcementView);
		} else if (hasUpdate) {
			handleVersion(version);
		} else {
			sendResult(0, "onSuccess");
		}
	}

	/** Offers the update; a forced one (is_force "1") has no way to skip it. */
	final void handleVersion(CheckVersion version) {
		CheckDataUpdateInfoBean info = version.getData().getUpdateinfo();
		cardDialog = new AlertDialog.Builder(this).setTitle("发现新版本 " + info.getVersionName())
				.setMessage(info.getMessage()).setPositiveButton("立即更新", null)
				.setNegativeButton("以后再说", null).setCancelable(false).create();
		cardDialog.show();
		cardDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UpdateButtonListener(this, info.getUrl()));
		Button closeButton = cardDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		closeButton.setOnClickListener(new CardCloseListener(this));
		if ("1".equals(info.getIs_force())) {
			closeButton.setVisibility(View.GONE);
		}
	}

	final void showDownloadProgress() {
		downloadProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		downloadDialog = new AlertDialog.Builder(this).setTitle("正在下载更新").setView(downloadProgressBar).create();
		downloadDialog.setOnCancelListener(new ProgressCancelListener(this, "onFailed"));
		downloadDialog.show();
	}

	/** An APK already complete on disk is answered 416 on resume, and ApkDownloadCallback installs it. */
	final void checkAndDownload(String url) {
		String path = SdkUtils.getStoragePath(this) + "/AnGuo/" + FileNameHasher.getInstance().hash(url) + ".apk";
		new HttpUtils().download(url, path, true, false, new ApkDownloadCallback(this, path));
	}

	final void installApk(File file) {
		downloadDialog.dismiss();
		if (!file.exists()) {
			new Handler().postDelayed(new DelayedInstallTask(this), 2000L);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file)
				: Uri.fromFile(file);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
		sendResult(0, "onSuccess");
	}

	static void deleteApkFile(String path) {
		new File(path).delete();
	}

	final void sendResult(int code, String text) {
		handler.sendMessage(handler.obtainMessage(2, code, 0, text));
	}

	final void bindProgressCancel(String text) {
		if (dialog != null) {
			dialog.setOnCancelListener(new ProgressCancelListener(this, text));
		}
	}

	/** Storage refused for good: offer the app's settings, or go on without it. */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		int i = Arrays.asList(permissions).indexOf(Manifest.permission.READ_EXTERNAL_STORAGE);
		if (requestCode == 111 && i >= 0 && grantResults[i] == PackageManager.PERMISSION_DENIED
				&& !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			new AlertDialog.Builder(this).setCancelable(false).setTitle("获取存储空间")
					.setMessage("存储权限已被禁止，请在设置中允许，否则将会影响你正常使用。")
					.setPositiveButton("去设置", new SettingsClickListener(this))
					.setNegativeButton("取消", new CancelClickListener(this)).create().show();
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (settingsOpened) {
			settingsOpened = false;
			checkAndRequestPermissions();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && AppConfig2.initCallBack != null) {
			AppConfig2.initCallBack.onCancel();
		}
		return super.onKeyDown(keyCode, event);
	}
}
