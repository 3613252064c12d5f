/*
 * Countdown that closes the shared web loading dialog when its full duration ends, but only if the
 * page is still below 100% progress. Its ticks do nothing.
 */
package com.quatavo.sdk.view;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class LoadTimeoutTimer extends CountDownTimer {

    private final WebView webView;

    LoadTimeoutTimer(PageWebViewClient client,long millisInFuture, long countDownInterval, WebView webView) {
        super(millisInFuture, countDownInterval);
        this.webView = webView;
    }

	@Override
	public final void onFinish() {
		if(webView.getProgress()<100){
			MyWebView.progressBar.cancel();
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	
	}
}
