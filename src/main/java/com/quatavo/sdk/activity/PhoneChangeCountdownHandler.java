/*
 * Drives the resend countdown on the phone-change screen. Each message with what == 1 takes one
 * second off countdownSeconds, which is static and so shared by every activity instance. While the
 * count is zero or more, the button stays disabled and shows it; once it drops below zero, the
 * timer is stopped and the button restored.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class PhoneChangeCountdownHandler extends Handler {

    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeCountdownHandler(AGPersonalCenterPhoneChangeActivity activity) {
        // Handler() binds to the looper of the constructing thread, so button updates run there
        // rather than on the Timer thread.
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (1 == message.what) {
            AGPersonalCenterPhoneChangeActivity.countdownSeconds = AGPersonalCenterPhoneChangeActivity.countdownSeconds - 1;
            if (activity.obtainCodeButton.isClickable()) {
                activity.obtainCodeButton.setClickable(false);
            }
            // With countdownSeconds at 2, three messages show "1重新获取", then "0重新获取", then reset
            // the button.
            if (AGPersonalCenterPhoneChangeActivity.countdownSeconds >= 0) {
                activity.obtainCodeButton.setText(new StringBuilder(String.valueOf(AGPersonalCenterPhoneChangeActivity.countdownSeconds)).append("重新获取").toString());
            } else {
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                }
                activity.countdownTimer = null;
                activity.obtainCodeButton.setClickable(true);
                activity.obtainCodeButton.setText("获取验证码");
            }
        }
    }
}
