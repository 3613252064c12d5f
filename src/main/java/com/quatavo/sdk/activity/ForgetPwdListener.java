/*
 * Forgot-password handler on the payment screen. It picks one of three outcomes from static
 * AppConfig2 settings, checked in order: an error dialog, a phone-binding prompt, or the
 * verification code screen.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

final class ForgetPwdListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  ForgetPwdListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ("third".equals(AppConfig2.loginType))
    {
      // The error view is created only on first use and reused after that.
      if (this.activity.payErrorView == null)
        this.activity.payErrorView = this.activity.createPayErrorView();
      this.activity.payErrorText.setText("暂不支持，请联系客服QQ：" + AppConfig2.thirdPartyServiceQq);
      this.activity.showErrorDialog();
      return;
    }
    // A blank userTel sends the user to bind a phone instead of going to the recovery screen.
    if (SdkUtils.isBlank(AppConfig2.userTel))
    {
      Intent localIntent2 = new Intent(this.activity.getApplicationContext(), AGPersonalCenterPhoneBindActivity.class);
      this.activity.showBindPhoneDialog(this.activity, localIntent2);
      return;
    }
    Intent localIntent1 = new Intent(this.activity.getBaseContext(), AGFindPasswordVerifyCodeActivity.class);
    localIntent1.putExtra("pwd", "2");
    AppConfig2.fullScreen = true;
    this.activity.startActivity(localIntent1);
  }
}
