/*
 * Close handler for the trade-password change screen; it finishes
 * AGPersonalCenterPwdTradeChangeActivity without validating or submitting anything typed.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeChangeCloseListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeCloseListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
