/*
 * Click handler for the clear-account button that empties the account field and hides the button
 * itself with INVISIBLE.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class ClearUsernameClickListener
  implements View.OnClickListener
{
  private AGLoginActivity activity;

  ClearUsernameClickListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.accountInput.setText("");
    this.activity.closeAccountButton.setVisibility(View.INVISIBLE);
  }
}
