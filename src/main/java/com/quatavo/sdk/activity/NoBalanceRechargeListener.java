/*
 * Recharge handler for the no-balance case that opens the cash payment screen with the order data
 * needed to continue, then dismisses the current dialog.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;

final class NoBalanceRechargeListener
  implements View.OnClickListener
{
  private AGPaySureActivity activity;

  NoBalanceRechargeListener(AGPaySureActivity paramAGPaySureActivity)
  {
    this.activity = paramAGPaySureActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.getBaseContext(), AGPayCashActivity.class);
    // Bean extras use a key made of the package name plus the class's simple name, the same scheme
    // RedPacketClickListener uses.
    localIntent.putExtra(this.activity.getPackageName() + PayInitResultData.class.getSimpleName(), this.activity.payInitResult);
    localIntent.putExtra(this.activity.getPackageName() + PayInfo.class.getSimpleName(), this.activity.payInfo);
    // The amount, balance, token and red packet id are passed under plain string keys.
    localIntent.putExtra("tv_money_Str", this.activity.payAmount);
    localIntent.putExtra("accountBalance", this.activity.balance);
    localIntent.putExtra("paytoken", this.activity.token);
    localIntent.putExtra("redpacketId", this.activity.redPacketId);
    this.activity.startActivity(localIntent);
    this.activity.dismissDialog();
  }
}
