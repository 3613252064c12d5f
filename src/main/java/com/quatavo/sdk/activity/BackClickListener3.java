/*
 * Back button for the phone bind screen. It finishes the activity directly, without touching the
 * countdown or the inputs.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    BackClickListener3(AGPersonalCenterPhoneBindActivity aGPersonalCenterPhoneBindActivity) {
        this.phoneBindActivity = aGPersonalCenterPhoneBindActivity;
    }

    @Override
    public final void onClick(View view) {
        this.phoneBindActivity.finish();
    }
}
