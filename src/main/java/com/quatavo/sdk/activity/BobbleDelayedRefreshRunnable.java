/*
 * Shows the floating ball again through AnGuoManager. AppConfig2.appContext must hold an Activity,
 * or the cast throws ClassCastException.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.config.AppConfig2;

final class BobbleDelayedRefreshRunnable implements Runnable {

    BobbleDelayedRefreshRunnable(PersonalCenterCloseListener personalCenterCloseListener) {
    }

    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
    }
}
