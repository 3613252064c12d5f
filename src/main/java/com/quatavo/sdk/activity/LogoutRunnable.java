/*
 * Task that sends the logout request using the callback URL, product id and user name from static
 * AppConfig2 fields, and reports to the logout screen under the logout action.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class LogoutRunnable
  implements Runnable
{
  private AGLoginOutActivity activity;

  LogoutRunnable(AGLoginOutActivity paramAGLoginOutActivity)
  {
    this.activity = paramAGLoginOutActivity;
  }

  @Override
  public final void run()
  {
    RequestManager.getInstance();
    RequestManager.logout(AppConfig2.guid, AppConfig2.token, AppConfig2.userName, ActionType.ACTION_LOGOUT, this.activity);
  }
}
