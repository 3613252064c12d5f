/*
 * Drives the verification-code countdown on the phone registration screen. Each message whose what
 * is 1 decrements countDown and shows it on the obtain-code button. During the count the button
 * stays unclickable, the phone field unfocusable, and its icon hidden.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RegisterPhoneHandler extends Handler {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneHandler(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // From 1 the count drops to 0 and is shown. The next message finds 0 and calls
                // cancelCountDown instead. Any other what value is ignored.
                if (this.activity.countDown > 0) {
                    this.activity.countDown--;
                    this.activity.obtainCodeButton.setText("请耐心等待：" + this.activity.countDown);
                    this.activity.obtainCodeButton.setClickable(false);
                    this.activity.phoneInput.setFocusable(false);
                    this.activity.phoneInput.setFocusableInTouchMode(false);
                    this.activity.phoneIcon.setVisibility(View.INVISIBLE);
                    return;
                }
                this.activity.cancelCountDown();
            default:
        }
    }
}
