/*
 * Web client that drives the shared loading dialog. Each page start shows it and starts a 10
 * second timeout, and each page finish closes it. It cancels loads that hit SSL errors and shows a
 * local error page when a third-party web login fails. It routes every navigation itself: http
 * loads stay in this view, two custom schemes trigger an image download or a login hand-off, and
 * other urls open an external app.
 */
package com.quatavo.sdk.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatavo.sdk.activity.AGLoginOnlyThirdActivity;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.ImageDownloader;
import com.quatavo.sdk.util.SdkUtils;

final class PageWebViewClient extends WebViewClient {

    private final WebView webView;

    PageWebViewClient(WebView webView) {
        this.webView = webView;
    }
   
    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    	if(MyWebView.progressBar!=null && MyWebView.progressBar.isShowing()){
            MyWebView.progressBar.cancel();
        }
    	if(!view.getSettings().getLoadsImagesAutomatically()){
			 view.getSettings().setLoadsImagesAutomatically(true);
	    }
	    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
	    	view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }
    }


	 @Override
	 public final void onPageStarted(WebView view, String url,Bitmap favicon) {
			if(MyWebView.progressBar!=null && !MyWebView.progressBar.isShowing()){
	    	    MyWebView.progressBar.show("请稍等...");
	        }
	    	//开启定时器
	    	new LoadTimeoutTimer(this, 10000, 1000, webView).start();
	}   
	 
	@Override  
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {   
            // cancel() stops the load instead of continuing past the certificate error.
            handler.cancel();   
    }
	
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if("third".equals(AppConfig2.loginType)){
			if(AppConfig2.thirdWebLogin){
				view.loadUrl("file:///android_asset/error.html");
			}
		}
    }

	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	if(!url.startsWith("http")){
    		if(url.startsWith("callxsdk")){
    			// Everything after the first 26 characters is taken as the image url, downloaded
    			// into the app's image folder.
    			String imgUrl = url.substring(26, url.length());
    			String imgPath = SdkUtils.getStoragePath(AppConfig2.appContext)+"/AnGuo/ImageNet/";
    			AppConfig2.webImageRequested = true;
    			ImageDownloader.getInstance().download(imgUrl,imgPath);
    		}else if(!"".equals(url) && url.startsWith("xoccall")){
    					AppConfig2.token = url.substring(19, url.length());
    					Intent intent = new Intent(AppConfig2.appContext,
    							AGLoginOnlyThirdActivity.class); 
    					AppConfig2.appContext.startActivity(intent);
    					ActivityRegistry.finishAll();
    		}else{
    				try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						MyWebView.activity.startActivity(intent);
					} catch (Exception e) {
					}
    		}
    	}else{
    		view.loadUrl(url);
    	}
    	// Returning true stops the WebView from navigating on its own. Each branch above has
    	// already chosen what to do.
    	return true;
    }
}
