/*
 * Shows a payment page in a WebView, loaded by MyWebView.showWebView from the payData extra and
 * titled from wap_title. Leaving with the back key sets AppConfig2.payCheckOnResume to true.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.MyWebView;

public class AGPayWapActivity extends AGBasicActivity {
	
	private WebView webView;
	private String payData;
	private String wapTitle;
	

	@Override
	final void onPermissionReady() {

	}

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(this.getBaseContext(), "layout", "ag_pay_webview");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);
		
		payData = this.getIntent().getStringExtra("payData");
		wapTitle = this.getIntent().getStringExtra("wap_title");
		findTitleViews();
		webView = (WebView) contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_webview"));
		MyWebView.showWebView(this, webView, payData);
		
		closeButton.setOnClickListener(new PayWapCloseClickListener(this));
		findTitleViews();
		// An empty title hides the title text; a missing extra (null) still goes to setTitleText.
		if("".equals(wapTitle)){
			hideTitleText();
		}else{
			setTitleText(wapTitle);
		}
	}

	@Override
	public void onBackPressed() {  
	   super.onBackPressed();
	   AppConfig2.payCheckOnResume = true;
	   finish();
	}  

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets the flag here as well as in onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppConfig2.payCheckOnResume = true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
