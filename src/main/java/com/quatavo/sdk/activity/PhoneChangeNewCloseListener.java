/*
 * Close handler that only finishes AGPersonalCenterPhoneChangeNewActivity, without validating or
 * submitting anything typed on that screen.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneChangeNewCloseListener implements View.OnClickListener {
    private AGPersonalCenterPhoneChangeNewActivity activity;

    PhoneChangeNewCloseListener(AGPersonalCenterPhoneChangeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
