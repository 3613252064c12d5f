/*
 * Expands the pay-type list. When the list shows exactly 3 children, it hides the "more" layout (8
 * is View.GONE). It then rebinds the list with a new PayTypeAdapter that covers every recharge pay
 * type and keeps the current selection.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.adapter.PayTypeAdapter;

final class PayCashGridListener implements View.OnClickListener {
    private AGPayCashActivity cashActivity;

    PayCashGridListener(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any other child count makes the click do nothing, so later clicks are ignored unless the
        // expanded list also has 3 children.
        if (this.cashActivity.payTypeList != null && this.cashActivity.payTypeList.getChildCount() == 3) {
            this.cashActivity.moreLayout.setVisibility(View.GONE);
            if (this.cashActivity.payTypes != null) {
                this.cashActivity.visibleCount = this.cashActivity.payTypes.size();
                this.cashActivity.payTypeAdapter = new PayTypeAdapter(this.cashActivity, this.cashActivity.payTypes, this.cashActivity.visibleCount, this.cashActivity.selectedIndex);
                this.cashActivity.payTypeList.setAdapter(this.cashActivity.payTypeAdapter);
            }
        }
    }
}
