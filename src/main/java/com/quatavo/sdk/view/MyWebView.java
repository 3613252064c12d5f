/*
 * Static helpers that set up a WebView and hold the shared progress views the package's web
 * clients reach. showWebView must run first. It stores the activity, builds the dialog and
 * horizontal bar, and installs both clients. Then it loads the url, sometimes with a nonce header.
 * clearWebViewCache relies on the activity stored there.
 */
package com.quatavo.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 自己应用的webview
 * 
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class MyWebView {
	/**
	 * The page client shows this dialog on page start and cancels it on page finish or timeout.
	 */
	static public CommonProgressBar progressBar = null;
	static Activity activity = null;
	static ProgressBar horizontalProgressBar = null;

	static public void clearWebViewCache(){
		try {
			activity.deleteDatabase("webview.db");
			activity.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		//WebView 缓存文件   
		String appCacheDir = activity.getFilesDir().getAbsolutePath()+"/webcache";  
		File appCacheDirFile = new File(appCacheDir);  
		File webviewCacheDir = new File(activity.getCacheDir().getAbsolutePath()+"/webviewCache");     
		if (webviewCacheDir.exists()) {			
			deleteFile(webviewCacheDir);  
		}
		if (appCacheDirFile.exists()) {
			deleteFile(appCacheDirFile);  			
		}
	}

	/**
	 * Deletes depth first, because a directory can only be removed once it is empty. A path that
	 * does not exist is left alone.
	 */
	public static void deleteFile(File cacheDir) {
		if (cacheDir.exists()) {  //判断文件是否存在
			if (cacheDir.isFile()) {  //判断是否是文件
				cacheDir.delete();    //删除文件
			} else if (cacheDir.isDirectory()) {  //否则如果它是一个目录
				File child[] = cacheDir.listFiles();  //目录下所有的文件
				for (int i = 0; i < child.length; i++) {		 //遍历目录下所有的文件
					deleteFile(child[i]);  //递归删除每个文件
				}
			}
			cacheDir.delete();
		}
	}


	/**
	 * 设置webview的属性
	 * 
	 * @param context
	 * @param webView
	 * @param url
	 */
	static public void showWebView(
			final Activity context,
			final WebView webView,
			final String url) {
		activity = context;
		progressBar = new CommonProgressBar(context);
		progressBar.setCancelable(true);
		horizontalProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		horizontalProgressBar.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 10));
		Drawable drawable = context.getResources().getDrawable(SdkUtils.getResourceId(context, "drawable", "ag_progress_bar_states"));
		horizontalProgressBar.setProgressDrawable(drawable);	
		webView.addView(horizontalProgressBar);
		
		webView.setVisibility(View.VISIBLE);
		if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT){
			   webView.getSettings().setLoadsImagesAutomatically(true);
		}else{
			   // Below KitKat, images start off, and PageWebViewClient turns them on in
			   // onPageFinished.
			   webView.getSettings().setLoadsImagesAutomatically(false);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
		webView.requestFocus(); //触摸焦点起作用
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setSaveFormData(false);
		}
		webView.setWebViewClient(new PageWebViewClient(webView));
		webView.setWebChromeClient(new ProgressChromeClient());
			// The flag is used once. The next load sends a "nonce" header: the device id and
			// passport id joined by "|", RSA-encrypted with the configured key. Later loads send
			// no header.
			if(AppConfig2.nonceOnNextLoad){
				AppConfig2.nonceOnNextLoad = false;
				Map<String, String> map = new HashMap<String, String>();
				String nonce = SdkUtils.rsaEncrypt(AppConfig2.deviceId+"|"+AppConfig2.passportId, AppConfig2.rsaPublicKey);
				map.put("nonce", nonce);
				webView.loadUrl(url,map);
			}else{
				webView.loadUrl(url);
			}
	}

	public static void webviewCloseProgressBar() {
		if(progressBar!=null && progressBar.isShowing()){
			progressBar.cancelMyProgressBar();	
		}
	}	
}
