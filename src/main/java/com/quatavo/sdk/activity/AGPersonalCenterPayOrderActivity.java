/*
 * Shows a titled page that loads a fixed start URL into a web view through MyWebView.showWebView,
 * and clears the web view cache when the activity is destroyed. No permission-dependent work is
 * done, and back keys follow the base activity's handling.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.MyWebView;

public class AGPersonalCenterPayOrderActivity extends AGBasicActivity { 

	private WebView webView;
	private String startUrl = "http://m.baidu.com/";

	@Override
	protected final void initViews() {
		contentView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(),
				"layout", "ag_personal_center_webview"), null);
		setContentView(contentView);

		// 找到相关控件
		closeButton = (ImageView) contentView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_title_close"));
		goBackButton = (ImageView) contentView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_title_tv_version"));
		// Looked up on the activity rather than on contentView, which works because contentView
		// was already set as the content view.
		webView = (WebView) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_center_webview"));

		setTitleText(getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pc_gift")));

		MyWebView.showWebView(this, webView, startUrl);

	}

	/**
	 * Left empty because nothing on this screen waits for permissions.
	 */
	@Override
	final void onPermissionReady() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache is cleared after the base class teardown has run.
		MyWebView.clearWebViewCache();
	}

}
