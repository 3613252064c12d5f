/*
 * When the setup screen's password field gains focus, its text colour is set to
 * ag_color_black_textview, with the resource id resolved by name via SdkUtils.getResourceId.
 * Losing focus does nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeSetFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetFocusListener(AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.passwordEdit.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
