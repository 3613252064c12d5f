/*
 * Runs on the Timer thread once per scheduled tick and only posts a message with what == 1, the
 * one code PhoneChangeCountdownHandler acts on, so all view changes happen in the handler.
 */
package com.quatavo.sdk.activity;

import java.util.TimerTask;

final class PhoneChangeCountdownTask extends TimerTask {

    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeCountdownTask(AGPersonalCenterPhoneChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.message = activity.handler.obtainMessage();
        activity.message.what = 1;
        activity.handler.sendMessage(activity.message);
    }
}
