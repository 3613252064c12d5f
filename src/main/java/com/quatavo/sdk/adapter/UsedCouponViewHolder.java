package com.quatavo.sdk.adapter;

import android.widget.TextView;

/**
 * Keeps a used-coupon row's order number, order time and amount text views for reuse.
 */
final class UsedCouponViewHolder {
	TextView orderNumberText;
	TextView orderTimeText;
	TextView moneyText;
}
