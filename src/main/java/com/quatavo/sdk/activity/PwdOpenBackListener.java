/*
 * Back button handler for the password-open dialog that only dismisses the dialog it was built
 * with; it does not keep the activity argument.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

final class PwdOpenBackListener
  implements View.OnClickListener
{
  private final AlertDialog dialog;

  PwdOpenBackListener(AGPaySureActivity paramAGPaySureActivity, AlertDialog paramAlertDialog)
  {
    this.dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
