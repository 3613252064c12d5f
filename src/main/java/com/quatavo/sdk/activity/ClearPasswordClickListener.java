/*
 * Click handler for the clear-password button that empties the password field and hides the button
 * itself with INVISIBLE.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class ClearPasswordClickListener
  implements View.OnClickListener
{
  private AGLoginActivity activity;

  ClearPasswordClickListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.passwordInput.setText("");
    this.activity.closePasswordButton.setVisibility(View.INVISIBLE);
  }
}
