/*
 * Focus listener that resets the account field's text color to the black color resource, looked up
 * by name, when the field gains focus; losing focus leaves the color as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class UsernameFocusListener
  implements View.OnFocusChangeListener
{
  private AGLoginActivity activity;

  UsernameFocusListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
      this.activity.accountInput.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
  }
}
