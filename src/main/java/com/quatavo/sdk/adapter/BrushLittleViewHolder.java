/*
 * Caches a row's name text and check icon so reused rows skip findViewById.
 */
package com.quatavo.sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BrushLittleViewHolder {
	TextView nameText;
	ImageView checkIcon;
}
