/*
 * Close handler for the web payment screen that sets the static payCheckOnResume flag before
 * finishing, so the confirm screen checks the balance again when it comes back.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class PayWapCloseClickListener
  implements View.OnClickListener
{
  private AGPayWapActivity activity;

  PayWapCloseClickListener(AGPayWapActivity paramAGPayWapActivity)
  {
    this.activity = paramAGPayWapActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AppConfig2.payCheckOnResume = true;
    this.activity.finish();
  }
}
