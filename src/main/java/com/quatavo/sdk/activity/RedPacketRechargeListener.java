/*
 * Opens the wallet recharge screen from the red packet screen. The intent carries the activity's
 * coupon rule and charge flag "3", while the third-party login path uses "4".
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class RedPacketRechargeListener implements View.OnClickListener {
    private AGPayRedPacketActivity redPacketActivity;

    RedPacketRechargeListener(AGPayRedPacketActivity redPacketActivity) {
        this.redPacketActivity = redPacketActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.redPacketActivity, AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("coupons_rule", this.redPacketActivity.couponRule);
        intent.putExtra("charge_flag", "3");
        this.redPacketActivity.startActivity(intent);
    }
}
