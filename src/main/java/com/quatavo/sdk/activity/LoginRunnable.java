/*
 * Runnable that logs in using the login screen's account field and the username captured at
 * construction, with the activity passed as the callback for the login action.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class LoginRunnable
  implements Runnable
{
  private AGLoginActivity activity;
  private final String username;

  LoginRunnable(AGLoginActivity paramAGLoginActivity, String paramString)
  {
    this.activity = paramAGLoginActivity;
    this.username = paramString;
  }

  @Override
  public final void run()
  {
    RequestManager.getInstance();
    RequestManager.loginByUsername(this.activity.account, this.username, ActionType.ACTION_LOGIN, this.activity);
  }
}
