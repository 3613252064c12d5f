/*
 * Handler for the give-up dialog's back-out button that only dismisses giveUpDialog and leaves the
 * payment screen open.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class GiveUpWrongListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  GiveUpWrongListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.giveUpDialog.dismiss();
  }
}
