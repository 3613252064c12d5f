/*
 * Background thread that sets the shared AppConfig2.nextRequestInline flag to true and then requests
 * wallet data for the wallet activity through RequestManager.getWallet.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.RequestManager;

final class WalletLoadThread extends Thread {
    private AGPersonalCenterWalletActivity activity;

    WalletLoadThread(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppConfig2.nextRequestInline = true;
        RequestManager.getInstance();
        RequestManager.getWallet(this.activity);
    }
}
