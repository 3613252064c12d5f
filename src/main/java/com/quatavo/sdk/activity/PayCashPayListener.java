/*
 * Sends a pay click on the cash screen to the activity's checkAndRequestPermissions; this listener
 * does no payment work itself.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PayCashPayListener implements View.OnClickListener {
    private AGPayCashActivity cashActivity;

    PayCashPayListener(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.cashActivity.checkAndRequestPermissions();
    }
}
