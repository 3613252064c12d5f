/*
 * Opens the payment confirmation screen from the account change screen with an Intent that has no
 * extras, unlike the launches that pass init results and pay info.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class AccountChangeToPayClickListener
  implements View.OnClickListener
{
  private AGPersonalCenterAccountChangeActivity activity;

  AccountChangeToPayClickListener(AGPersonalCenterAccountChangeActivity paramAGPersonalCenterAccountChangeActivity)
  {
    this.activity = paramAGPersonalCenterAccountChangeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.getBaseContext(), AGPaySureActivity.class);
    this.activity.startActivity(localIntent);
  }
}
