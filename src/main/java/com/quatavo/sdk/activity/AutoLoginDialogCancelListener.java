/*
 * Cancel listener for the auto-login dialog that closes the dialog and finishes the screen 500 ms
 * later through AutoLoginFinishRunnable.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.os.Handler;

final class AutoLoginDialogCancelListener
  implements DialogInterface.OnCancelListener
{
  /**
   * Package-private so that AutoLoginFinishRunnable can reach the activity through this listener.
   */
  AGLoginAutoActivity activity;

  AutoLoginDialogCancelListener(AGLoginAutoActivity paramAGLoginAutoActivity)
  {
    this.activity = paramAGLoginAutoActivity;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    paramDialogInterface.cancel();
    new Handler().postDelayed(new AutoLoginFinishRunnable(this), 500L);
  }
}
