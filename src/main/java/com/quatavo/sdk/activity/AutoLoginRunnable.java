/*
 * Task that sends the auto-login request, choosing between the username on the screen and a cached
 * one. Both paths send the same password and extra info and report to the activity under the
 * auto-login action.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

final class AutoLoginRunnable
  implements Runnable
{
  private AGLoginAutoActivity activity;

  AutoLoginRunnable(AGLoginAutoActivity paramAGLoginAutoActivity)
  {
    this.activity = paramAGLoginAutoActivity;
  }

  @Override
  public final void run()
  {
    // When username is blank according to SdkUtils.isBlank, cachedUsername is sent instead; each
    // path writes a different log line.
    if (!SdkUtils.isBlank(this.activity.username))
    {
      RequestManager.getInstance();
      RequestManager.login(this.activity.username, this.activity.token, this.activity.guid, ActionType.ACTION_LOGINAUTO, this.activity);
      LogUtil.log("AGSdkLog", "inputname login==========");
      return;
    }
    RequestManager.getInstance();
    RequestManager.login(this.activity.savedUsername, this.activity.token, this.activity.guid, ActionType.ACTION_LOGINAUTO, this.activity);
    LogUtil.log("AGSdkLog", "username login==========");
  }
}
