/*
 * Marks the clicked pay type as selected in the cash screen's list. It stores the index in
 * selectedIndex, then walks the list's child views, the rows on screen. The clicked row gets the
 * check icon and green text; every other row gets a hidden icon and black text.
 */
package com.quatavo.sdk.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

final class PayCashItemClickListener implements AdapterView.OnItemClickListener {
    private AGPayCashActivity cashActivity;

    PayCashItemClickListener(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The index is stored before the list check, so it changes even when the list is null or
        // empty.
        this.cashActivity.selectedIndex = i;
        if (this.cashActivity.payTypeList != null && this.cashActivity.payTypeList.getCount() > 0) {
            // Only the rows on screen have child views; child 0 is the first visible position.
            int first = this.cashActivity.payTypeList.getFirstVisiblePosition();
            for (int i2 = 0; i2 < this.cashActivity.payTypeList.getChildCount(); i2++) {
                TextView textView = (TextView) this.cashActivity.payTypeList.getChildAt(i2).findViewById(SdkUtils.getResourceId(this.cashActivity.getBaseContext(), "id", "ag_tv_cash_check"));
                ImageView imageView = (ImageView) this.cashActivity.payTypeList.getChildAt(i2).findViewById(SdkUtils.getResourceId(this.cashActivity.getBaseContext(), "id", "ag_iv_cash_check"));
                if (i == first + i2) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected rows keep the
                    // icon's space and the layout does not shift.
                    imageView.setVisibility(View.VISIBLE);
                    // Both colors are string resources parsed by Color.parseColor, so each must
                    // hold a valid color string such as #RRGGBB.
                    textView.setTextColor(Color.parseColor(this.cashActivity.getResources().getString(SdkUtils.getResourceId(this.cashActivity.getBaseContext(), "color", "ag_color_green"))));
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setTextColor(Color.parseColor(this.cashActivity.getResources().getString(SdkUtils.getResourceId(this.cashActivity.getBaseContext(), "color", "ag_color_black_textview"))));
                }
            }
        }
    }
}
