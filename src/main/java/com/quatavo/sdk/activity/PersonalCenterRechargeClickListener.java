/*
 * Opens the wallet recharge screen with charge_flag "2" after setting AppConfig2.rechargeFromCenter to
 * true.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

/**
 * 充值点击事件
 *
 */
final class PersonalCenterRechargeClickListener implements View.OnClickListener {
    private AGPersonalCenterActivity activity;

    PersonalCenterRechargeClickListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig2.rechargeFromCenter = true;
        Intent intent = new Intent(activity.getBaseContext(), com.quatavo.sdk.activity.AGPersonalCenterWalletRechargeActivity.class);
        // The ad url falls back to "" when bobbleResult or its ad is null; otherwise getUrl() is
        // passed as it is.
        intent.putExtra("ad_url", activity.bobbleResult != null ? activity.bobbleResult.getAd() != null ? activity.bobbleResult.getAd().getUrl() : "" : "");
        intent.putExtra("charge_flag", "2");
        activity.startActivity(intent);
    }
}
