/*
 * Turns the verification code input's text black whenever that field gains focus, using the color
 * resource looked up by name. Losing focus leaves the color as it is, so the black stays after the
 * first focus.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 验证码输入框焦点事件
 *
 */
final class PhoneChangeFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeFocusListener(AGPersonalCenterPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.verifyCodeInput.setTextColor(activity.getResources().getColor(SdkUtils.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
