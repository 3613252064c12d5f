/*
 * Text watcher for the account field that shows the clear-account button whenever the field holds
 * any text and hides it once the field is empty; only onTextChanged does any work.
 */
package com.quatavo.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class UsernameTextWatcher
  implements TextWatcher
{
  private AGLoginActivity activity;

  UsernameTextWatcher(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (paramCharSequence.length() > 0)
    {
      // The path below uses INVISIBLE, which hides the button but
      // keeps its layout space.
      this.activity.closeAccountButton.setVisibility(View.VISIBLE);
      return;
    }
    this.activity.closeAccountButton.setVisibility(View.INVISIBLE);
  }
}
