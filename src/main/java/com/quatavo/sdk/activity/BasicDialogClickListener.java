/*
 * Dialog button handler that ignores which button was pressed and always calls onPermissionReady
 * on the owning AGBasicActivity.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class BasicDialogClickListener implements DialogInterface.OnClickListener {
    private AGBasicActivity activity;

    BasicDialogClickListener(AGBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onPermissionReady();
    }
}
