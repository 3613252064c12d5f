/*
 * Shows the wallet screen: the balance, a coupon list or an empty image, and a looping ad banner.
 * All of it is built from a PCWalletResultData passed in the launching Intent. initViews copies
 * that object into fields, then initWalletViews builds the views from those fields. If
 * AppConfig2.walletReload is set when the screen resumes, it reloads the wallet data. That reload runs
 * checkNetwork or checkAndRequestPermissions, then onPermissionReady, then WalletLoadThread, and
 * finally OnCallBack, which posts a WalletBalanceUpdater to the UI thread. Clicking a banner slide
 * opens AGPersonalCenterMsgActivity with the ad link and title found in adUrls and adTitles.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatavo.sdk.adapter.CouponAdapter;
import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayInitResultDataADs;
import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.viewpager.IndicatorPosition;
import com.quatavo.sdk.view.viewpager.InfiniteIndicatorLayout;
import com.quatavo.sdk.view.viewpager.slider.BaseSlider;
import com.quatavo.sdk.view.viewpager.slider.ImageScaleType;
import com.quatavo.sdk.view.viewpager.slider.ImageSlider;
import com.quatavo.sdk.view.viewpager.slider.OnSliderClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AGPersonalCenterWalletActivity extends AGBasicActivity implements AGCallBack,OnSliderClickListener{

	/**
	 * Stays null when the Intent has no wallet extra; the other fields then keep their defaults:
	 * empty coupon and ad lists and a null balance.
	 */
	private PCWalletResultData walletData;

	List<PayInitResultDataCoupons> coupons = new ArrayList<PayInitResultDataCoupons>();
	private LinearLayout moreView;
	String chargeRecordsUrl,chargeUrl;
	TextView balanceText;
	private String balance;
	private Button rechargeButton;

	private ImageView emptyImage;
	private InfiniteIndicatorLayout indicatorLayout;
	private List<PayInitResultDataADs> ads = new ArrayList<PayInitResultDataADs>();
	private ListView listView;



	/**
	 * Keyed by ad image address, so two ads that share an image keep only the link and title of
	 * the later one.
	 */
	private Map<String, String> adUrls = new HashMap<String, String>();
	private Map<String, String> adTitles = new HashMap<String, String>();

	/**
	 * Called with the result of the wallet reload; the progress bar is dismissed first whatever
	 * the action.
	 */
	@Override
	public void OnCallBack(ActionType action, ActionResult result) {	
		if(progressBar!=null&&progressBar.isShowing()){
			progressBar.disMissMyProgressBar();
		}
		switch (action) {
		case ACTION_PC_WALLET:		
			// A code of -1 shows the timeout message in the error dialog; every other failure
			// below is dropped without any message.
			if (result.code == -1) {
				errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
				showDialogView(errorView);
			} else {
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser.getInstance();
					PCWalletResultInfo walletResult = JsonParser.parsePCWalletResult(result.message);
					// The balance is refreshed only when errno is "0" and the data carries a
					// balance object.
					if (walletResult != null && ("0".equals(walletResult.getErrno())) ) {
						PCWalletResultData data = walletResult.getData();
						if(data != null){
							if(data.getMy_balance() != null){
								// Posted through runOnUiThread so the views are changed on the
								// main thread, whichever thread delivers the callback.
								runOnUiThread(new WalletBalanceUpdater(AGPersonalCenterWalletActivity.this, data));
							}
						}
					}
				}
			}

			break;

		default:
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the banner scrolls only while the screen is in the foreground.
		if(indicatorLayout != null){
			indicatorLayout.stopAutoScroll();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(indicatorLayout != null){
			indicatorLayout.startAutoScroll();
		}
		
		// The flag is cleared before reloading, so one login triggers one reload; with no network
		// only checkNetwork runs.
		if(AppConfig2.walletReload){
			AppConfig2.walletReload = false;
			if(!SdkUtils.isNetworkConnected(this)){
				checkNetwork();
			}else{
				checkAndRequestPermissions();
			}
		}
	}

	/**
	 * Needs initViews to have inflated contentView and filled coupons, balance and ads first.
	 */
	private void initWalletViews(){		
		findTitleViews();
		listView = (ListView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_listview"));
		// The balance header is added before any setAdapter call, as ListView requires on older
		// Android releases.
		listView.addHeaderView(inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_wallet_balance"), null, true));

		View footerView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_wallet_footer"), null, false);
		balanceText = (TextView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_balance"));

		moreView = (LinearLayout) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_more"));
		rechargeButton = (Button) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_recharge"));

		emptyImage = (ImageView) footerView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_red_empty"));

		indicatorLayout  = (InfiniteIndicatorLayout)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_indicatorlayout"));

		// A non-empty list gets a CouponAdapter. An empty list instead gets the footer with the
		// empty image and a null adapter.
		if(coupons.size() > 0){
			emptyImage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			CouponAdapter adapter = new CouponAdapter(AGPersonalCenterWalletActivity.this,coupons);
			listView.setAdapter(adapter);
			listView.setSelector(android.R.color.transparent);
		}else{
			listView.addFooterView(footerView);
			listView.setAdapter(null);
			emptyImage.setVisibility(View.VISIBLE);
		}
		balanceText.setText(balance);

		if(ads.size() > 0){
			indicatorLayout.setVisibility(View.VISIBLE);
			// For example, an ad with image A, link U and title T maps A to U in adUrls and A to T
			// in adTitles, and becomes one slide showing A.
			for(int i=0;i<ads.size();i++){
				String imageUrl = ads.get(i).getImg();
				String linkUrl = ads.get(i).getUrl();
				String title = ads.get(i).getTitle();

				// image address -> target link / title, looked up when a slide is clicked
				adUrls.put(imageUrl, linkUrl);
				adTitles.put(imageUrl, title);

				ImageSlider imageSlider = new ImageSlider(AGPersonalCenterWalletActivity.this);
				imageSlider
				.setImageUrl(imageUrl)
				.setScaleType(ImageScaleType.Fit)
				.setOnSliderClickListener(AGPersonalCenterWalletActivity.this);
				// The image address is also kept in the slider's bundle under "IMAGE_URL".
				imageSlider.getBundle().putString("IMAGE_URL",imageUrl);
				indicatorLayout.addSlider(imageSlider);
			}
			indicatorLayout.setIndicatorPosition(IndicatorPosition.Center_Bottom);
		}else{
			if(indicatorLayout != null){
				indicatorLayout.setVisibility(View.GONE);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void initViews() {
		applyOrientation();
		int layout_id = SdkUtils.getResourceId(getBaseContext(), "layout","ag_personal_center_wallet");
		contentView = inflater.inflate(layout_id, null);
		setContentView(contentView);
		// The key is the package name plus the simple class name, the same key
		// AGPersonalCenterWalletBeforeActivity writes.
		walletData =  getIntent().getParcelableExtra(getPackageName()+PCWalletResultData.class.getSimpleName());
		if(walletData != null){		
			coupons = walletData.getCoupons();
			chargeRecordsUrl = walletData.getCharge_records_url();
			chargeUrl = walletData.getCharge_url();
			balance = walletData.getMy_balance() != null ? walletData.getMy_balance().getPassportAccountBalance() : null;
			ads = walletData.getLoop_ad();
		}
		initWalletViews();

		// Listeners are attached only after initWalletViews has found these views.
		goBackButton.setOnClickListener(new WalletCloseListener(AGPersonalCenterWalletActivity.this));
		moreView.setOnClickListener(new WalletChargeRecordsListener(AGPersonalCenterWalletActivity.this));
		rechargeButton.setOnClickListener(new WalletRechargeListener(AGPersonalCenterWalletActivity.this));
		listView.setOnItemClickListener(new WalletCouponItemClickListener(AGPersonalCenterWalletActivity.this));
		hideCloseButton();
		setTitleText(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_wallet2")));
	}

	@Override
	public final void onSliderClick(BaseSlider slider) {
		if(AppConfig2.walletSliderClickable){		
			String mImgUrl = slider.getUrl();
			String adUrl = adUrls.get(mImgUrl);
			String adTitle = adTitles.get(mImgUrl);
			Intent intent = new Intent(getBaseContext(), AGPersonalCenterMsgActivity.class);
			intent.putExtra("title", adTitle);
			intent.putExtra("webview_url", adUrl);
			startActivity(intent);
		}
	}

	@Override
	final void onPermissionReady() {
		if(progressBar!=null&&!progressBar.isShowing()){
			progressBar.show();
		}
		
		new WalletLoadThread(AGPersonalCenterWalletActivity.this).start();
	}
}
