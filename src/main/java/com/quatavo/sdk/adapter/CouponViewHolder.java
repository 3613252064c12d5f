package com.quatavo.sdk.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Keeps a coupon row's text views and divider view so CouponAdapter can refill and restyle reused
 * rows.
 */
final class CouponViewHolder {
	TextView balanceText;
	TextView descriptionText;
	TextView validityText;
	TextView scopeText;
	TextView idText;
	TextView allowUseText;
	View divider;
}
