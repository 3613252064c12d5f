/*
 * When the old trade-password field gains focus, its text colour is reset to the
 * ag_color_black_textview resource, looked up by name through SdkUtils.getResourceId. Losing focus
 * leaves the colour as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeOldFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeOldFocusListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.oldPwdEdit.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
