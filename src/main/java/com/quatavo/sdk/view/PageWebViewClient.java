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

    PageWebViewClient(WebView paramWebView) {
        this.webView = paramWebView;
    }
   
    @Override
    public final void onLoadResource(WebView paramWebView, String paramString) {
        super.onLoadResource(paramWebView, paramString);
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
    	if(MyWebView.progressBar!=null && MyWebView.progressBar.isShowing()){
            MyWebView.progressBar.cancel();
        }
    	if(!paramWebView.getSettings().getLoadsImagesAutomatically()){
			 paramWebView.getSettings().setLoadsImagesAutomatically(true);
	    }
	    if(Build.VERSION.SDK_INT>=11){
	    	paramWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }
    }


	 @Override
	 public final void onPageStarted(WebView paramWebView, String paramString,Bitmap paramBitmap) {
			if(MyWebView.progressBar!=null && !MyWebView.progressBar.isShowing()){
	    	    MyWebView.progressBar.show("请稍等...");
	        }
	    	//开启定时器
	    	new LoadTimeoutTimer(this, 10000, 1000, webView).start();
	}   
	 
	@Override  
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {   
            handler.cancel();   
    }
	
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if("third".equals(AppConfig2.reserved11)){
			if(AppConfig2.reserved12){
				view.loadUrl("file:///android_asset/error.html");
			}
		}
    }

	@Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    	if(!paramString.startsWith("http")){
    		if(paramString.startsWith("callxsdk")){
    			String imgUrl = paramString.substring(26, paramString.length());
    			String imgPath = SdkUtils.getStoragePath(AppConfig2.appContext)+"/AnGuo/ImageNet/";
    			AppConfig2.reserved2 = true;
    			ImageDownloader.getInstance().download(imgUrl,imgPath);
    		}else if(!"".equals(paramString) && paramString.startsWith("xoccall")){
    					AppConfig2.productId = paramString.substring(19, paramString.length());
    					Intent intent = new Intent(AppConfig2.appContext,
    							AGLoginOnlyThirdActivity.class); 
    					AppConfig2.appContext.startActivity(intent);
    					ActivityRegistry.finishAll();
    		}else{
    				try {
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
	    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						MyWebView.activity.startActivity(intent);
					} catch (Exception e) {
					}
    		}
    	}else{
    		paramWebView.loadUrl(paramString);
    	}
    	return true;
    }
}
