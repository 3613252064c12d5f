/*
 * Shows a grid of amounts, each cell reading the amount followed by 元, and restyles the cell at
 * selectedIndex with a blue oval background and white text, the others with a white oval and blue
 * text. The constructor copies the amounts into an internal array of the same length.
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
	/** A copy of the amounts passed in, made by fillAmounts. */
	private int[] amounts;
	private int count;
	private int selectedIndex;

	public RangeGridAdapter(Context context, int selectedIndex, int[] amounts) {
		this.context = context;
		this.count = amounts.length;
		this.selectedIndex = selectedIndex;
		fillAmounts(amounts);

		// Initializes LogUtil and logs the first amount passed in, if any.
		LogUtil.init();
		LogUtil.log(tag, "qh: test = " + (amounts.length > 0 ? amounts[0] : ""), tag);
	}

	private void fillAmounts(int[] values) {
		amounts = new int[values.length];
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
		// The selected position is blue with white text; the others, also in a recycled view, white with blue text.
		if (selectedIndex == position) {
			holder.amountText.setBackgroundResource(SdkUtils.getResourceId(context, "drawable", "ag_shape_oval_blue"));
			holder.amountText.setTextColor(Color.WHITE);
		} else {
			holder.amountText.setBackgroundResource(SdkUtils.getResourceId(context, "drawable", "ag_shape_oval_white"));
			holder.amountText.setTextColor(Color.parseColor("#14a0e6"));
		}
		return convertView;
	}
}
