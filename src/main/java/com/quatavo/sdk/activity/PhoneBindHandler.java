/*
 * Runs the get-code button's countdown on the phone bind screen, driven by PhoneBindCountDownTask messages
 * with what 1. Each message lowers the shared static countDownSeconds and locks the button and
 * phone input. It then shows the remaining seconds. When the count drops below zero, it cancels
 * and clears the timer and unlocks the button and input.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class PhoneBindHandler extends Handler {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindHandler(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (1 == message.what) {
            AGPersonalCenterPhoneBindActivity.countDownSeconds = AGPersonalCenterPhoneBindActivity.countDownSeconds - 1;
            // Locking happens only on the first tick, because later ticks find the button already
            // unclickable.
            if (this.phoneBindActivity.obtainCodeButton.isClickable()) {
                this.phoneBindActivity.obtainCodeButton.setClickable(false);
                this.phoneBindActivity.phoneInput.setFocusable(false);
            }
            // For example, starting from 3 the ticks show 2, 1 and 0, and the fourth tick goes to
            // -1 and unlocks everything.
            if (AGPersonalCenterPhoneBindActivity.countDownSeconds >= 0) {
                this.phoneBindActivity.obtainCodeButton.setText(String.valueOf(AGPersonalCenterPhoneBindActivity.countDownSeconds) + "重新获取");
                return;
            }
            if (this.phoneBindActivity.countDownTimer != null) {
                this.phoneBindActivity.countDownTimer.cancel();
            }
            this.phoneBindActivity.countDownTimer = null;
            this.phoneBindActivity.obtainCodeButton.setClickable(true);
            this.phoneBindActivity.phoneInput.setFocusable(true);
            this.phoneBindActivity.phoneInput.setFocusableInTouchMode(true);
            this.phoneBindActivity.phoneInput.setEnabled(true);
            this.phoneBindActivity.obtainCodeButton.setText("获取验证码");
        }
    }
}
