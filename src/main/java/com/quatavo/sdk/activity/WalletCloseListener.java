/*
 * Close handler for the wallet screen; finishing AGPersonalCenterWalletActivity is its only
 * action, and no AppConfig2 flag is reset.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class WalletCloseListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletCloseListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
