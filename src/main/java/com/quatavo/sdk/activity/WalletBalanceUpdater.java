/*
 * Runnable that writes the passport account balance from a fetched PCWalletResultData into the
 * wallet screen's balanceText.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.bean.PCWalletResultData;

final class WalletBalanceUpdater implements Runnable {
    private AGPersonalCenterWalletActivity activity;
    private final PCWalletResultData walletResult;

    WalletBalanceUpdater(AGPersonalCenterWalletActivity activity, PCWalletResultData pCWalletResultData) {
        this.activity = activity;
        this.walletResult = pCWalletResultData;
    }

    @Override
    public final void run() {
        // Skipped when balanceText is null, so running it without a bound view has no effect.
        if (this.activity.balanceText != null) {
            this.activity.balanceText.setText(this.walletResult.getMy_balance().getPassportAccountBalance());
        }
    }
}
