/*
 * Runnable that asks RequestManager for sub info for the personal center on whichever thread runs
 * it; it holds no state besides the activity.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class PersonalCenterFetchTask implements Runnable {

    private AGPersonalCenterActivity activity;

    PersonalCenterFetchTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance().getSubInfo(activity);
    }
}
