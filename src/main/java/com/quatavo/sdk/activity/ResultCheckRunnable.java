/*
 * Task that asks RequestManager for the user info with the payment confirmation screen as the
 * callback, so the response is delivered to that screen.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class ResultCheckRunnable
  implements Runnable
{
  private AGPaySureActivity activity;

  ResultCheckRunnable(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void run()
  {
    RequestManager.getInstance();
    RequestManager.getUserInfo(this.activity);
  }
}
