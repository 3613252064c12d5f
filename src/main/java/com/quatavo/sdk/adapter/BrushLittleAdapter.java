/*
 * Binds a list of BrushLittleBean items to list rows, each showing the item's name and a check
 * icon that is visible only when the item's isVisible flag is set. A row is inflated once from a
 * layout found by name through SdkUtils.getResourceId, and later reused through a
 * BrushLittleViewHolder kept in the view's tag. The adapter holds the caller's list reference
 * rather than a copy, so callers replace it with setBrushList and then call notifyDataSetChanged
 * to redraw.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.BrushLittleBean;
import com.quatavo.sdk.util.SdkUtils;

import java.util.ArrayList;

public final class BrushLittleAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BrushLittleBean> brushList;

	public BrushLittleAdapter(Context context, ArrayList<BrushLittleBean> brushList) {
		this.context = context;
		this.brushList = brushList;
	}
	/**
	 * Only the reference is replaced. getCount sees the new size at once, but visible rows redraw
	 * only after notifyDataSetChanged.
	 */
	public final void setBrushList(ArrayList<BrushLittleBean> brushList) {
		this.brushList = brushList;
	}
	@Override
	public final int getCount() {
		return brushList.size();
	}
	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the bean, so callers must index the list themselves to
		// get the item.
		return position;
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BrushLittleViewHolder holder;
		if (convertView == null) {
			// The layout and ids are resolved by name at run time, so a wrong name yields whatever
			// id getResourceId returns for it.
			convertView = View.inflate(context, SdkUtils.getResourceId(context, "layout", "ag_personal_center_brush_little_listview_item"), null);
			holder = new BrushLittleViewHolder();
			// 查找结果未使用
			convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_rl_brush"));
			holder.checkIcon = (ImageView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_iv_brush_check"));
			// 查找结果未使用
			convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_iv_brush_img"));
			convertView.setTag(holder);
			// This runs after setTag, which is harmless: the tag holds the same holder object that
			// this line fills in.
			holder.nameText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_brush_name"));
		} else {
			holder = (BrushLittleViewHolder) convertView.getTag();
		}
		holder.nameText.setText(brushList.get(position).getName());
		if (brushList.get(position).isVisible()) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so names stay aligned whether the row is checked
			// or not.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
