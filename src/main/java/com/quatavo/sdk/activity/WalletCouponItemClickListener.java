/*
 * Opens AGPersonalCenterRedNameActivity for a tapped coupon row, passing that coupon's use orders
 * as a Serializable extra.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class WalletCouponItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletCouponItemClickListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 is skipped, and other positions map to coupons.get(i - 1), so row 3 shows
        // coupon index 2. A null entry opens nothing, nor does the "no coupons" footer row.
        if (i != 0 && i - 1 < this.activity.coupons.size() && this.activity.coupons.get(i - 1) != null) {
            Intent intent = new Intent(this.activity.getBaseContext(), AGPersonalCenterRedNameActivity.class);
            intent.putExtra("coupons", (Serializable) this.activity.coupons.get(i - 1).getUseOrders());
            this.activity.startActivity(intent);
        }
    }
}
