package com.quatavo.sdk.adapter;

import android.widget.TextView;

/**
 * Keeps a grid cell's amount text view so RangeGridAdapter can rebind reused cells.
 */
final class AmountViewHolder {
	TextView amountText;
}
