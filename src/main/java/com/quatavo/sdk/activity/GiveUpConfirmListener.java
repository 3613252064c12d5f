/*
 * Confirm handler for the give-up dialog. It reports a cancel to any pay callback, dismisses both
 * dialogs, finishes the payment screen and shows the bobble again 500 ms later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class GiveUpConfirmListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  GiveUpConfirmListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (AppConfig2.payCallBack != null)
      AppConfig2.payCallBack.onCancel();
    this.activity.giveUpDialog.dismiss();
    this.activity.dismissDialog();
    this.activity.finish();
    new Handler().postDelayed(new PayExitBobbleRunnable(this), 500L);
  }
}
