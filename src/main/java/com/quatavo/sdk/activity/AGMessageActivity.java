/*
 * Shows a message page from a URL passed in the Intent extra "messageUrl". It uses the
 * announcement dialog and WebView inherited from AGBasicActivity. The dialog cannot be dismissed
 * by touch or back, so cancelIcon, with its MessageCancelListener, is the only close control.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.LoginDialogHelper;

public class AGMessageActivity extends AGBasicActivity {


    // 消息地址
    private String messageUrl;

    @Override
    protected final void initViews() {
        applyOrientation();
        Intent intent = getIntent();
        if (intent != null) {
            messageUrl = intent.getStringExtra("messageUrl");
            LogUtil.log("AGSdkLog", "消息地址=" + messageUrl);
        }
        // Both flags are switched off so the page can't be dismissed by accident; the user has to
        // tap cancelIcon.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        announceTitle.setVisibility(View.INVISIBLE);
        cancelIcon.setOnClickListener(new com.quatavo.sdk.activity.MessageCancelListener(this));
        // Images load automatically only on KitKat and above. On older versions automatic loading
        // is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            announceWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            announceWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The WebView is switched to a software layer on Honeycomb and above. That API did not
            // exist before Honeycomb.
            announceWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        announceWebView.getSettings().setJavaScriptEnabled(true);
        // 清空缓存
        announceWebView.clearCache(true);
        // 不使用缓存
        announceWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        announceWebView.requestFocus();
        // The cache was cleared and the cache mode set to LOAD_NO_CACHE before this load, so each
        // opening fetches the page fresh. The clients are attached after loadUrl is called.
        announceWebView.loadUrl(messageUrl);
        announceWebView.setWebChromeClient(new com.quatavo.sdk.activity.MessageWebChromeClient(this));
        announceWebView.setWebViewClient(new com.quatavo.sdk.activity.MessageWebViewClient(this));
        LoginDialogHelper dialogHelper = new LoginDialogHelper(dialog, getApplicationContext());
        dialogHelper.show(announcementView, true);
    }

    @Override
    final void onPermissionReady() {
    }
}
