/*
 * Back button for the personal center message screen. If the WebView has history, it goes back one
 * page; otherwise it finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.LogUtil;

final class MsgBackClickListener implements View.OnClickListener {
    private AGPersonalCenterMsgActivity msgActivity;

    MsgBackClickListener(AGPersonalCenterMsgActivity msgActivity) {
        this.msgActivity = msgActivity;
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
