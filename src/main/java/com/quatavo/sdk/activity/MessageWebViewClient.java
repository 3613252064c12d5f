/*
 * Drives the message screen's WebView. Page start shows the activity's progress indicator, and
 * page finish or a timeout hides it. Links load in the same WebView. A load error replaces the
 * page with an inline error layout and text. The client shares the activity's announceWebView,
 * inflater and progress methods, and each loaded resource starts a MessagePageLoadTimer that hides the
 * indicator if loading stalls.
 */
package com.quatavo.sdk.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

final class MessageWebViewClient extends WebViewClient {
    AGMessageActivity messageActivity;

    MessageWebViewClient(AGMessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        // A new timer starts for every resource, so a page with many resources runs many
        // overlapping 10-second timers.
        new MessagePageLoadTimer(this, 10000, 1000, webView).start();
        super.onLoadResource(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loadUrl keeps every navigation inside this WebView instead of
        // handing it to another app.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        this.messageActivity.showProgress();
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Once the page is done, automatic image loading is turned on if it was off.
        if (!this.messageActivity.announceWebView.getSettings().getLoadsImagesAutomatically()) {
            this.messageActivity.announceWebView.getSettings().setLoadsImagesAutomatically(true);
        }
        this.messageActivity.hideProgress();
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        webView.stopLoading();
        webView.clearView();
        webView.clearCache(true);
        // The injected body text shows the error code, and the inflated layout names the failing
        // URL.
        String errorPage = "Page NOT FOUND！ErrorCode: " + errorCode;
        View inflate = this.messageActivity.inflater.inflate(SdkUtils.getResourceId(this.messageActivity.getApplicationContext(), "layout", "ag_error_webview"), null);
        ((TextView) inflate.findViewById(SdkUtils.getResourceId(this.messageActivity.getApplicationContext(), "id", "ag_tv_remind"))).setText("数据出错，找不到这个网页" + failingUrl);
        webView.addView(inflate);
        webView.loadUrl("javascript:document.body.innerHTML=\"" + errorPage + "\"");
    }
}
