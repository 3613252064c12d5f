/*
 * Logs WebView load progress for the message screen and hides the activity's progress indicator
 * once progress passes 52.
 */
package com.quatavo.sdk.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quatavo.sdk.util.LogUtil;

final class MessageWebChromeClient extends WebChromeClient {
    private AGMessageActivity messageActivity;

    MessageWebChromeClient(AGMessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        LogUtil.d("AGSdkLog", "onProgressChanged newProgress :" + i);
        // This runs on every progress update, so each value above 52 hides the indicator again,
        // for example at 60, 80 and 100.
        if (i > 52) {
            this.messageActivity.hideProgress();
        }
        super.onProgressChanged(webView, i);
    }
}
