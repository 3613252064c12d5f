/*
 * Timer task that only posts a message with what 1 to the auto-login screen's handler, which then
 * runs the countdown step away from the timer thread.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class AutoLoginTimerTask extends TimerTask
{
  private AGLoginAutoActivity activity;

  AutoLoginTimerTask(AGLoginAutoActivity paramAGLoginAutoActivity)
  {
    this.activity = paramAGLoginAutoActivity;
  }

  @Override
  public final void run()
  {
    Message localMessage = Message.obtain();
    localMessage.what = 1;
    this.activity.loginHandler.sendMessage(localMessage);
  }
}
