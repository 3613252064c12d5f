/*
 * Opens the wallet recharge screen from the third-party login screen. The intent carries charge
 * flag "4" and the activity's login URL.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class ThirdLoginRechargeListener implements View.OnClickListener {
    private AGLoginWithThirdActivity thirdActivity;

    ThirdLoginRechargeListener(AGLoginWithThirdActivity thirdActivity) {
        this.thirdActivity = thirdActivity;
    }

    @Override
    public final void onClick(View view) {
        // These two shared AppConfig2 values are set before startActivity, so they are already in
        // place when the recharge screen starts.
        AppConfig2.loginType = "third";
        AppConfig2.thirdWebLogin = true;
        Intent intent = new Intent(this.thirdActivity, AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("charge_flag", "4");
        intent.putExtra("login_third_url", this.thirdActivity.loginUrl);
        this.thirdActivity.startActivity(intent);
    }
}
