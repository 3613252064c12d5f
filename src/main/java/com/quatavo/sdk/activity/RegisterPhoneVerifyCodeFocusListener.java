/*
 * On the phone registration screen, sets the verification-code input's text colour to
 * ag_color_black_textview each time it gains focus, resolving the id by name. Losing focus changes
 * nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class RegisterPhoneVerifyCodeFocusListener implements View.OnFocusChangeListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneVerifyCodeFocusListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.verifyCodeInput.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
