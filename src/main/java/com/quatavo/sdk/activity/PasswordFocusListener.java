/*
 * Focus listener that resets the password field's text color to the black color resource, looked
 * up by name, when the field gains focus; losing focus leaves the color as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PasswordFocusListener
  implements View.OnFocusChangeListener
{
  private AGLoginActivity activity;

  PasswordFocusListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
      this.activity.passwordInput.setTextColor(this.activity.getResources().getColor(SdkUtils.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
  }
}
