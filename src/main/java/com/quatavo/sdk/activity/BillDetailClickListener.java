/*
 * Confirms the bill detail screen. It reports success to the pay callback if one is registered and
 * finishes the activity. Half a second later it posts BillDetailBobbleRunnable, which calls
 * isShowBobble with true.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class BillDetailClickListener implements View.OnClickListener {
    private AGPayBillDetailActivity billDetailActivity;

    BillDetailClickListener(AGPayBillDetailActivity billDetailActivity) {
        this.billDetailActivity = billDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig2.payCallBack != null) {
            AppConfig2.payCallBack.onSuccess("success");
        }
        this.billDetailActivity.finish();
        new Handler().postDelayed(new BillDetailBobbleRunnable(this), 500);
    }
}
