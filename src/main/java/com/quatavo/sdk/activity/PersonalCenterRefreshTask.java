/*
 * Runnable that fetches the wallet data for the personal center through RequestManager.getWallet,
 * on the thread that runs it.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class PersonalCenterRefreshTask implements Runnable {

    private AGPersonalCenterActivity activity;

    PersonalCenterRefreshTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance().getWallet(activity);
    }
}
