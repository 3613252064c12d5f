/*
 * Submit handler for the password-open dialog. It passes the dialog's own EditText, fixed at
 * construction, to submitPayWithPassword with true, instead of the screen's pwdEdit used by
 * PwdSureListener.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.EditText;

final class PwdOpenSubmitListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;
  private final EditText editText;

  PwdOpenSubmitListener(AGPaySureActivity paramAGPaySureActivity, EditText paramEditText)
  {
    this.activity = paramAGPaySureActivity;
    this.editText = paramEditText;
  }

  @Override
  public final void onClick(View paramView)
  {
    AGPaySureActivity.submitPayWithPassword(this.activity, true, this.editText);
  }
}
