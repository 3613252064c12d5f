/*
 * Opens the charge-records view by starting AGPersonalCenterWalletRechargeActivity with
 * chargeRecordsUrl and charge_flag "0". It is the same screen that WalletRechargeListener opens
 * with chargeUrl and flag "1".
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class WalletChargeRecordsListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletChargeRecordsListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.getBaseContext(), AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("charge_records_url", this.activity.chargeRecordsUrl);
        intent.putExtra("charge_flag", "0");
        this.activity.startActivity(intent);
    }
}
