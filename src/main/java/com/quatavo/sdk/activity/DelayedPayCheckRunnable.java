/*
 * Task that requests user info with the payment confirmation screen as the callback, the same call
 * that ResultCheckRunnable makes.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class DelayedPayCheckRunnable
  implements Runnable
{
  private AGPaySureActivity activity;

  DelayedPayCheckRunnable(AGPaySureActivity paramAGPaySureActivity)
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
