/*
 * Shows a web page whose address and header come from the "webview_url" and "title" intent extras.
 * The page loads only when the network is connected and the address is non-empty; otherwise the
 * web view is hidden and a hint text explains why. The back key first walks back through the web
 * view's history and finishes the activity only when no history is left. onDestroy closes
 * MyWebView's progress bar and destroys the web view.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.MyWebView;

public class AGPersonalCenterMsgActivity extends AGBasicActivity {

    private TextView emptyHintView;
    private String title;
    WebView  webView;
    private String webViewUrl;


    @Override
    protected final void initViews() {
        contentView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_webview"), null);
        setContentView(contentView);
        title = getIntent().getStringExtra("title");
        findTitleViews();
        webViewUrl = getIntent().getStringExtra("webview_url");


        webView = (WebView) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_center_webview"));


        emptyHintView = (TextView) findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_center_imageview"));
        if (SdkUtils.isNetworkConnected(this)) {
            if (webViewUrl != null && !webViewUrl.isEmpty()) {

                // Set to true just before each load through MyWebView.showWebView.
                AppConfig2.nonceOnNextLoad = true;
                MyWebView.showWebView(this, webView, webViewUrl);

                emptyHintView.setVisibility(View.GONE);
            } else {
                emptyHintView.setText("没有数据");
                emptyHintView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        } else {
            emptyHintView.setText("网络连接失败，请确定网络是否连接...");
            emptyHintView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        /**
         * 返回页面
         */
        goBackButton.setOnClickListener(new MsgBackClickListener(this));
        setTitleText(title);

    }

    @Override
    final void onPermissionReady() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress bar is closed before the web view is destroyed.
        MyWebView.webviewCloseProgressBar();
        if (webView!= null) {
            // Any exception from destroy is caught and printed so that onDestroy still finishes.
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.log("AGSdkLog", "go back =" + webView.canGoBack());
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        // After goBack or finish, the event is still passed to super, and its return value is used
        // for every key.
        return super.onKeyDown(keyCode, event);
    }
}
