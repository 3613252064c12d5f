/*
 * Close handler that only finishes AGPersonalCenterRedNameActivity, the screen opened from a
 * wallet coupon row.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RedNameCloseListener implements View.OnClickListener {
    private AGPersonalCenterRedNameActivity activity;

    RedNameCloseListener(AGPersonalCenterRedNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
