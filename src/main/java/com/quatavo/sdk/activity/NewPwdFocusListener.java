/*
 * Sets the new-password input's text colour to ag_color_black_textview whenever it gains focus,
 * looking the resource id up by name through SdkUtils.getResourceId. Focus loss has no effect.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class NewPwdFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    NewPwdFocusListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.newPwdInput.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
