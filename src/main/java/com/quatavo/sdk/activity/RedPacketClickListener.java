/*
 * Opens the red packet picker for a result with request code 1000, passing the payment init result
 * under a key made of the package name plus the class's simple name.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.config.AppConfig2;

final class RedPacketClickListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  RedPacketClickListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // walletType is a static AppConfig2 field, so this value stays set for later screens until
    // something changes it.
    AppConfig2.walletType = "pay_red_packet";
    Intent localIntent = new Intent(this.activity.getBaseContext(), AGPayRedPacketActivity.class);
    localIntent.putExtra(this.activity.getPackageName() + PayInitResultData.class.getSimpleName(), this.activity.payInitResult);
    this.activity.startActivityForResult(localIntent, 1000);
  }
}
