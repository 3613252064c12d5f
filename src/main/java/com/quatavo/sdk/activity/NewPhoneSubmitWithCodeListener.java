/*
 * Reads and trims both the phone input and the verification-code input into newPhone and
 * pendingPhone. It then submits pendingPhone through submitVerifyCode. newPhone is refreshed
 * first, so it reflects the current input when submission runs.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneSubmitWithCodeListener implements View.OnClickListener {
    private AGPersonalCenterNewPhoneChangeActivity newPhoneActivity;

    NewPhoneSubmitWithCodeListener(AGPersonalCenterNewPhoneChangeActivity newPhoneActivity) {
        this.newPhoneActivity = newPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        this.newPhoneActivity.newPhone = this.newPhoneActivity.newPhoneInput.getText().toString().trim();
        this.newPhoneActivity.pendingPhone = this.newPhoneActivity.verifyCodeInput.getText().toString().trim();
        this.newPhoneActivity.submitVerifyCode(this.newPhoneActivity.pendingPhone);
    }
}
