/*
 * When the pay dialog is cancelled, closes the dialog and finishes the pay activity, so cancelling
 * leaves the payment screen entirely.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class PayCancelListener implements DialogInterface.OnCancelListener {
    private AGPayActivity payActivity;

    PayCancelListener(AGPayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.cancel();
        this.payActivity.finish();
    }
}
