/*
 * Delayed task that shows the bobble on the AppConfig2.appContext activity after a payment is
 * abandoned; it does not keep the listener argument.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

final class PayCancelBobbleRunnable
  implements Runnable
{
  PayCancelBobbleRunnable(PaySureBackClickListener paramBackClickListener)
  {
  }

  @Override
  public final void run()
  {
    AnGuoManager.Instance().isShowBobble((Activity)AppConfig2.appContext, true);
  }
}
