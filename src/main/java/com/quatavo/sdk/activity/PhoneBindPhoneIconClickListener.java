/*
 * Clear button for the phone input. It hides its icon with View.INVISIBLE, which keeps the
 * icon's space, and empties the phone input's text.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneBindPhoneIconClickListener implements View.OnClickListener {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindPhoneIconClickListener(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void onClick(View view) {
        this.phoneBindActivity.phoneIcon.setVisibility(View.INVISIBLE);
        this.phoneBindActivity.phoneInput.setText("");
    }
}
