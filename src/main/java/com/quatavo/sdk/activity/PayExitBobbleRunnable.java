/*
 * Delayed task scheduled by GiveUpConfirmListener that shows the bobble on the
 * AppConfig2.appContext activity; it does not keep the listener argument.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class PayExitBobbleRunnable
  implements Runnable
{
  PayExitBobbleRunnable(GiveUpConfirmListener paramGiveUpConfirmListener)
  {
  }

  @Override
  public final void run()
  {
    AnGuoManager.Instance().isShowBobble((Activity)AppConfig2.appContext, true);
  }
}
