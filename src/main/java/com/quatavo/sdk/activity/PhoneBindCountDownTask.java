/*
 * Timer task for the phone bind countdown. Each run takes a message from the activity's handler,
 * sets what to 1 and sends it. The UI changes then run on the handler's thread instead of the
 * timer thread.
 */
package com.quatavo.sdk.activity;

import java.util.TimerTask;

final class PhoneBindCountDownTask extends TimerTask {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    PhoneBindCountDownTask(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void run() {
        this.phoneBindActivity.message = this.phoneBindActivity.handler.obtainMessage();
        this.phoneBindActivity.message.what = 1;
        this.phoneBindActivity.handler.sendMessage(this.phoneBindActivity.message);
    }
}
