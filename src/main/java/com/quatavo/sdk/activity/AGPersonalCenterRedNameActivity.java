/*
 * Lists the used coupons handed over in the Intent extra "coupons". The list goes to a ListView
 * through UsedCouponAdapter, and the list replaces the empty-state image only when it has at least
 * one entry. Nothing is requested from the network, so onPermissionReady does nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.sdk.adapter.UsedCouponAdapter;
import com.quatavo.sdk.bean.PayInitResultDataCouponsUsed;
import com.quatavo.sdk.util.SdkUtils;

import java.util.ArrayList;

/**
 * 显示红包记录，实质为显示已经使用的优惠券
 */
public class AGPersonalCenterRedNameActivity extends AGBasicActivity {
	/**
	 * Image shown in place of the list when there are no coupons.
	 */
	private ImageView emptyView;
	private ListView couponListView;
    private ArrayList<PayInitResultDataCouponsUsed> coupons;

	@Override
	protected final void initViews() {
		applyOrientation();

		int id_layout = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_redname");
		contentView = inflater.inflate(id_layout, null);
		setContentView(contentView);
		
		// Unchecked cast of the serialized extra, which is null when the extra is absent, and null
		// is passed on to the adapter.
		coupons = (ArrayList<PayInitResultDataCouponsUsed>) getIntent().getSerializableExtra("coupons");

		findTitleViews();
		
		int id_couponListView = SdkUtils.getResourceId(getBaseContext(), "id", "ag_listview");
		int id_emptyView = SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_view");
		
		couponListView = (ListView) contentView.findViewById(id_couponListView);
		emptyView = (ImageView) contentView.findViewById(id_emptyView);
	
	    UsedCouponAdapter usedCouponAdapter = new UsedCouponAdapter(this, coupons);
	    couponListView.setAdapter(usedCouponAdapter);
	    // A transparent selector means tapping a row shows no highlight.
	    couponListView.setSelector(android.R.color.transparent);
	    // Only a non-empty list swaps the views; for null or empty input the visibility set by the
	    // layout stays.
	    if(coupons != null && coupons.size() > 0) {
	    	emptyView.setVisibility(View.GONE);
	    	couponListView.setVisibility(View.VISIBLE);
	    }
        
		goBackButton.setOnClickListener(new RedNameCloseListener(this));	
		
		hideCloseButton();
        setTitleText(this.getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_wallet10")));
	}

	/**
	 * Empty body because all content comes from the Intent in initViews.
	 */
	@Override
	final void onPermissionReady() {
	}

}
