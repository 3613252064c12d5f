/*
 * Handler that receives the timer's ticks as messages with what 1, so the auto-login screen's
 * countdown state and views are changed on the handler's looper thread rather than on the timer
 * thread.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class AutoLoginCountdownHandler extends Handler
{
  private AGLoginAutoActivity activity;

  AutoLoginCountdownHandler(AGLoginAutoActivity paramAGLoginAutoActivity)
  {
    this.activity = paramAGLoginAutoActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      // Counts down once per tick and logs in when the countdown is over
      if (this.activity.countdown > 0)
      {
        AGLoginAutoActivity localAGLoginAutoActivity = this.activity;
        // Starting from 3, three ticks step the value to 2, 1 and 0, and the fourth tick finds 0
        // and logs in.
        localAGLoginAutoActivity.countdown = (-1 + localAGLoginAutoActivity.countdown);
        break;
      }
      this.activity.timer.cancel();
      this.activity.timer = null;
      this.activity.countdownButton.setText("登录中...");
      this.activity.checkAndRequestPermissions();
      break;
    default:
      break;
    }
  }
}
