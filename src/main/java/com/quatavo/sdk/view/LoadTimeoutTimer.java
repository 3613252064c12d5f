package com.quatavo.sdk.view;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class LoadTimeoutTimer extends CountDownTimer {

    private final WebView webView;

    LoadTimeoutTimer(PageWebViewClient client,long millisInFuture, long countDownInterval, WebView paramWebView) {
        super(10000L, 1000L);
        this.webView = paramWebView;
    }

	@Override
	public final void onFinish() {
		if(webView.getProgress()<100){
			MyWebView.progressBar.cancel();
		}
	}

	@Override
	public final void onTick(long l) {
	
	}
}
