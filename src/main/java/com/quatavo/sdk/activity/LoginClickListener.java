/*
 * Click handler that passes a tap on the login button straight to the login screen's own login
 * method.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class LoginClickListener
  implements View.OnClickListener
{
  private AGLoginActivity activity;

  LoginClickListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.checkAndRequestPermissions();
  }
}
