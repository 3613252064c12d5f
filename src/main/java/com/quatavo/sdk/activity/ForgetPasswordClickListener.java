/*
 * Click handler on the login screen that opens the password-recovery verification screen and then
 * empties both input fields, so nothing typed remains when the user comes back.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.util.LogUtil;

final class ForgetPasswordClickListener
  implements View.OnClickListener
{
  private AGLoginActivity activity;

  ForgetPasswordClickListener(AGLoginActivity paramAGLoginActivity)
  {
    this.activity = paramAGLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.getApplicationContext(), AGFindPasswordVerifyCodeActivity.class);
    // The "pwd" extra is "1" here and "2" in ForgetPwdListener, so the two callers pass different
    // values to the same screen.
    localIntent.putExtra("pwd", "1");
    this.activity.startActivity(localIntent);
    this.activity.accountInput.setText("");
    this.activity.passwordInput.setText("");
    LogUtil.log("AGSdkLog", "forget password");
  }
}
