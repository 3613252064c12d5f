/*
 * Lists coupons that have already been used, one row per entry with the order id, the order time,
 * and the amount used prefixed by a minus sign. If the constructor receives a null list, the empty
 * list stays in place and no rows are shown. An amount whose fraction is zero loses its decimal
 * part before display.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataCouponsUsed;
import com.quatavo.sdk.util.SdkUtils;

import java.util.ArrayList;

/**
 * 已使用红包列表适配器
 */
public final class UsedCouponAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts empty, so getCount returns 0 rather than failing when the constructor receives null.
	 */
	private ArrayList<PayInitResultDataCouponsUsed> usedCoupons = new ArrayList<PayInitResultDataCouponsUsed>();

	public UsedCouponAdapter(Context context, ArrayList<PayInitResultDataCouponsUsed> usedCoupons) {
		this.context = context;
		if (usedCoupons != null) {
			this.usedCoupons = usedCoupons;
		}
	}
	@Override
	public final int getCount() {
		return usedCoupons.size();
	}
	@Override
	public final Object getItem(int position) {
		return position;
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UsedCouponViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(SdkUtils.getResourceId(context, "layout", "ag_personal_center_redname_listview_item"), null, true);
			holder = new UsedCouponViewHolder();
			holder.orderNumberText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_order_number"));
			holder.orderTimeText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_order_time"));
			holder.moneyText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_order_money"));
			convertView.setTag(holder);
		} else {
			holder = (UsedCouponViewHolder) convertView.getTag();
		}

		// A null entry still takes up a row, but its texts are not set and keep whatever the
		// inflated or reused view already held.
		if (usedCoupons.get(position) != null) {
			holder.orderNumberText.setText(usedCoupons.get(position).getOrderId());
			holder.orderTimeText.setText(usedCoupons.get(position).getOrderTime());

			String useFee = usedCoupons.get(position).getUseFee();
			// The part after the last dot is parsed as an int. When it is 0 or less, the amount is
			// cut at the first dot, e.g. "10.00" becomes "10" while "10.50" stays as is. A
			// fraction that is not an integer makes parseInt throw NumberFormatException.
			if (useFee != null && useFee.indexOf(".") != -1) {
				if (Integer.parseInt(useFee.substring(useFee.lastIndexOf(".") + 1, useFee.length())) <= 0) {
					if (useFee != null && useFee.indexOf(".") != -1) {
						useFee = useFee.substring(0, useFee.indexOf("."));
					}
				}
			}
			// e.g. "10" is shown as "- 10".
			holder.moneyText.setText("- " + useFee);
		}
		return convertView;
	}
}
