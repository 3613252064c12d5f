/*
 * Runnable that calls RequestManager.getPasswordManagerInfo for the personal center, on whatever
 * thread executes it, keeping only the activity reference.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class PersonalCenterLoadTask implements Runnable {

    private AGPersonalCenterActivity activity;

    PersonalCenterLoadTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance().getPasswordManagerInfo(activity);
    }
}
