/*
 * Give-up button handler for the no-balance dialog that calls showGiveUpDialog and ignores the
 * view it returns.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NoBalanceGiveUpListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  NoBalanceGiveUpListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showGiveUpDialog();
  }
}
