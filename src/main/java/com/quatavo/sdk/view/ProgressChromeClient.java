/*
 * Shows page load progress on the shared horizontal bar from MyWebView.showWebView. The bar is
 * visible with the current percentage while loading and hidden at 100.
 */
package com.quatavo.sdk.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
    	if (newProgress == 100) {  
    		MyWebView.horizontalProgressBar.setVisibility(View.GONE);//加载完网页进度条消失  
        } else {  
        	MyWebView.horizontalProgressBar.setVisibility(View.VISIBLE);
        	MyWebView.horizontalProgressBar.setProgress(newProgress);//更新进度  
        }  
        super.onProgressChanged(view, newProgress);
    }
}
