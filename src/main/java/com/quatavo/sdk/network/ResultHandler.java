/*
 * Receives finished requests posted by the HTTP threads and hands each request's action and
 * ActionResult to its callback on this Handler's thread.
 */
package com.quatavo.sdk.network;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.manager.RequestInfo;

public final class ResultHandler extends Handler
{
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    RequestInfo task = (RequestInfo)message.obj;
    if ((task == null) || (task.callback == null)) {
      return;
    }
    // Overwrites the code copied from flags: -1 stays -1, and every other flags value is reported
    // as 1.
    if (task.flags == -1) {
      task.response.code = -1;
    } else {
      task.response.code = 1;
    }
    task.callback.OnCallBack(task.action, task.response);
  }
}
