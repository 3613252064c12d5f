/*
 * Drives the announcement WebView of AGInitAndUpdateActivity. It shows the activity's progress
 * when a page starts and hides it when the page finishes, turning image loading on at that point.
 * It starts an AnnouncementPageLoadTimer for every loaded resource. On a load error it adds an
 * inflated error layout and rewrites the page body with the error code. Link clicks load inside
 * the same WebView.
 */
package com.quatavo.sdk.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

final class AnnouncementWebViewClient extends WebViewClient {

	AGInitAndUpdateActivity activity;
	private final LayoutInflater inflater;

	AnnouncementWebViewClient(AGInitAndUpdateActivity activity,
                              final LayoutInflater inflater) {
		this.activity = activity;
		this.inflater = inflater;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		new AnnouncementPageLoadTimer(this, 10000L, 1000L, view).start();
		super.onLoadResource(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// If image loading was left off, enabling it once the page has finished makes the WebView
		// fetch the page's images now.
		if (!this.activity.announceWebView.getSettings().getLoadsImagesAutomatically())
			this.activity.announceWebView.getSettings().setLoadsImagesAutomatically(true);
		this.activity.hideProgress();
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.activity.showProgress();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Stops and clears the failed page before the error layout and text are added.
		view.stopLoading();
		view.clearView();
		view.clearCache(true);
		String errorPage = "Page NOT FOUND！ErrorCode: " + errorCode;

		View layoutError = this.inflater.inflate(
				SdkUtils.getResourceId(this.activity.getApplicationContext(), "layout", "ag_error_webview"),
				null);
		TextView textView = (TextView)layoutError.findViewById(
				SdkUtils.getResourceId(this.activity.getApplicationContext(), "id", "ag_tv_remind"));
		textView.setText("数据出错，找不到这个网页" + failingUrl);
		view.addView(layoutError);
		// Replaces the document body with the error text; for example, errorCode -2 gives "Page
		// NOT FOUND！ErrorCode: -2".
		view.loadUrl("javascript:document.body.innerHTML=\"" + errorPage + "\"");
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation inside this WebView rather than
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}
}
