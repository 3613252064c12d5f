/*
 * Generic click handler that cancels a dialog and then starts an Intent from an activity; all
 * three are fixed at construction, so one class serves any prompt.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class DialogCancelAndStartClickListener
  implements View.OnClickListener
{
  private AGBasicActivity activity;
  private final AlertDialog dialog;
  private final Intent intent;

  DialogCancelAndStartClickListener(AGBasicActivity paramAGBasicActivity, AlertDialog paramAlertDialog, Intent paramIntent)
  {
    this.activity = paramAGBasicActivity;
    this.dialog = paramAlertDialog;
    this.intent = paramIntent;
  }

  @Override
  public final void onClick(View paramView)
  {
    // cancel also runs any cancel listener set on the dialog, before the new screen is started.
    this.dialog.cancel();
    this.activity.startActivity(this.intent);
  }
}
