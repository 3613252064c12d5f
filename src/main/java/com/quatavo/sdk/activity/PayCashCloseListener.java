/*
 * Finishes the cash payment activity when its close view is clicked; no callback is notified here.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PayCashCloseListener implements View.OnClickListener {
    private AGPayCashActivity cashActivity;

    PayCashCloseListener(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.cashActivity.finish();
    }
}
