/*
 * Closes the phone-change screen by calling finish() on the activity held from construction,
 * whatever view was clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 关闭页面点击事件
 *
 */
final class PhoneChangeCloseListener implements View.OnClickListener {
    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeCloseListener(AGPersonalCenterPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg1) {
        activity.finish();
    }
}
