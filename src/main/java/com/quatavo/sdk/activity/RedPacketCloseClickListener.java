/*
 * Click handler that closes the red packet screen without picking a coupon, unlike
 * RedPacketItemClickListener, which returns a choice.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RedPacketCloseClickListener
  implements View.OnClickListener
{
  private AGPayRedPacketActivity activity;

  RedPacketCloseClickListener(AGPayRedPacketActivity paramAGPayRedPacketActivity)
  {
    this.activity = paramAGPayRedPacketActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
