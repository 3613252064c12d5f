/*
 * Click handler that builds the give-up confirmation view and shows the give-up dialog with a
 * window animation. It does this only when the dialog exists and is not already showing.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.quatavo.sdk.util.SdkUtils;

final class PwdGiveUpListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  PwdGiveUpListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AGBasicActivity localAGBasicActivity = this.activity;
    View localView = this.activity.showGiveUpDialog();
    AlertDialog localAlertDialog = this.activity.giveUpDialog;
    if ((localAlertDialog != null) && (!localAlertDialog.isShowing()))
    {
      localAlertDialog.show();
      localAlertDialog.getWindow().setWindowAnimations(SdkUtils.getResourceId(localAGBasicActivity.getBaseContext(), "style", "ag_dialogWindowAnim"));
      localAlertDialog.getWindow().setGravity(Gravity.CENTER);
      // Clearing FLAG_ALT_FOCUSABLE_IM lets input fields in the dialog bring up the
      // soft keyboard.
      localAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      localAlertDialog.getWindow().setContentView(localView);
    }
  }
}
