/*
 * Reads and trims the new phone number and stores it in the activity's newPhone field. It then
 * passes that same value to submitVerifyCode, so the stored and submitted numbers match.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneSubmitListener implements View.OnClickListener {
    private AGPersonalCenterNewPhoneChangeActivity newPhoneActivity;

    NewPhoneSubmitListener(AGPersonalCenterNewPhoneChangeActivity newPhoneActivity) {
        this.newPhoneActivity = newPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        this.newPhoneActivity.newPhone = this.newPhoneActivity.newPhoneInput.getText().toString().trim();
        this.newPhoneActivity.submitVerifyCode(this.newPhoneActivity.newPhone);
    }
}
