/*
 * When the verification-code input gains focus, sets its text color to the black text-view color
 * resource found by name. Losing focus leaves the current color, so a color set elsewhere stays
 * until focus returns.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PhoneBindVerifyCodeFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindVerifyCodeFocusListener(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.phoneBindActivity.verifyCodeInput.setTextColor(this.phoneBindActivity.getResources().getColor(SdkUtils.getResourceId(this.phoneBindActivity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
