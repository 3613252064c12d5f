/*
 * Starts a recharge by opening AGPersonalCenterWalletRechargeActivity with chargeUrl and
 * charge_flag "1", after changing shared AppConfig2 flags.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class WalletRechargeListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletRechargeListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With rechargeFromCenter false, the recharge screen's back button finishes the screen directly
        // instead of walking back through web history. walletReload stays false until that back button
        // sets it true.
        AppConfig2.rechargeFromCenter = false;
        AppConfig2.walletReload = false;
        AppConfig2.nonceOnNextLoad = true;
        Intent intent = new Intent(this.activity.getBaseContext(), AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("charge_url", this.activity.chargeUrl);
        intent.putExtra("charge_flag", "1");
        this.activity.startActivity(intent);
    }
}
