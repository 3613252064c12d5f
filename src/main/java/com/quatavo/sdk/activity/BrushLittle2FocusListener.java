/*
 * Turns the etBrushLittle input's text black on gaining focus, using the color resource looked up
 * by name. Losing focus does not change it back, so the black stays once set.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class BrushLittle2FocusListener implements View.OnFocusChangeListener {

    private AGPersonalCenterBrushLittle2Activity activity;

    BrushLittle2FocusListener(AGPersonalCenterBrushLittle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.etBrushLittle.setTextColor(activity.getResources().getColor(SdkUtils.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
