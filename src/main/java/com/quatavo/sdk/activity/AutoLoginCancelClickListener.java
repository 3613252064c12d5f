/*
 * Click handler that abandons auto-login: it stops any running countdown, opens the manual login
 * screen and finishes the auto-login screen so that back does not return to it.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class AutoLoginCancelClickListener
  implements View.OnClickListener
{
  private AGLoginAutoActivity activity;

  AutoLoginCancelClickListener(AGLoginAutoActivity paramAGLoginAutoActivity)
  {
    this.activity = paramAGLoginAutoActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Cancelling first stops later ticks, which at zero would still start a login.
    if ((this.activity.countdown >= 0) && (this.activity.timer != null))
    {
      this.activity.timer.cancel();
      this.activity.timer = null;
      this.activity.countdownButton.setText("1s后自动登录");
    }
    Intent localIntent = new Intent(this.activity.getApplicationContext(), AGLoginActivity.class);
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
