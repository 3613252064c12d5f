/*
 * Shows coupons in RedPacketViewGroup rows, filling in the value, name, validity dates, eligible
 * games, id and a minimum-spend note. Coloring depends on the static AppConfig2.walletType. With
 * "pc_wallet_red_packet", the left edge, divider and note are colored by range type. With
 * "pay_red_packet", every part of a coupon whose use type is "0" is also greyed out. The count is
 * read once from the list at construction, and getView looks up the coupon at its position many
 * times.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.RedPacketViewGroup;

import java.util.List;

/**
 * 我的钱包/红包适配器
 */
public final class CouponAdapter extends BaseAdapter {
	private Context context;
	private List<PayInitResultDataCoupons> coupons;
	/**
	 * Fixed at construction, so later changes to the list's size are not reflected.
	 */
	private int count;

	public CouponAdapter(Context context, List<PayInitResultDataCoupons> coupons) {
		this.context = context;
		this.coupons = coupons;
		count = coupons.size();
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
		CouponViewHolder holder;
		if (convertView == null) {
			// The inflated root is cast to RedPacketViewGroup, so the layout's root must be that
			// class; the later setLeftColor calls depend on this.
			convertView = (RedPacketViewGroup) LayoutInflater.from(context).inflate(SdkUtils.getResourceId(context, "layout", "ag_personal_center_wallet_listview_item2"), null, true);
			holder = new CouponViewHolder();
			holder.balanceText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_red_packet_balance"));
			holder.descriptionText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_red_packet_descripte"));
			holder.validityText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_red_packet_validity"));
			holder.scopeText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_red_packet_scope"));
			holder.idText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_red_packet_id"));
			holder.allowUseText = (TextView) convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_red_packet_allow_use"));
			holder.divider = convertView.findViewById(SdkUtils.getResourceId(context, "id", "ag_red_packet_line"));
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		// Builds the text as start, then 至, then end, then 有效.
		holder.validityText.setText(coupons.get(position).getEffectDateStart() + "至" + coupons.get(position).getEffectDateEnd() + "有效");
		// A fee containing a dot that is 1 or more is cut at the dot, e.g. "12.50" shows "12". A
		// fee below 1 keeps its fraction, e.g. "0.50" stays "0.50". A fee with no dot is shown
		// unchanged. Float.valueOf throws NumberFormatException on a fee that is not a number.
		if (coupons.get(position).getFee().contains(".")) {
			float fee = Float.valueOf(coupons.get(position).getFee());
			if (fee >= 1) {
				holder.balanceText.setText(coupons.get(position).getFee().substring(0, coupons.get(position).getFee().indexOf(".")));
			} else {
				holder.balanceText.setText(coupons.get(position).getFee());
			}
		} else {
			holder.balanceText.setText(coupons.get(position).getFee());
		}
		String chids = coupons.get(position).getChids();
		// A chids value of "0" shows the plain name. Any other value is appended after 仅 in
		// parentheses, e.g. name "X" and chids "A" give "X(仅A)".
		if ("0".equals(chids)) {
			holder.descriptionText.setText(coupons.get(position).getCouponName());
		} else {
			holder.descriptionText.setText(coupons.get(position).getCouponName() + "(仅" + coupons.get(position).getChids() + ")");
		}
		// Game names are joined with no separator. A null array clears the scope text, so a reused
		// row does not keep the previous coupon's games.
		String[] games = coupons.get(position).getGames();
		if (games != null) {
			StringBuilder gamesBuilder = new StringBuilder();
			for (int i = 0; i < games.length; i++) {
				gamesBuilder.append(games[i]);
			}
			holder.scopeText.setText(gamesBuilder.toString());
		} else {
			holder.scopeText.setText("");
		}
		holder.idText.setText("ID: " + coupons.get(position).getCouponId());
		// Only these two walletType values are styled. Any other value leaves the colors from the
		// layout or from a previous bind.
		if ("pc_wallet_red_packet".equals(AppConfig2.walletType)) {
			// Range types "0", "1" and "2" each select one RGB color, applied together to the left
			// edge, the divider and the minimum-spend note. Other values leave these three as they
			// were.
			if ("0".equals(coupons.get(position).getRange_type())) {
				((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(217, 217, 217));
				holder.divider.setBackgroundColor(Color.rgb(217, 217, 217));
				holder.allowUseText.setTextColor(Color.rgb(217, 217, 217));
			} else if ("1".equals(coupons.get(position).getRange_type())) {
				((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(229, 179, 53));
				holder.divider.setBackgroundColor(Color.rgb(229, 179, 53));
				holder.allowUseText.setTextColor(Color.rgb(229, 179, 53));
			} else if ("2".equals(coupons.get(position).getRange_type())) {
				((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(229, 109, 52));
				holder.divider.setBackgroundColor(Color.rgb(229, 109, 52));
				holder.allowUseText.setTextColor(Color.rgb(229, 109, 52));
			}
		} else if ("pay_red_packet".equals(AppConfig2.walletType)) {
			// Use type "0" turns every text, the edge and the divider the same grey, rgb(217, 217,
			// 217). Any other use type restores the normal text colors, and the edge then follows
			// range type as in the branch above.
			if ("0".equals(coupons.get(position).getUse_type())) {
				((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(217, 217, 217));
				holder.divider.setBackgroundColor(Color.rgb(217, 217, 217));
				holder.allowUseText.setTextColor(Color.rgb(217, 217, 217));
				holder.descriptionText.setTextColor(Color.rgb(217, 217, 217));
				holder.balanceText.setTextColor(Color.rgb(217, 217, 217));
				holder.validityText.setTextColor(Color.rgb(217, 217, 217));
				holder.scopeText.setTextColor(Color.rgb(217, 217, 217));
				holder.idText.setTextColor(Color.rgb(217, 217, 217));
			} else {
				// Resetting the text colors here means a row reused after showing a use-type "0"
				// coupon is no longer greyed out.
				holder.descriptionText.setTextColor(Color.rgb(1, 1, 1));
				holder.balanceText.setTextColor(Color.rgb(1, 1, 1));
				holder.validityText.setTextColor(Color.rgb(98, 98, 98));
				holder.scopeText.setTextColor(Color.rgb(98, 98, 98));
				holder.idText.setTextColor(Color.rgb(178, 178, 178));
				if ("0".equals(coupons.get(position).getRange_type())) {
					((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(217, 217, 217));
					holder.divider.setBackgroundColor(Color.rgb(217, 217, 217));
					holder.allowUseText.setTextColor(Color.rgb(217, 217, 217));
				} else if ("1".equals(coupons.get(position).getRange_type())) {
					((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(229, 179, 53));
					holder.divider.setBackgroundColor(Color.rgb(229, 179, 53));
					holder.allowUseText.setTextColor(Color.rgb(229, 179, 53));
				} else if ("2".equals(coupons.get(position).getRange_type())) {
					((RedPacketViewGroup) convertView).setLeftColor(((RedPacketViewGroup) convertView), Color.rgb(229, 109, 52));
					holder.divider.setBackgroundColor(Color.rgb(229, 109, 52));
					holder.allowUseText.setTextColor(Color.rgb(229, 109, 52));
				}
			}
		}
		// The limit is parsed as a float. A limit of 0 or less hides the note with INVISIBLE,
		// keeping its space; above 0 it shows, e.g. limit "100" gives "满100元可通用".
		float limitFee = Float.valueOf(coupons.get(position).getLimitFee());
		if (limitFee <= 0) {
			holder.allowUseText.setVisibility(View.INVISIBLE);
		} else {
			holder.allowUseText.setVisibility(View.VISIBLE);
			holder.allowUseText.setText("满" + coupons.get(position).getLimitFee() + "元可通用");
		}
		return convertView;
	}
}
