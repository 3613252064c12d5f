/*
 * Lists payment methods, each row showing the method name and a 45 dp square icon loaded from the
 * method's icon URL. The row at selectedIndex also gets a check mark and a green name. The row
 * count is passed in separately from the list, so it must not exceed the list size. Each bind
 * first sets a default drawable, then asks ImageLoader, using a cache created per adapter, to load
 * the remote icon into the same view.
 */
package com.quatavo.sdk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.util.ImageLoader;
import com.quatavo.sdk.util.SdkUtils;

import java.util.List;

/**
 * 支付方式列表适配器
 */
public final class PayTypeAdapter extends BaseAdapter {
	private List<PayInitResultDataPayTyps> payTypes;
	/**
	 * Supplied by the caller rather than read from payTypes, and getCount returns it unchanged.
	 */
	private int count;
	private Activity activity;
	/** 存放已加载图片的集合 */
	private LruCache<String, Bitmap> imageCache;
	/** 选中状态的下标 */
	private int selectedIndex = -1;

	public PayTypeAdapter(Activity activity, List<PayInitResultDataPayTyps> payTypes, int count, int selectedIndex) {
		this.payTypes = payTypes;
		this.count = count;
		this.activity = activity;
		this.selectedIndex = selectedIndex;
		// A new cache for each adapter instance, unlike the static cache that FloatBubbleAdapter
		// shares.
		imageCache = ImageLoader.createCache(activity);
	}
	@Override
	public final int getCount() {
		return count;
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
		PayTypeViewHolder holder;
		if (convertView == null) {
			holder = new PayTypeViewHolder();
			convertView = View.inflate(activity,
					SdkUtils.getResourceId(activity, "layout", "ag_pay_type_item"),
					null);
			// 查找结果未使用
			convertView.findViewById(SdkUtils.getResourceId(activity, "id", "ag_rl_cash_check"));
			holder.nameText = (TextView) convertView.findViewById(SdkUtils.getResourceId(activity,
					"id", "ag_tv_cash_check"));
			holder.checkIcon = (ImageView) convertView.findViewById(SdkUtils.getResourceId(activity,
					"id", "ag_iv_cash_check"));
			holder.iconImage = (ImageView) convertView.findViewById(SdkUtils.getResourceId(activity,
					"id", "ag_iv_cash"));
			convertView.setTag(holder);
		} else {
			holder = (PayTypeViewHolder) convertView.getTag();
		}
		holder.nameText.setText(payTypes.get(position).getName());
		// Shows the default drawable first; otherwise a recycled row would keep the previous row's
		// icon until ImageLoader replaces it.
		holder.iconImage.setImageResource(SdkUtils.getResourceId(activity, "drawable", "ag_default"));
		holder.iconImage.setTag(payTypes.get(position).getIcon());
		new ImageLoader(activity, imageCache, holder.iconImage, payTypes.get(position).getIcon(), "AnGuo", SdkUtils.dpToPx(activity, 45), SdkUtils.dpToPx(activity, 45));
		// Layout params, scale type and background are applied again on every bind, forcing the
		// icon into a 45 dp square stretched to fit.
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(SdkUtils.dpToPx(activity, 45), SdkUtils.dpToPx(activity, 45));
		holder.iconImage.setLayoutParams(imgParams);
		holder.iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.iconImage.setBackgroundResource(android.R.color.white);
		// Both branches set the text color and check visibility, so a recycled row always reflects
		// the current selection.
		if (position == selectedIndex) {
			// The color resource is read as a string and parsed with Color.parseColor, which needs
			// a form such as "#RRGGBB" and throws IllegalArgumentException otherwise.
			String color = activity.getResources().getString(SdkUtils.getResourceId(activity, "color", "ag_color_green"));
			holder.nameText.setTextColor(Color.parseColor(color));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			String color = activity.getResources().getString(SdkUtils.getResourceId(activity, "color", "ag_color_black_textview"));
			holder.nameText.setTextColor(Color.parseColor(color));
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
