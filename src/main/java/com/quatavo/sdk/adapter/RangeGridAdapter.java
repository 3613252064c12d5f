/*
 * Shows a grid of amounts, each cell reading the amount followed by 元, and restyles the cell at
 * selectedIndex with a blue oval background and white text. The constructor copies the amounts
 * into a fixed internal array of five, while the count comes from the length of the array passed
 * in.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class RangeGridAdapter extends BaseAdapter {
	private static String tag = RangeGridAdapter.class.getSimpleName();

	private Context context;
	/**
	 * Fixed capacity of five. fillAmounts copies by index, so the array passed in must hold at
	 * most five entries.
	 */
	private int[] amounts = new int[5];
	private int count;
	private int selectedIndex;

	public RangeGridAdapter(Context context, int selectedIndex, int[] amounts) {
		this.context = context;
		this.count = amounts.length;
		this.selectedIndex = selectedIndex;
		fillAmounts(amounts);

		// Initializes LogUtil and logs the first amount passed in; reading amounts[0] requires a
		// non-empty array.
		LogUtil.init();
		LogUtil.log(tag, "qh: test = " + amounts[0], tag);
	}

	private void fillAmounts(int[] values) {
		for (int i = 0; i < values.length; i++) {
			amounts[i] = values[i];
		}
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AmountViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, SdkUtils.getResourceId(context, "layout", "ag_personal_center_pwd_no_change_item"), null);
			holder = new AmountViewHolder();
			// 查找结果未使用
			convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_ll_balance_change"));
			holder.amountText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_balance_change"));
			convertView.setTag(holder);
		} else {
			holder = (AmountViewHolder) convertView.getTag();
		}
		// e.g. an amount of 50 shows "50元".
		holder.amountText.setText(amounts[position] + "元");
		// Only the selected position is restyled here; no branch sets a style for the other
		// positions.
		if (selectedIndex == position) {
			holder.amountText.setBackgroundResource(SdkUtils.getResourceId(context, "drawable", "ag_shape_oval_blue"));
			holder.amountText.setTextColor(Color.WHITE);
		}
		return convertView;
	}
}
