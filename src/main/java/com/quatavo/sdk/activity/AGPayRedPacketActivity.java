/*
 * Shows the coupons carried in the init data from the launching intent as a list, or an
 * empty-state image when there are none. The close button, whose icon is replaced with a help
 * drawable, and the back button each get their own listener, and tapping a coupon goes to
 * RedPacketItemClickListener.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.adapter.CouponAdapter;
import com.quatavo.sdk.util.SdkUtils;

import java.util.ArrayList;
import java.util.List;

public class AGPayRedPacketActivity extends AGBasicActivity {
	
	private ListView couponList;
	private PayInitResultData payInitData;
	private ImageView emptyView;
	
	/**
	 * Starts as an empty list so the size check below works when no init data was passed.
	 */
	List<PayInitResultDataCoupons> coupons = new ArrayList<PayInitResultDataCoupons>();
	String couponRule;

	@Override
	final void onPermissionReady() {

	}

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(this.getBaseContext(), "layout", "ag_pay_red_packet");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);

		payInitData = this.getIntent().getParcelableExtra(getPackageName() + PayInitResultData.class.getSimpleName());
		findTitleViews();
		couponList = (ListView)contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_listview"));
		emptyView = (ImageView) contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_iv_red_empty"));

		if (payInitData != null) {
			coupons = payInitData.getCoupons();
			couponRule = payInitData.getCoupons_rule();
		}
		// Only one of the list or the empty image is visible at a time.
		if (coupons.size() > 0) {
			emptyView.setVisibility(View.GONE);
			couponList.setVisibility(View.VISIBLE);
			CouponAdapter adapter = new CouponAdapter(this, coupons);
			couponList.setAdapter(adapter);
			// A transparent selector removes the row highlight when a coupon is tapped.
			couponList.setSelector(android.R.color.transparent);
		} else {
			couponList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		// The close button, which shows the help icon set below, gets the recharge listener.
		closeButton.setOnClickListener(new RedPacketRechargeListener(this));
		goBackButton.setOnClickListener(new RedPacketCloseClickListener(this));

		couponList.setOnItemClickListener(new RedPacketItemClickListener(this));

		setCloseIcon(SdkUtils.getResourceId(this.getBaseContext(), "drawable", "ag_title_help"));
		setTitleText(this.getResources().getString(SdkUtils.getResourceId(this.getBaseContext(), "string","ag_pay_red_packet_title")));
	}

}
