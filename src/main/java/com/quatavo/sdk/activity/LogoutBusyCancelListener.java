/*
 * Handles cancellation of a second logout dialog in the same way. It sends "failed" to the login
 * callback when one is set, cancels the dialog and finishes all registered activities.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;

final class LogoutBusyCancelListener implements DialogInterface.OnCancelListener {
    LogoutBusyCancelListener(AGLoginOutActivity activity) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (AppConfig2.loginCallBack != null) {
            AppConfig2.loginCallBack.onLogoutFailed("failed");
        }
        dialogInterface.cancel();
        ActivityRegistry.finishAll();
    }
}
