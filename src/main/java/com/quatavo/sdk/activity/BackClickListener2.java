/*
 * Back button for the personal center message screen. If the WebView has history, it goes back one
 * page; otherwise it finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.LogUtil;

final class BackClickListener2 implements View.OnClickListener {
    private AGPersonalCenterMsgActivity msgActivity;

    BackClickListener2(AGPersonalCenterMsgActivity aGPersonalCenterMsgActivity) {
        this.msgActivity = aGPersonalCenterMsgActivity;
    }

    @Override
    public final void onClick(View view) {
        LogUtil.d("AGSdkLog", "go back =" + this.msgActivity.webView.canGoBack());
        if (this.msgActivity.webView == null || !this.msgActivity.webView.canGoBack()) {
            this.msgActivity.finish();
        } else {
            this.msgActivity.webView.goBack();
        }
    }
}
