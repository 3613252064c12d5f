/*
 * Shows one web page in a WebView and titles the screen, both picked by the charge_flag extra: "0"
 * to "4" select the records, charge, ad, coupon-rule or third-party login URL passed in the same
 * intent. initViews does all the setup once and then registers the activity with ActivityRegistry.
 * The back key either steps back through the WebView's history or closes the screen, and onDestroy
 * tears the WebView down.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.MyWebView;

import java.util.ArrayList;

/**
 * 中心界面
 */
public class AGPersonalCenterWalletRechargeActivity extends AGBasicActivity{
	WebView webView;
	private String chargeRecordsUrl;
	private String chargeUrl;
	private String chargeFlag;
	private String adUrl;
	private String couponsRule;
	private String loginThirdUrl;
	private ArrayList<String> urlHistory = new ArrayList<String>();
	private String currentUrl="";

	@Override
	protected final void initViews() {

		// Layouts, ids and strings are looked up by name through SdkUtils.getResourceId, so each
		// must exist under exactly these names.
		int rootViewId = SdkUtils.getResourceId(getBaseContext(), "layout",
				"ag_pay_webview");
		contentView= inflater.inflate(rootViewId, null);
		setContentView(contentView);

		chargeRecordsUrl = getIntent().getStringExtra("charge_records_url");
		chargeUrl = getIntent().getStringExtra("charge_url");
		chargeFlag = getIntent().getStringExtra("charge_flag");
		adUrl = getIntent().getStringExtra("ad_url");
		couponsRule = getIntent().getStringExtra("coupons_rule");
		loginThirdUrl = getIntent().getStringExtra("login_third_url");

		findTitleViews();

		webView = (WebView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_webview"));
		// A flag outside "0" to "4" leaves currentUrl as the empty string, and a matching flag
		// whose extra was not sent gives null.
		if("0".equals(chargeFlag)){
			currentUrl = chargeRecordsUrl;
		}else if("1".equals(chargeFlag)){
			currentUrl = chargeUrl;
		}else if("2".equals(chargeFlag)){
            currentUrl = adUrl;
        }else if("3".equals(chargeFlag)){
            currentUrl = couponsRule;
        }else if("4".equals(chargeFlag)){
			currentUrl = loginThirdUrl;
		}
            // Every flag except "4", including unknown ones, sets the shared nonceOnNextLoad flag
            // before the page is loaded.
            if(!"4".equals(chargeFlag)) {
                AppConfig2.nonceOnNextLoad = true;
            }
		urlHistory.add(currentUrl);
		MyWebView.showWebView(AGPersonalCenterWalletRechargeActivity.this,webView, currentUrl);

		closeButton.setOnClickListener(new WalletRechargeCloseListener(this));

		goBackButton.setOnClickListener(new WalletRechargeBackListener(this));
		
			
			if("0".equals(chargeFlag)){
				String title = getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_wallet9"));
				setTitleText(title);
			}else if("1".equals(chargeFlag)){
				String title = getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_wallet8"));
				setTitleText(title);
			}else if("2".equals(chargeFlag)){
                String title = getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string","ag_pc_ad"));
                setTitleText(title);
            }else if("3".equals(chargeFlag)){
                String title = "红包使用规则";
                setTitleText(title);
            }else if("4".equals(chargeFlag)){
				String title = "登录";
				// The third-party login title falls back to "登录" when no thirdPartyCheck is set.
				if (AppConfig2.thirdPartyCheck != null) {
					title = AppConfig2.thirdPartyCheck.getName();
				}
				setTitleText(title);
			}

		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyWebView.webviewCloseProgressBar();
		if(webView!=null){
			// Exceptions from destroying the WebView are printed and swallowed, so teardown still
			// completes.
			try {
				webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			LogUtil.log("AGSdkLog","recharge onKeyDown go back ="+webView.canGoBack());
            // Any back press marks the wallet for reload. Back goes to the previous page only when
            // the screen was opened from the center and the WebView has history; otherwise the
            // activity finishes. In both cases the event is still passed on to the base class.
            AppConfig2.walletReload = true;
			if(AppConfig2.rechargeFromCenter){
				LogUtil.log("AGSdkLog","recharge onKeyDown go back ="+webView.canGoBack());
				if(webView!=null&&webView.canGoBack()){
				webView.goBack();
				}else{
					finish();
				}
			}else{
				finish();
			}
					
			}
		
		return super.onKeyDown(keyCode, event);

	}

}
