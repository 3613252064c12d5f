/*
 * Handles cancellation of the logout dialog. It reports a failed logout to the registered login
 * callback, if there is one, then cancels the dialog and finishes every registered activity.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;

final class LoginOutCancelListener implements DialogInterface.OnCancelListener {
    LoginOutCancelListener(AGLoginOutActivity agLoginOutActivity) {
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
