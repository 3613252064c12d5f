/*
 * When the phone input gains focus, sets its text color to the black text-view color resource
 * found by name. Losing focus changes nothing, so a color set elsewhere stays until the next
 * focus.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PhoneBindPhoneFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindPhoneFocusListener(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.phoneBindActivity.phoneInput.setTextColor(this.phoneBindActivity.getResources().getColor(SdkUtils.getResourceId(this.phoneBindActivity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
