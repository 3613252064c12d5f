/*
 * Sets the password input's text to the black color resource, found by name, each time the field
 * gains focus. Losing focus changes nothing, so the color stays black afterwards.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 密码输入框焦点事件
 *
 */
final class PersonalCenterPasswordFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterActivity activity;

    PersonalCenterPasswordFocusListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.pwdEdit.setTextColor(activity.getResources().getColor(SdkUtils.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
