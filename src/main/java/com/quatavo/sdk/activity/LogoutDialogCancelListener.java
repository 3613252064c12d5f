/*
 * Cancel listener for the logout dialog. Cancelling counts as a failed logout, so it reports
 * "failed" to any registered login callback, closes the dialog and calls
 * ActivityRegistry.finishAll.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;

final class LogoutDialogCancelListener
  implements DialogInterface.OnCancelListener
{
  LogoutDialogCancelListener(AGLoginOutActivity paramAGLoginOutActivity)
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
