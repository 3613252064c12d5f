/*
 * Calls AnGuoManager.isShowBobble with true on AppConfig2.appContext cast to Activity; the cast
 * throws ClassCastException if that context is not an Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class BillDetailBobbleRunnable implements Runnable {
    BillDetailBobbleRunnable(BillDetailClickListener billDetailClickListener) {
    }

    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
    }
}
