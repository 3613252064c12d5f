/*
 * Back handler for the account change screen that only finishes it and keeps no other state.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class AccountChangeBackClickListener
  implements View.OnClickListener
{
  private AGPersonalCenterAccountChangeActivity activity;

  AccountChangeBackClickListener(AGPersonalCenterAccountChangeActivity paramAGPersonalCenterAccountChangeActivity)
  {
    this.activity = paramAGPersonalCenterAccountChangeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
