/*
 * Pay button handler that first disables the button so repeated taps are ignored. It then shows
 * the progress bar if it is not already showing, selects polling stage 0 and checks
 * permissions.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PaySureListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  PaySureListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.paySureButton.setClickable(false);
    if ((this.activity.progressBar != null) && (!this.activity.progressBar.isShowing()))
      this.activity.progressBar.showMyProgressBar();
    AGPaySureActivity.selectPollingStage(this.activity, 0);
    this.activity.checkAndRequestPermissions();
  }
}
