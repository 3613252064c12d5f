/*
 * Restores the new trade-password field's text to the ag_color_black_textview colour whenever it
 * gains focus, resolving the colour id by name on each call. Losing focus changes nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeNewFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeNewFocusListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.newPwdEdit.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
