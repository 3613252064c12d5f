package com.quatavo.sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps a payment row's check mark, method icon and name text for PayTypeAdapter to rebind.
 */
final class PayTypeViewHolder {
	ImageView checkIcon;
	ImageView iconImage;
	TextView nameText;
}
