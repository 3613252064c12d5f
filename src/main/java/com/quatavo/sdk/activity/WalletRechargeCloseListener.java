/*
 * Close handler for the recharge web screen; it finishes the activity at once, without stepping
 * back through web history or setting AppConfig2.walletReload.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class WalletRechargeCloseListener implements View.OnClickListener {
    private AGPersonalCenterWalletRechargeActivity activity;

    WalletRechargeCloseListener(AGPersonalCenterWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
