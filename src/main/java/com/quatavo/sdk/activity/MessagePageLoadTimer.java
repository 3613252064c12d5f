/*
 * Watchdog for the message WebView. It counts 10 seconds in 1-second ticks, because the super call
 * passes those literals. When it finishes, it hides the progress indicator if the page is still
 * below 100.
 */
package com.quatavo.sdk.activity;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class MessagePageLoadTimer extends CountDownTimer {
    private MessageWebViewClient client;
    private final WebView webView;

    MessagePageLoadTimer(MessageWebViewClient messageWebViewClient, long millisInFuture, long countDownInterval, WebView webView) {
        super(10000, 1000);
        this.client = messageWebViewClient;
        this.webView = webView;
    }

    /**
     * Ticks need no action; only the final deadline matters.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (this.webView.getProgress() < 100) {
            this.client.messageActivity.hideProgress();
        }
    }
}
