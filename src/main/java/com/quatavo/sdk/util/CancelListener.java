/*
 * Handles the cancelling of a dialog by sending the user back to the login screen: it starts
 * AGLoginActivity and then finishes every activity in ActivityRegistry.
 */
package com.quatavo.sdk.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quatavo.sdk.activity.AGLoginActivity;

public final class CancelListener implements DialogInterface.OnCancelListener
{
  private final Context context;
  
  public CancelListener(Context context)
  {
    this.context = context;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    dialog.cancel();
    Intent intent = new Intent(this.context, AGLoginActivity.class);
    this.context.startActivity(intent);
    ActivityRegistry.finishAll();
  }
}
