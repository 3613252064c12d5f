/*
 * Back button for the phone bind screen. It finishes the activity directly, without touching the
 * countdown or the inputs.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneBindBackClickListener implements View.OnClickListener {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindBackClickListener(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void onClick(View view) {
        this.phoneBindActivity.finish();
    }
}
