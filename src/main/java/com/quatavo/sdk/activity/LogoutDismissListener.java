/*
 * Behaves the same as LogoutDialogCancelListener: cancelling reports a failed logout to any login
 * callback, closes the dialog and calls ActivityRegistry.finishAll.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;

final class LogoutDismissListener
  implements DialogInterface.OnCancelListener
{
  LogoutDismissListener(AGLoginOutActivity paramAGLoginOutActivity)
  {
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    if (AppConfig2.loginCallBack != null)
      AppConfig2.loginCallBack.onLogoutFailed("failed");
    paramDialogInterface.cancel();
    ActivityRegistry.finishAll();
  }
}
