package com.quatavo.sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a grid cell's icon, red dot and name text for reuse by FloatBubbleAdapter.
 */
final class FloatBubbleViewHolder {
	ImageView icon;
	ImageView redDot;
	TextView content;
}
