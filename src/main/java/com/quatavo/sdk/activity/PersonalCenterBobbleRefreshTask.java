/*
 * Runnable that shows the floating ball again via AnGuoManager; AppConfig2.appContext must be an
 * Activity or the cast fails.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class PersonalCenterBobbleRefreshTask implements Runnable {
    PersonalCenterBobbleRefreshTask(AGPersonalCenterActivity arg) {
    }

    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
    }
}
