/*
 * Deferred action that opens AGMessageActivity for a login result, passing the result's message
 * URL under the "messageUrl" extra.
 */
package com.quatavo.sdk.util;

import android.content.Context;
import android.content.Intent;

import com.quatavo.sdk.activity.AGMessageActivity;
import com.quatavo.sdk.bean.LoginResultInfo;

final class LoginMessageTask implements Runnable
{
  private final Context context;
  private final LoginResultInfo info;
  
  LoginMessageTask(Context context, LoginResultInfo info)
  {
    this.context = context;
    this.info = info;
  }
  
  public final void run()
  {
    Intent intent = new Intent(this.context, AGMessageActivity.class);
    // The data and message objects are read without checks, so the result must carry both.
    intent.putExtra("messageUrl", this.info.getData().getMessage().getUrl());
    this.context.startActivity(intent);
  }
}
