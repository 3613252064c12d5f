/*
 * Runnable that requests wallet data for AGPersonalCenterWalletBeforeActivity via
 * RequestManager.getWallet; unlike WalletLoadThread, it leaves AppConfig2.nextRequestInline untouched.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class WalletBeforeLoadRunnable implements Runnable {
    private AGPersonalCenterWalletBeforeActivity activity;

    WalletBeforeLoadRunnable(AGPersonalCenterWalletBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance();
        RequestManager.getWallet(this.activity);
    }
}
