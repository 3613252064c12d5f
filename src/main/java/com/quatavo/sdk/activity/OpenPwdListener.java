/*
 * Click handler that asks the payment screen to show its password-open dialog; all the dialog work
 * stays in the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class OpenPwdListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  OpenPwdListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showPwdOpenDialog();
  }
}
