/*
 * Focus listener that resets the payment screen's pwdEdit text color to the black color resource,
 * looked up by name, when the field gains focus; losing focus changes nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdFocusListener
  implements View.OnFocusChangeListener
{
  private AGPaySureActivity activity;

  PwdFocusListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
      this.activity.pwdEdit.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
  }
}
