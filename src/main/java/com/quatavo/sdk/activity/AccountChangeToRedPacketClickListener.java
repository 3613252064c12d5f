/*
 * Opens the red packet screen with a plain startActivity and no extras, so no result comes back.
 * RedPacketClickListener, by contrast, passes the init result and uses request code 1000.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class AccountChangeToRedPacketClickListener
  implements View.OnClickListener
{
  private AGPersonalCenterAccountChangeActivity activity;

  AccountChangeToRedPacketClickListener(AGPersonalCenterAccountChangeActivity paramAGPersonalCenterAccountChangeActivity)
  {
    this.activity = paramAGPersonalCenterAccountChangeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.getBaseContext(), AGPayRedPacketActivity.class);
    this.activity.startActivity(localIntent);
  }
}
