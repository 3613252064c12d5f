/*
 * Task that asks AnGuoManager to show the bobble on AppConfig2.appContext; the cast requires that
 * context to be an Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class BackKeyRunnable
  implements Runnable
{
  BackKeyRunnable(AGPaySureActivity paramAGPaySureActivity)
  {
  }

  @Override
  public final void run()
  {
    AnGuoManager.Instance().isShowBobble((Activity)AppConfig2.appContext, true);
  }
}
