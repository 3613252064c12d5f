/*
 * Click handler that calls submitPayWithPassword with false and no field, the counterpart of
 * the true calls in PwdSureListener and PwdOpenSubmitListener.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class OpenPwdNextListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  OpenPwdNextListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AGPaySureActivity.submitPayWithPassword(this.activity, false, null);
  }
}
