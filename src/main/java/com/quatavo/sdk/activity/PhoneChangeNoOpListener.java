/*
 * Consumes clicks without doing anything; the activity passed in is neither stored nor used.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 点击不做处理
 *
 */
final class PhoneChangeNoOpListener implements View.OnClickListener {

    PhoneChangeNoOpListener(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
    }

    @Override
    public final void onClick(View arg1) {
    }
}
