/*
 * Close handler for the trade-password setup screen; it finishes
 * AGPersonalCenterPwdTradeSetActivity without checking or submitting the entered password.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeSetCloseListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetCloseListener(AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
