/*
 * Click handler that calls AGPaySureActivity.submitPayWithPassword with true and the screen's
 * pwdEdit field.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdSureListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  PwdSureListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AGPaySureActivity.submitPayWithPassword(this.activity, true, this.activity.pwdEdit);
  }
}
