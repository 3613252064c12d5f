/*
 * When the dialog it is attached to is cancelled, it cancels the dialog and finishes
 * AGPersonalCenterWalletBeforeActivity, so backing out of the dialog also leaves the screen.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class WalletBeforeCancelListener implements DialogInterface.OnCancelListener {
    private AGPersonalCenterWalletBeforeActivity activity;

    WalletBeforeCancelListener(AGPersonalCenterWalletBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.cancel();
        this.activity.finish();
    }
}
