/*
 * Sets the current-password input back to ag_color_black_textview whenever it gains focus,
 * resolving the colour id by name through SdkUtils.getResourceId. Focus loss has no effect.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class NowPwdFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    NowPwdFocusListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.nowPwdInput.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
