/*
 * Waits ten seconds and, if the WebView's page has not fully loaded by then, hides the owning
 * client's activity progress indicator.
 */
package com.quatavo.sdk.activity;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class AnnouncementPageLoadTimer extends CountDownTimer {

    private AnnouncementWebViewClient owner;
    private final WebView webView;

    AnnouncementPageLoadTimer(AnnouncementWebViewClient owner, long millisInFuture, long countDownInterval, WebView webView) {
        super(10000L, 1000L);
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public final void onFinish() {
        // WebView progress runs 0 to 100, so under 100 means loading is unfinished.
        if (webView.getProgress() < 100)
            owner.activity.hideProgress();
    }

    @Override
    public final void onTick(long millisUntilFinished) {}
}
