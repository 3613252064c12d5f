/*
 * Back handler for the payment confirmation screen. It reports a cancel to any pay callback,
 * finishes the screen, and 500 ms later shows the bobble again through PayCancelBobbleRunnable.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class PaySureBackClickListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  PaySureBackClickListener(AGPaySureActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (AppConfig2.payCallBack != null)
      AppConfig2.payCallBack.onCancel();
    this.activity.finish();
    new Handler().postDelayed(new PayCancelBobbleRunnable(this), 500L);
  }
}
