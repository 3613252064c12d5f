/*
 * Fills a grid from a map keyed by position; each cell shows a name, an icon drawable chosen from
 * the module string, a red dot when unread is "1", and an optional remote picture. Positions with
 * no map entry become blank white cells, sized to the first measured cell height so they line up
 * with filled cells. Remote pictures load through ImageLoader using an LruCache shared by all
 * instances and created on first need.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.util.ImageLoader;
import com.quatavo.sdk.util.SdkUtils;

import java.util.HashMap;

/**
 * 个人中心/GridView适配器
 */
public final class FloatBubbleAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Taken from the map's size at construction, so later additions or removals in the map do not
	 * change the cell count.
	 */
	private int count;
	private HashMap<Integer, FloatBubbleModule> bubbles;
	private int itemHeight = 0;
	// 存放已加载图片的集合
	private static LruCache<String, Bitmap> imageCache;

	public FloatBubbleAdapter(Context context, HashMap<Integer, FloatBubbleModule> bubbles) {
		this.context = context;
		this.bubbles = bubbles;
		this.count = bubbles.size();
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
		FloatBubbleViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, SdkUtils.getResourceId(context, "layout", "ag_personal_center_gridview_item"), null);
			holder = new FloatBubbleViewHolder();
			holder.icon = (ImageView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_iv_gridview_img"));
			holder.redDot = (ImageView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_iv_gridview_red"));
			convertView.setTag(holder);
			// This runs after setTag, which is harmless: the tag holds the same holder that is
			// being filled.
			holder.content = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_gridview_content"));
		} else {
			holder = (FloatBubbleViewHolder) convertView.getTag();
		}
		holder.content.setText(bubbles.get(position) != null ? bubbles.get(position).getName() : "");
		// Keeps the first nonzero measured height seen. A view that has not yet been measured
		// reports 0, so the value can stay 0 over several binds.
		if (itemHeight == 0) {
			itemHeight = convertView.getMeasuredHeight();
		}
		if (bubbles.get(position) != null) {
			// The drawable name is "ag_" plus the module, e.g. module "pay" looks up drawable
			// "ag_pay".
			int imgId = SdkUtils.getResourceId(context, "drawable", bubbles.get(position) != null ? "ag_" + bubbles.get(position).getModule() : "ag_float_1");
			holder.icon.setImageResource(imgId);
		} else {
			// An empty cell gets an explicit height only once a filled cell has supplied one;
			// until then its height is left to the layout.
			if (itemHeight != 0) {
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemHeight));
			}
			holder.icon.setImageResource(android.R.color.white);
		}
		String unRead = bubbles.get(position) != null ? bubbles.get(position).getUnread() : "";
		// Only the exact string "1" shows the dot. Null, empty or any other value hides it with
		// GONE, which frees its space.
		if ("1".equals(unRead)) {
			holder.redDot.setVisibility(View.VISIBLE);
		} else {
			holder.redDot.setVisibility(View.GONE);
		}
		// 如果图片地址不为空则加载图片
		if (bubbles.get(position) != null && bubbles.get(position).getPic() != null && !"".equals(bubbles.get(position).getPic())) {
			if (imageCache == null) {
				imageCache = ImageLoader.createCache(context);
			}
			// Tags the icon with its picture URL, then passes the icon, the URL, a 62 dp square
			// size and the shared cache to ImageLoader.
			holder.icon.setTag(bubbles.get(position).getPic());
			new ImageLoader(context, imageCache, holder.icon, bubbles.get(position).getPic(), "PersonCenter", SdkUtils.dpToPx(context, 62), SdkUtils.dpToPx(context, 62), true);
		}
		return convertView;
	}
}
