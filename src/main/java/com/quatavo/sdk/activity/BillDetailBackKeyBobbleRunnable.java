/*
 * Same call as BillDetailBobbleRunnable but built from the bill detail activity: isShowBobble with
 * true on appContext, which must be an Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class BillDetailBackKeyBobbleRunnable implements Runnable {
    BillDetailBackKeyBobbleRunnable(AGPayBillDetailActivity activity) {
    }

    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
    }
}
