/*
 * Back handler that just finishes AGPersonalCenterPwdLoginChangeActivity without validating or
 * sending anything entered.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdLoginChangeBackClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeBackClickListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
