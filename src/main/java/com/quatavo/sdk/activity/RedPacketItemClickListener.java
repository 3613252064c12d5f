/*
 * Item click handler for the red packet list that returns the tapped row's balance and id to the
 * screen that started this one and then finishes it.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

final class RedPacketItemClickListener
  implements AdapterView.OnItemClickListener
{
  private AGPayRedPacketActivity activity;

  RedPacketItemClickListener(AGPayRedPacketActivity paramAGPayRedPacketActivity)
  {
    this.activity = paramAGPayRedPacketActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Coupons whose use_type is "0" cannot be picked
    if ((this.activity.coupons == null) || (this.activity.coupons.size() <= 0) || (!"0".equals(this.activity.coupons.get(paramInt).getUse_type())))
    {
      // The id is read back from the row's own text view (a missing view yields an empty string);
      // the balance is the coupon's fee, which the row shows cut at the dot ("12.50" as "12").
      TextView localTextView2 = (TextView)paramView.findViewById(SdkUtils.getResourceId(this.activity.getBaseContext(), "id", "ag_tv_red_packet_id"));
      Intent localIntent = new Intent();
      localIntent.putExtra("tv_red_packet_balance", this.activity.coupons.get(paramInt).getFee());
      localIntent.putExtra("tv_red_packet_id", localTextView2 != null ? localTextView2.getText().toString().trim() : "");
      // RedPacketClickListener starts this screen with request code 1000, so the
      // payment screen receives these two extras in its activity result.
      this.activity.setResult(Activity.RESULT_OK, localIntent);
      this.activity.finish();
    }
  }
}
